/*
 * Refreshes the media cache for the action on the IO dispatcher, then starts the inner fetch that
 * posts the matching list.
 */
package com.dorvitra.hidemedia.main.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun GalleryPickerViewModel.fetchGalleryFilesList(action:String,checkExtension:String){
    viewModelScope.launch(Dispatchers.IO){
        // This call returns before the fetch below is started.
        fileHiderHelper.refreshMediaCache(action)
        withContext(Dispatchers.IO){
            fetchGalleryFilesListInner(action,checkExtension)
        }
    }
}
