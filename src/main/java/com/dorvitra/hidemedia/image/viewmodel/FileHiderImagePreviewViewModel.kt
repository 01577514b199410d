/*
 * Manages the image preview screen, hiding, restoring, deleting, sharing and listing hidden images
 * through MediaHideManager and reporting results through LiveData. Every coroutine here starts on
 * the Main dispatcher in viewModelScope. Hiding and restoring share state in ImageTargets:
 * setPathList removes the first path from ImageTargets.images before hiding, and setUnhidePathList
 * copies paths into ImageTargets.dbPathList before restoring. Deletion runs only when the
 * confirmation dialog calls deleteConfirmation with true, and it reads selectedPathsList and
 * fromGallery, which callers set beforehand.
 */
package com.dorvitra.hidemedia.image.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hide.ImageTargets
import app.hide.MediaHideManager
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import prompt.PromptHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileHiderImagePreviewViewModel(
    private val fileHiderHelper: MediaHideManager,
    private val dialogHelper: PromptHelper,
    private val activity: BaseActivity
) : ViewModel() {

    /**
     * Set to true after each hide, restore or confirmed deletion and never reset to false here, so
     * it works only as a completion signal.
     */
    val unhideBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val hiddenFilesList: MutableLiveData<MutableList<String>> by lazy { MutableLiveData<MutableList<String>>() }
val selectedPathsList: MutableLiveData<MutableList<String>> by lazy { MutableLiveData<MutableList<String>>() }
  /**
   * Read when deleting, where null counts as false.
   */
  val fromGallery: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * unhideBoolean is set in the same coroutine, after the call to hideOrRestoreMedia.
     */
    fun hideUnhideFiles(hide: Boolean, fileName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            fileHiderHelper.hideOrRestoreMedia(hide , fileName)
            withContext(Dispatchers.Main) {
                unhideBoolean.value = true
            }
        }
    }
    /**
     * Used as the dialog callback, and a false argument does nothing.
     */
    fun deleteConfirmation(deleteConfirmation: Boolean) {
        // Shown before the coroutine starts, only when deletion is confirmed.
        if (deleteConfirmation) activity.showProgressDialog()
        viewModelScope.launch(Dispatchers.Main) {
            if (deleteConfirmation) {
                // If selectedPathsList was never set, no files are removed, but unhideBoolean
                // still turns true.
                selectedPathsList.value?.let { paths ->
                    fileHiderHelper.removeFiles(paths, fromGallery.value ?: false, "IMAGE_FILES")
                }
                // Switch to Main dispatcher to update live data after async work completes
                withContext(Dispatchers.Main) {
                    // The first selected path leaves pathList and unhideBoolean turns true only
                    // when deletion was confirmed.
                    selectedPathsList.value?.let { paths ->
                        removePath(paths)
                    }
                    unhideBoolean.value = true
                }
            }
        }
    }

    /**
     * Removes only the first match of paths[0], and an empty list throws
     * IndexOutOfBoundsException.
     */
    private fun removePath(paths: MutableList<String>) {
        (ImageTargets.images as MutableList<String>).remove(paths[0])
    }

    fun loadHiddenFilesList() {
        viewModelScope.launch(Dispatchers.Main) {
            val list = fileHiderHelper.loadImagePathStrings()
            Log.d("hidden list>>>", "list11>>>" + list.size)
            hiddenFilesList.value = list
        }
    }

    fun showDeleteConfirmation(activityContext: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            dialogHelper.showDeleteConfirmation(activityContext, ::deleteConfirmation)
        }
    }

    /**
     * Stores the original paths, drops the first path from ImageTargets.images, then
     * hideUnhideFiles launches a second coroutine to hide.
     */
    fun setPathList(paths: MutableList<String>, fileName: String) {
        viewModelScope.launch(Dispatchers.Main) {
                fileHiderHelper.setOriginalPaths(paths)
            withContext(Dispatchers.Main) {
                    removePath(paths)
                    hideUnhideFiles(true, fileName)
                }
        }
    }

    fun setUnhidePathList(paths: MutableList<String> , fileName: String) {
        viewModelScope.launch(Dispatchers.Main) {
                // Copies the list so later changes to the caller's list leave dbPathList
                // unchanged.
                ImageTargets.dbPathList = paths.toMutableList()
                withContext(Dispatchers.Main) {
                    hideUnhideFiles(false , fileName)
                }
         }
    }

    fun shareFile(files: List<String>) {
        viewModelScope.launch(Dispatchers.Main) {
            fileHiderHelper.shareFiles(files)
        }
    }
}
