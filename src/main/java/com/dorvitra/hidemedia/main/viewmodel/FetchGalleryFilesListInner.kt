/*
 * Logs the action and starts a separate IO coroutine that posts its list, so the call returns
 * before anything is posted.
 */
package com.dorvitra.hidemedia.main.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun GalleryPickerViewModel.fetchGalleryFilesListInner(fileName: String, fileExtension:String){
    println("GalleryPickerFragment.onViewCreated 33 "+fileName)
    viewModelScope.launch(Dispatchers.IO){
        getGalleryFilesList(fileName,fileExtension)
    }
}
