/*
 * Backs a hidden-videos screen. Each action launches a viewModelScope coroutine that calls
 * MediaHideManager off the main thread, then reports back through LiveData fields the UI observes.
 * Hiding, restoring and deleting all end by reloading the hidden paths into hiddenVideoList.
 * Restore paths are handed over through the shared ImageTargets.dbPathList, so setUnhidePathList
 * sets it before hideUnhideFiles runs.
 */
package com.dorvitra.hidemedia.video.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hide.MediaHideManager
import app.hide.ImageTargets
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import prompt.PromptHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileHiderVideoViewModel(
    private val fileHiderHelper: MediaHideManager,
    private val dialogHelper: PromptHelper,
    private val activity: BaseActivity
) : ViewModel() {

    /**
     * Filled with postValue from an IO coroutine, so observers receive the list on the main
     * thread.
     */
    val hiddenVideoList: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    val selectedPathsList: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    val fileHideUnHideDone: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val isFileDeleted: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun getHiddenFilesList(fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val filesListPaths = fileHiderHelper.loadVideoPathStrings()
            hiddenVideoList.postValue(filesListPaths)
        }
    }

    fun hideUnhideFiles(isHide: Boolean, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrRestoreMedia(isHide, fileName)
            // Switches to Main because LiveData.value may only be set there; the reload starts its
            // own IO coroutine.
            withContext(Dispatchers.Main) {
                getHiddenFilesList(fileName)

                fileHideUnHideDone.value = true
            }
        }
    }

    //will call when user confirm delete
    private fun deleteConfirmation(value: Boolean) {
        activity.showProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            // A false answer skips removal but still reloads the list; an unset selectedPathsList
            // also removes nothing.
            if (value) {
                selectedPathsList.value?.let {
                    fileHiderHelper.removeFiles(it, false, "VIDEO_FILES")

                    isFileDeleted.postValue(true)

                }
            }

            withContext(Dispatchers.IO) {
                getHiddenFilesList("VIDEO_FILES")
            }
        }
    }

    // The paths to restore are handed over through ImageTargets.dbPathList
    fun setUnhidePathList(selectedPaths: List<String>, fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Copied into a new ArrayList so later changes to the caller's list do not alter the
            // paths being restored.
            ImageTargets.dbPathList = ArrayList(selectedPaths)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(false, fileType)
            }
        }
    }

    fun shareVideo(selected: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.shareFiles(selected)
        }
    }

    fun showDeletePrompt(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            // Passes deleteConfirmation as the callback, so the dialog's answer decides whether
            // removal runs.
            dialogHelper.showDeleteConfirmation(activity, ::deleteConfirmation)
        }
    }
    fun showWarningPrompt(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            dialogHelper.showWarningPrompt(activity, "VIDEO_FILES")
        }
    }

}
