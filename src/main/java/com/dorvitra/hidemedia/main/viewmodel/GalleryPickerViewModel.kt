package com.dorvitra.hidemedia.main.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import androidx.lifecycle.viewModelScope
import audio.AudioCache
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import app.docs.DocCache
import app.hide.MediaHideManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.DatabaseRepository
import search.ApkCache

/**
 * Hides or restores media through fileHiderHelper and exposes the picker lists and flags. context
 * and databaseRepository are constructor parameters only and are not stored as properties.
 */
class GalleryPickerViewModel(
    context: Context,
    val fileHiderHelper: MediaHideManager,
    databaseRepository: DatabaseRepository
) : ViewModel() {

    /**
     * Each holder is created on first access, not at construction.
     */
    val galleryFilesList: v_2<Any> by lazy { v_2<Any>() }
    val galleryAudioFilesList: v_2<List<AudioPath>> by lazy { v_2<List<AudioPath>>() }
    val galleryDocFilesList: v_2<List<DocPath>> by lazy { v_2<List<DocPath>>() }
    val galleryApkFilesList: v_2<List<ApkPath>> by lazy { v_2<List<ApkPath>>() }
    val fileHiddenBoolean: v_2<Boolean> by lazy { v_2<Boolean>() }
    val hideLoaderBoolean: v_2<Boolean> by lazy { v_2<Boolean>() }

    /**
     * Runs off the caller's thread, and fileHiddenBoolean is set to true only after
     * hideOrRestoreMedia returns.
     */
    fun hideUnhideFiles(restore: Boolean, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            this@GalleryPickerViewModel.fileHiderHelper.hideOrRestoreMedia(restore, fileName)
            withContext(Dispatchers.IO) {
                fileHiddenBoolean.k(true)
            }
        }
    }

    fun setApkPathList(list: List<ApkPath>, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Stores a copy, so later changes to the caller's list do not reach ApkCache.
            ApkCache.originalApkPaths = ArrayList(list)
            withContext(Dispatchers.IO) {
                // The hide step starts after the cache is assigned. restore is always true here,
                // and this call returns without waiting for the step to finish.
                hideUnhideFiles(restore = true, fileName = action)
            }
        }
    }

    fun setAudioPathList(list: List<AudioPath>, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            AudioCache.originalAudioPaths = ArrayList(list)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(restore = true, fileName = action)
            }
        }
    }

    fun setDocPathList(list: List<DocPath>, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("TAG", "setDocPathList 000 : " + list.size)
            DocCache.originalDocPaths = ArrayList(list)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(restore = true, fileName = action)
            }
        }
    }

    /**
     * Both flags always receive the same value.
     */
    fun setLoadingState(loadingState: Boolean) {
        fileHiddenBoolean.k(loadingState)
        hideLoaderBoolean.k(loadingState)
    }

    fun setPathList(list: List<String>, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Paths are handed over before the hide step is launched.
            this@GalleryPickerViewModel.fileHiderHelper.setOriginalPaths(list)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(restore = true, fileName = action)
            }
        }
    }

}
