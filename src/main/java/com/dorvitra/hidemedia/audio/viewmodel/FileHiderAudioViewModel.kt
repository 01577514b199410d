/*
 * A ViewModel for hidden audio files that runs load, hide, restore, delete and share work in
 * coroutines and reports results through lazily created LiveData. Loading posts the hidden list to
 * hiddenAudioList, and both hide/restore and delete reload that list when they finish. Restoring
 * first stores the chosen paths in ImageTargets.dbPathList and then calls hideOrRestoreMedia, so
 * those two steps must keep that order.
 */
package com.dorvitra.hidemedia.audio.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import app.hide.MediaHideManager
import app.hide.ImageTargets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prompt.PromptHelper

class FileHiderAudioViewModel(
    val fileHiderHelper: MediaHideManager,
    val promptHelper: PromptHelper,
    private val activity: BaseActivity
): ViewModel() {
    val fileHideUnHideDone by lazy { MutableLiveData<Boolean>() }


    val hiddenAudioList by lazy { MutableLiveData<List<AudioPath>>() }


    val selectedPathsList by lazy { MutableLiveData<List<String>>() }

    val fileIsDeleted by lazy { MutableLiveData<Boolean>() }


    /**
     * The fileName argument is not used; every load returns the full audio path list.
     */
    fun getHiddenFilesList(fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = fileHiderHelper.loadAudioPaths()
            // This uses postValue because the coroutine runs on an IO thread.
            hiddenAudioList.postValue(list)
        }
    }


    /**
     * This is the callback for the delete prompt. When br is false nothing is removed, but the
     * list is still reloaded.
     */
    private fun deleteConfirmation(br: Boolean){
        activity.showProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            if (br){
                // If selectedPathsList holds no value, nothing is removed and fileIsDeleted is not
                // posted.
                selectedPathsList.value?.let {
                    fileHiderHelper.removeFiles(it, false, "AUDIO_FILES",)
                    fileIsDeleted.postValue(true)
                }
            }

            withContext(Dispatchers.IO) {
                getHiddenFilesList("AUDIO_FILES")
            }
        }
    }

    fun hideUnhideFiles(hide: Boolean, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrRestoreMedia(hide, fileName)

            // This switches to Main so fileHideUnHideDone can be set through value, not postValue.
            withContext(Dispatchers.Main) {
                getHiddenFilesList(fileName)
                fileHideUnHideDone.value = true
            }
        }
    }

    fun setUnhidePathList(selectedList: List<String>, TagName: String) {
        viewModelScope.launch {
            // The selection is copied into a shared static list, which is where the restore (hide
            // = false) reads its paths.
            ImageTargets.dbPathList = ArrayList(selectedList)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(false, TagName)
            }
        }
    }

    fun shareAudio(listitem: List<String>) {
        viewModelScope.launch {
            fileHiderHelper.shareFiles(listitem)
        }
    }

    fun showDeletePrompt(activity: Activity) {
        viewModelScope.launch {
            promptHelper.showDeleteConfirmation(activity, ::deleteConfirmation)
        }
    }

    fun showWarningPrompt(activity: Activity) {
        viewModelScope.launch {
            promptHelper.showWarningPrompt(activity, "AUDIO_FILES")
        }
    }
}
