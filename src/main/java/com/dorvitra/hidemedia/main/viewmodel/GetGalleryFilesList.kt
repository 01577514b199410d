package com.dorvitra.hidemedia.main.viewmodel

import audio.AudioCache
import hide.MediaConstants
import search.ApkCache

fun GalleryPickerViewModel.getGalleryFilesList(action: String,checkExtension:String){
    // Action names are matched exactly, and any other value falls through to the media branch.
    if (action == "AUDIO_FILES"){
        galleryAudioFilesList.k(AudioCache.cachedAudioPaths)
    }else if (action == "DOC_FILES"){
        galleryDocFilesList.k(fileHiderHelper.getFilteredDocs(checkExtension))
    }else if (action == "APK_FILES"){
        val cachedApkPaths = ApkCache.cachedApkPaths
        println("GalleryPickerFragment.onViewCreated 44 "+cachedApkPaths?.size)
        galleryApkFilesList.k(cachedApkPaths)
        // Only the APK branch sets the loader flag.
        hideLoaderBoolean.k(true)
    }else{
        // Any action other than IMAGE_FILES or VIDEO_FILES yields null here.
        val allowedMedia = when (action) {
            "IMAGE_FILES" -> MediaConstants.IMAGE
            "VIDEO_FILES" -> MediaConstants.VIDEO
            else -> null
        }
        galleryFilesList.k(allowedMedia)
    }
}
