/*
 * Clears the APK list for observers by posting null from a coroutine.
 */
package com.dorvitra.hidemedia.main.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun GalleryPickerViewModel.makeListNull(){
    viewModelScope.launch {
        galleryApkFilesList.postValue(null)
    }
}
