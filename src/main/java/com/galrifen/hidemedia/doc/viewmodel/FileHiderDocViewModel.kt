/*
 * Drives hiding, restoring, deleting and sharing of document files through MediaHideManager and
 * PromptHelper, with each job launched in viewModelScope and its end reported through a LiveData
 * flag. Deletion runs in steps: showDeletePrompt hands deleteConfirmation to the prompt as its
 * callback, and that callback removes whatever is in selectedPathsList, so the list must be set
 * before the prompt is shown. Restoring writes the chosen paths to the shared
 * ImageTargets.dbPathList before calling hideOrRestoreMedia.
 */
package com.galrifen.hidemedia.doc.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import app.hide.MediaHideManager
import app.hide.ImageTargets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prompt.PromptHelper

class FileHiderDocViewModel(
    val fileHiderHelper: MediaHideManager,
    val promptHelper: PromptHelper,
    val activity: BaseActivity
) : ViewModel() {

    val hiddenDocList: MutableLiveData<List<String>> by lazy { MutableLiveData() }

    val fileUnhiddenBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val selectedPathsList: MutableLiveData<List<String>> by lazy { MutableLiveData() }

    val deletedBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val ext: MutableLiveData<String> by lazy { MutableLiveData() }

    val fileHideUnHideDone: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Shows the progress dialog on the caller's thread, then does the removal on the IO dispatcher
     * only when delete is true.
     */
    private fun deleteConfirmation(delete: Boolean): Unit {
        activity.showProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            if (delete) {
                // If selectedPathsList was never set, the value is null and nothing is removed.
                selectedPathsList.value?.let { paths ->
                    fileHiderHelper.removeFiles(paths, false, "DOC_FILES")
                }
            }
            withContext(Dispatchers.IO) {
                // Set to true in both cases, including when the user declined.
                deletedBoolean.postValue(true)
            }
        }
    }

    fun hideUnhideFiles(hide: Boolean, fileName: String, fileextension: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrRestoreMedia(hide, fileName)
            withContext(Dispatchers.IO) {
                // postValue is needed because this runs off the main thread.
                fileUnhiddenBoolean.postValue(true)
            }
        }
    }

    fun setUnhidePathList(
        unhiddenList: List<String>,
        fileTypes: String,
        extension: String
    ) {
        viewModelScope.launch {
            // Remember the selected paths so they can be restored
            ImageTargets.dbPathList = unhiddenList.toMutableList()
            withContext(Dispatchers.IO) {
                // fileTypes is passed to hideUnhideFiles as its fileName, with hide fixed to
                // false.
                hideUnhideFiles(false, fileTypes, extension)
            }
        }
    }

    fun shareDocs(paths: List<String>) {
        viewModelScope.launch {
            fileHiderHelper.shareFiles(paths)
        }
    }

    fun showDeletePrompt(activity: Activity) {
        viewModelScope.launch {
            // The function reference lets the prompt report the user's choice back into
            // deleteConfirmation.
            promptHelper.showDeleteConfirmation(activity, ::deleteConfirmation)
        }
    }

    fun showWarningPrompt(activity: Activity) {
        viewModelScope.launch {
            promptHelper.showWarningPrompt(activity, "DOC_FILES")
        }
    }
}
