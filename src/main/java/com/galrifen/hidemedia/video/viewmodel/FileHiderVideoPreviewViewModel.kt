/*
 * Runs hide, restore, share and delete work for video files on coroutines and signals completion
 * through LiveData. Hiding first records the original paths with MediaHideManager, then drops the
 * first selected path from the shared ImageTargets.videos, then calls hideOrRestoreMedia.
 * Restoring stores the paths in ImageTargets.dbPathList before the same call. Hide, restore and
 * delete each end by posting true to unhideBoolean. The delete callback reads selectedPathsList
 * and fromGallery, so both should be set before showDeleteConfirmation is called.
 */
package com.galrifen.hidemedia.video.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import prompt.PromptHelper
import app.hide.MediaHideManager
import app.hide.ImageTargets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileHiderVideoPreviewViewModel(
    private val fileHiderHelper: MediaHideManager,
    private val adHelper: PromptHelper,
    private val activity: BaseActivity
) : ViewModel() {

    /**
     * Only ever set to true, and always through postValue, because the writes come from IO
     * threads.
     */
    val unhideBoolean by lazy { MutableLiveData<Boolean>() }

    val hiddenFilesList by lazy { MutableLiveData<List<String>>() }

    val selectedPathsList by lazy { MutableLiveData<List<String>>() }

    val fromGallery by lazy { MutableLiveData<Boolean>() }

    fun hideUnhideFiles(isHide: Boolean, fileName: String) {
        // The true flag is posted only after hideOrRestoreMedia returns, so observers see it once
        // the work has finished.
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrRestoreMedia(isHide, fileName)
            withContext(Dispatchers.IO) { unhideBoolean.postValue(true) }
        }
    }

    /**
     * The original paths are stored before the hide runs, and the first selected path is taken out
     * of ImageTargets.videos before the hide call.
     */
    fun setPathList(list: List<String>, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.setOriginalPaths(list.toMutableList())
            withContext(Dispatchers.IO) {
                removeFirstPath(list)
                // hideUnhideFiles launches its own coroutine, so this call returns before the hide
                // work completes.
                hideUnhideFiles(true, fileName)
            }
        }
    }

    fun setUnhidePathList(paths: List<String>, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The paths are copied, so later changes to the caller's list do not reach
            // ImageTargets.dbPathList.
            ImageTargets.dbPathList = paths.toMutableList()
            withContext(Dispatchers.IO) { hideUnhideFiles(false, fileName) }
        }
    }

    fun shareFile(selectedPathsList: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.shareFiles(selectedPathsList)
        }
    }

    /**
     * The list must not be empty. Only the first occurrence of list[0] is removed from the shared
     * ImageTargets.videos.
     */
    private fun removeFirstPath(list: List<String>) {
        (ImageTargets.videos as MutableList<String>).remove(list[0])
    }

    fun loadHiddenFilesList() {
        viewModelScope.launch {
            // Runs on the main dispatcher, so value is assigned directly instead of posted.
            hiddenFilesList.value = fileHiderHelper.loadVideoPathStrings()
        }
    }

    fun showDeleteConfirmation(activity: Activity) {
        viewModelScope.launch {
            adHelper.showDeleteConfirmation(activity, ::deleteConfirmation)
        }
    }

    private fun deleteConfirmation(isConfirmed: Boolean) {
        // The dialog is shown whether or not the user confirmed, and unhideBoolean is posted in
        // both cases.
        activity.showProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            if (isConfirmed) {
                // If no selection was ever set, the removal is skipped without error, and
                // completion is still posted.
                selectedPathsList.value?.let { selectedFiles ->
                    fileHiderHelper.removeFiles(
                        selectedFiles,
                        fromGallery.value == true,
                        "VIDEO_FILES"
                    )
                }
            }
            withContext(Dispatchers.IO) {
                if (isConfirmed) selectedPathsList.value?.let { selectedFiles -> removeFirstPath(selectedFiles) }
                unhideBoolean.postValue(true)
            }
        }
    }
}
