/*
 * Backs a screen of hidden APK files. It loads their stored paths into hiddenApkList and passes
 * share, delete and unhide requests to MediaHideManager on coroutines. Delete runs only after the
 * prompt's callback reports the user's choice, and the list reloads afterwards. Unhide first
 * copies the chosen paths into the shared ImageTargets.dbPathList. It then restores the media,
 * reloads the list and sets fileHideUnHideDone.
 */
package com.dorvitra.hidemedia.apk.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hide.MediaHideManager
import app.hide.ImageTargets
import kotlinx.coroutines.Dispatchers
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import prompt.PromptHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileHiderApkViewModel(
    private val fileHiderHelper: MediaHideManager,
     private val promptHelper: PromptHelper,
    private val activity: BaseActivity
) : ViewModel() {
    
     val hiddenApkList: MutableLiveData<List<ApkPath>> by lazy { MutableLiveData<List<ApkPath>>() }
    /**
     * Read when a delete is confirmed; a null value means nothing is removed.
     */
    val selectedPathsList: MutableLiveData<List<String>?> by lazy { MutableLiveData<List<String>?>() }
    val fileHideUnHideDone: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    fun getHiddenFilesList(fileName: String) {
        // Loading runs on the IO dispatcher, so the result is published with postValue rather than
        // by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val temp = fileHiderHelper.loadApkPaths()
            hiddenApkList.postValue(temp)
        }
    }

    fun showDeletePrompt(activity: Activity) {
        viewModelScope.launch {
            // deleteConfirmation is passed as the callback, and the prompt calls it with the
            // user's choice.
            promptHelper.showDeleteConfirmation(activity, ::deleteConfirmation)
        }
    }

    fun showWarningPrompt(activity: Activity) {
        viewModelScope.launch {
            promptHelper.showWarningPrompt(activity, "APK_FILES")
        }
    }

    fun shareApk(selectedPathsList: List<String>) {
        viewModelScope.launch {
            fileHiderHelper.shareFiles(selectedPathsList)
        }
    }

    fun setUnhidePathList(selectedPathsList: List<String>, fileName: String) {
        viewModelScope.launch(Dispatchers.Main) { // Launch a coroutine
                // The paths are copied into the shared ImageTargets field before
                // hideOrRestoreMedia runs, because that call itself is given no path list.
                ImageTargets.dbPathList = ArrayList(selectedPathsList)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(false, fileName)
            }
        }
    }

    private fun deleteConfirmation(isDelete: Boolean) {
        (activity).showProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            // When the user declines, nothing is removed, but the list is still reloaded.
            if (isDelete) selectedPathsList.value?.let {
                fileHiderHelper.removeFiles(
                    it,
                    false,
                    "APK_FILES"
                )
            }
            withContext(Dispatchers.IO) {
                getHiddenFilesList("APK_FILES")
            }
        }
    }

    private fun hideUnhideFiles(isHide: Boolean, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrRestoreMedia(
                isHide,
                fileName
            )

            // Setting value directly requires the main thread, hence the switch from IO.
            withContext(Dispatchers.Main) {
                getHiddenFilesList(fileName)
                fileHideUnHideDone.value = true
            }
        }
    }
}
