/*
 * Posts the cached list for the action to its LiveData. Audio and APK lists come straight from
 * their caches, and documents are filtered by checkExtension. Images or videos go to
 * galleryFilesList, and any other action posts null there.
 */
package com.dorvitra.hidemedia.main.viewmodel

import app.audio.AudioCache
import app.hide.ImageTargets
import search.ApkCache

fun GalleryPickerViewModel.getGalleryFilesList(action: String,checkExtension:String){
    if (action == "AUDIO_FILES"){
        galleryAudioFilesList.postValue(AudioCache.loaded)
    }else if (action == "DOC_FILES"){
        galleryDocFilesList.postValue(fileHiderHelper.getFilteredDocs(checkExtension))
    }else if (action == "APK_FILES"){
        val cachedApkPaths = ApkCache.loaded
        println("GalleryPickerFragment.onViewCreated 44 "+cachedApkPaths?.size)
        galleryApkFilesList.postValue(cachedApkPaths)
        // Only the APK branch signals the loader here.
        hideLoaderBoolean.postValue(true)
    }else{
        val allowedMedia = when (action) {
            "IMAGE_FILES" -> ImageTargets.images
            "VIDEO_FILES" -> ImageTargets.videos
            else -> null
        }
        galleryFilesList.postValue(allowedMedia)
    }
}
