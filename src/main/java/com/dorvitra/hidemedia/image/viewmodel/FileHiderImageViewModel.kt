/*
 * Connects an image-hiding screen to MediaHideManager and PromptHelper. File work runs on the IO
 * dispatcher in viewModelScope, and results reach observers through the LiveData fields. Hiding,
 * restoring and deleting each end by reloading the hidden path list into hiddenImageList. Deletion
 * reads selectedPathsList, so the caller must fill it before the confirmation prompt runs
 * deleteConfirmation.
 */
package com.dorvitra.hidemedia.image.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import app.hide.ImageTargets
import app.hide.MediaHideManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prompt.PromptHelper

class FileHiderImageViewModel(
    private val fileHiderHelper: MediaHideManager,
    private val promptHelper: PromptHelper,
    private val activity: BaseActivity,
) : ViewModel() {

    val hiddenImageList: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    val selectedPathsList: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    val fileHideUnHideDone: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val isFileDeleted: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    // Load hidden files
    fun getHiddenFilesList(fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = fileHiderHelper.loadImagePathStrings()
            Log.d("hidden list>>>", "list00>>>${list.size}")
            // postValue is used because this runs on an IO thread, where setting the value
            // directly is not allowed.
            hiddenImageList.postValue(list)
        }
    }

    // Hide or un-hide files
    fun hideUnhideFiles(hide: Boolean, hiddenFolderName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrRestoreMedia(hide, hiddenFolderName)
            // Back on Main, so fileHideUnHideDone can be set directly. The reload started here
            // runs in its own coroutine, so observers may see the done flag before the new list
            // arrives.
            withContext(Dispatchers.Main) {
                getHiddenFilesList(hiddenFolderName)
                fileHideUnHideDone.value = true
            }
        }
    }

    // Set and handle file unhide list (paths)
    fun setUnhidePathList(pathsList: List<String>, hiddenFolderName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The paths are copied into a new ArrayList, so later changes to the caller's list do
            // not alter the shared targets. They are stored before the restore below starts.
            ImageTargets.dbPathList = ArrayList(pathsList)
            withContext(Dispatchers.Main) {
                hideUnhideFiles(false, hiddenFolderName)
            }
        }
    }

    // Handle delete confirmation
    fun deleteConfirmation(isDelete: Boolean) {
        activity.showProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            if (isDelete) {
                // If selectedPathsList has no value, no files are removed and isFileDeleted is not
                // posted, but the list is still reloaded.
                selectedPathsList.value?.let {
                    fileHiderHelper.removeFiles(it, false, "IMAGE_FILES")
                    isFileDeleted.postValue(true)
                }
            }
            withContext(Dispatchers.IO) {
                getHiddenFilesList("IMAGE_FILES")
            }
        }
    }

    // Share files
    fun shareImage(pathList: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.shareFiles(pathList)
        }
    }

    // Show delete dialog
    fun showDeletePrompt(
        activityRef: Activity
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // deleteConfirmation is passed as a (Boolean) -> Unit callback, so the prompt decides
            // when it runs and with which value.
            promptHelper.showDeleteConfirmation(activityRef, ::deleteConfirmation)
        }
    }

    // Show warning dialog
    fun showWarningPrompt(activityRef: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            promptHelper.showWarningPrompt(activityRef, "IMAGE_FILES")
        }
    }
}
