/*
 * Holds the LiveData the gallery picker observes and runs hide or restore work on the IO
 * dispatcher. Each set…List method stores the chosen items, in ApkCache, AudioCache, DocCache or
 * the manager's original paths, and then calls hideUnhideFiles. That call runs hideOrRestoreMedia
 * and posts true to fileHiddenBoolean. The store has to happen first, because hideOrRestoreMedia
 * receives only the flag and the action, not the list.
 */
package com.dorvitra.hidemedia.main.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.AudioCache
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import app.docs.DocCache
import app.hide.MediaHideManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prompt.PromptHelper
import search.ApkCache

class GalleryPickerViewModel(
    context: Context,
    val fileHiderHelper: MediaHideManager,
    databaseRepository: PromptHelper
) : ViewModel() {

    /**
     * Gets ImageTargets.images or videos, or null when the fallback branch gets any other action.
     */
    val galleryFilesList: MutableLiveData<List<String>?> by lazy { MutableLiveData<List<String>?>() }
    val galleryAudioFilesList: MutableLiveData<List<AudioPath>?> by lazy { MutableLiveData<List<AudioPath>?>() }
    val galleryDocFilesList: MutableLiveData<List<DocPath>?> by lazy { MutableLiveData<List<DocPath>?>() }
    val galleryApkFilesList: MutableLiveData<List<ApkPath>?> by lazy { MutableLiveData<List<ApkPath>?>() }
    /**
     * Posted true after each hide or restore returns; setLoadingState also writes it.
     */
    val fileHiddenBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Posted true only after the APK list is posted, and also set by setLoadingState.
     */
    val hideLoaderBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /** Whether the document picker is selecting; the hide step turns it off. */
    var selectionMode = false

    /**
     * Launches its own coroutine, so callers return before the work ends; completion is seen only
     * through fileHiddenBoolean.
     */
    fun hideUnhideFiles(restore: Boolean, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            this@GalleryPickerViewModel.fileHiderHelper.hideOrRestoreMedia(restore, fileName)
            withContext(Dispatchers.IO) {
                fileHiddenBoolean.postValue(true)
            }
        }
    }

    fun setApkPathList(list: List<ApkPath>, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The new ArrayList is a copy, so later changes to the caller's list do not reach the
            // cache. Every setter passes restore = true, whatever the action.
            ApkCache.selected = ArrayList(list)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(restore = true, fileName = action)
            }
        }
    }

    fun setAudioPathList(list: List<AudioPath>, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            AudioCache.selected = ArrayList(list)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(restore = true, fileName = action)
            }
        }
    }

    fun setDocPathList(list: List<DocPath>, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("TAG", "setDocPathList 000 : " + list.size)
            DocCache.selected = ArrayList(list)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(restore = true, fileName = action)
            }
        }
    }

    /**
     * Uses value, not postValue, so it must be called on the main thread.
     */
    fun setLoadingState(loadingState: Boolean) {
        fileHiddenBoolean.value = loadingState
        hideLoaderBoolean.value = loadingState
    }

    fun setPathList(list: List<String>, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // toMutableList hands the manager a copy of the caller's list.
            this@GalleryPickerViewModel.fileHiderHelper.setOriginalPaths(list.toMutableList())
            withContext(Dispatchers.IO) {
                hideUnhideFiles(restore = true, fileName = action)
            }
        }
    }

}
