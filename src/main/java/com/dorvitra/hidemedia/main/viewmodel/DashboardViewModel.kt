/*
 * Runs media scans and storage or file statistics reads on the IO dispatcher and publishes the
 * results through LiveData fields that a dashboard screen observes. The fetch methods ask
 * MediaHideManager to refresh one media category, or to load the hidden paths of five categories,
 * and then post true to the matching flag. The load methods read the manager's stats object and
 * post lists in a fixed category order: image, video, audio, doc, apk. The storage methods build
 * percentages and formatted sizes from MediaUtils, using one set of calls on Android Q and above
 * and another below it. getUsedtoragePercentage reads the free percentage posted by
 * getFreeStoragePercentage, so that value must already have arrived. updateLoadingViews changes
 * views directly, so callers must run it on the main thread.
 */
package com.dorvitra.hidemedia.main.viewmodel

import android.content.Context
import android.os.Build
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hide.MediaHideManager
import app.hide.MediaUtils
import prompt.PromptHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds a Context for the storage queries, the manager that scans and counts media, and the
 * PromptHelper whose progress views and dialog updateLoadingViews switches.
 */
class DashboardViewModel(
    private val context: Context,
    private val fileHiderHelper: MediaHideManager,
    val loadingViews: PromptHelper
) : ViewModel() {
    val isManageStoragePermission: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    /**
     * Free space as a whole percentage of internal storage; it is kept behind a Lazy and handed
     * out through getFreeStorage.
     */
    private val freeStorage: Lazy<MutableLiveData<Long>> = lazy {
        MutableLiveData()
    }

    val freeStorageInGB: MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    val usedStorage: MutableLiveData<Long> by lazy {
        MutableLiveData()
    }
    val usedStorageInGB: MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    /**
     * Per-category file counts, each being visible plus hidden, in image, video, audio, doc, apk
     * order.
     */
    val totalFileList: MutableLiveData<MutableList<Int>> by lazy {
        MutableLiveData()
    }
    val hiddenFileList: MutableLiveData<MutableList<Int>> by lazy {
        MutableLiveData()
    }

    /**
     * Formatted visible-plus-hidden sizes per category, in the same order as totalFileList.
     */
    val totalFileSizeList: MutableLiveData<MutableList<String>> by lazy {
        MutableLiveData()
    }
    val hiddenFileSizeList: MutableLiveData<MutableList<String>> by lazy {
        MutableLiveData()
    }
    /**
     * Each category's share of the total file count, in whole percent.
     */
    val percentageList: MutableLiveData<MutableList<Int>> by lazy {
        MutableLiveData()
    }
    /**
     * These completion flags stay null until a fetch posts true.
     */
    val galleryListFetched: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }
    val imageListFetched: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }
    val videoListFetched: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }
    val audioListFetched: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }
    val docListFetched: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }
    val apkListFetched: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }
    val hiddenListFetched: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }

    /**
     * postValue hands the flag to the main thread, so observers see it only after
     * refreshMediaCache has returned.
     */
    fun fetchAudioList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaCache("AUDIO_FILES")
            withContext(Dispatchers.IO) {
                audioListFetched.postValue(true)
            }
        }
    }

    fun fetchDocList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaCache("DOC_FILES")
            withContext(Dispatchers.IO) {
                docListFetched.postValue(true)
            }
        }
    }

    fun fetchApkList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaCache("APK_FILES")
            withContext(Dispatchers.IO) {
                apkListFetched.postValue(true)
            }
        }
    }

    /**
     * The five loaders run one after another in this coroutine, so the flag is posted only after
     * all of them return.
     */
    fun fetchHiddenList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.loadImagePaths("")
            fileHiderHelper.loadVideoPaths()
            fileHiderHelper.loadApkPaths()
            fileHiderHelper.loadAudioPaths()
            fileHiderHelper.loadDocPaths()
            withContext(Dispatchers.IO) {
                hiddenListFetched.postValue(true)
            }
        }
    }

    fun fetchImagesList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaCache("IMAGE_FILES")
            withContext(Dispatchers.IO) {
                imageListFetched.postValue(true)
            }
        }
    }

    fun fetchVideosList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaCache("VIDEO_FILES")
            withContext(Dispatchers.IO) {
                videoListFetched.postValue(true)
            }
        }
    }

    fun getFreeStorage(): MutableLiveData<Long> {
        return freeStorage.value
    }

    /**
     * A category is added only when its visible size is non-null; a null hidden size counts as 0.
     * For example, an image size of 2000 and a hidden image size of 500 yield
     * formatFileSize(2500). A skipped category makes the list shorter and shifts later positions.
     */
    fun loadTotalFileSizeList() {
        viewModelScope.launch(Dispatchers.IO) {
            val value = fileHiderHelper.stats
            val arrayList: MutableList<String> = mutableListOf()
            val imageSize = value.imageSize?.plus(value.hiddenImageSize ?: 0L)
            val videoSize = value.videoSize?.plus(value.hiddenVideoSize ?: 0L)
            val audioSize = value.audioSize?.plus(value.hiddenAudioSize ?: 0L)
            val docSize = value.docSize?.plus(value.hiddenDocSize ?: 0L)
            val apkSize = value.apkSize?.plus(value.hiddenApkSize ?: 0L)
            imageSize?.let { arrayList.add(MediaUtils.formatFileSize(it)) }
            videoSize?.let { arrayList.add(MediaUtils.formatFileSize(it)) }
            audioSize?.let { arrayList.add(MediaUtils.formatFileSize(it)) }
            docSize?.let { arrayList.add(MediaUtils.formatFileSize(it)) }
            apkSize?.let { arrayList.add(MediaUtils.formatFileSize(it)) }
            totalFileSizeList.postValue(arrayList)

        }
    }

    fun loadTotalFilesList() {
        viewModelScope.launch(Dispatchers.IO) {
            val value = fileHiderHelper.stats
            val arrayList: MutableList<Int> = mutableListOf()
            // The hidden count uses !!, so if the visible count is non-null and the hidden count
            // is null, a NullPointerException ends this coroutine and nothing is posted.
            val imageSize = value.imageCount?.plus(value.hiddenImageCount!!)
            val videoSize = value.videoCount?.plus(value.hiddenVideoCount!!)
            val audioSize = value.audioCount?.plus(value.hiddenAudioCount!!)
            val docSize = value.docCount?.plus(value.hiddenDocCount!!)
            val apkSize = value.apkCount?.plus(value.hiddenApkCount!!)
            imageSize?.let { arrayList.add(it) }
            videoSize?.let { arrayList.add(it) }
            audioSize?.let { arrayList.add(it) }
            docSize?.let { arrayList.add(it) }
            apkSize?.let { arrayList.add(it) }
            totalFileList.postValue(arrayList)
            var totalFilesCount = 0
            for (size in arrayList) totalFilesCount += size

            // share of each category in the total file count
            val percentageList: MutableList<Int> = mutableListOf()
            // Integer division truncates, so the shares can total less than 100. Counts 1, 1, 1
            // give 33 each, 99 in all, and counts 3, 1, 0 give 75, 25, 0. With a total of 0 the
            // list is posted empty.
            for (size in arrayList) if (totalFilesCount > 0) percentageList.add(size * 100 / totalFilesCount)

            this@DashboardViewModel.percentageList.postValue(percentageList)
        }
    }

    /**
     * Each true flag hides a progress bar and shows its check mark; galleryAdded drives the docs
     * views. Null views are skipped by the safe calls.
     */
    fun updateLoadingViews(
        galleryAdded: Boolean,
        imageAdded: Boolean,
        videoAdded: Boolean,
        audioAdded: Boolean
    ) {
        if (galleryAdded) {
            loadingViews.docsProgress?.visibility = ProgressBar.GONE
            loadingViews.docsChecked?.visibility = ImageView.VISIBLE
        }
        if (imageAdded) {
            loadingViews.photosProgress?.visibility = ProgressBar.GONE
            loadingViews.photosChecked?.visibility = ImageView.VISIBLE
        }
        if (videoAdded) {
            loadingViews.videosProgress?.visibility = ProgressBar.GONE
            loadingViews.videosChecked?.visibility = ImageView.VISIBLE
        }
        if (audioAdded) {
            loadingViews.audiosProgress?.visibility = ProgressBar.GONE
            loadingViews.audiosChecked?.visibility = ImageView.VISIBLE
        }

        // The dialog is cancelled only once all four flags are true in the same call.
        if (galleryAdded && imageAdded && videoAdded && audioAdded) loadingViews.dialog?.cancel()
    }

    fun getFreeStoragePercentage() {
        viewModelScope.launch(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                // The percentage uses truncating Long arithmetic: 30 GB free out of 128 GB gives
                // 3000 / 128 = 23.
                freeStorage.value.postValue((MediaUtils.getInternalFreeBytes(context) * 100) / MediaUtils.getInternalTotalBytes(context))
            else
                freeStorage.value.postValue((MediaUtils.getAvailableInternalStorage() * 100) / MediaUtils.getTotalInternalStorage())
        }
        // This launch runs apart from the one above, so the percentage and the formatted size may
        // be posted in either order.
        viewModelScope.launch(Dispatchers.IO) {
            freeStorageInGB.postValue(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaUtils.formatFileSize(MediaUtils.getInternalFreeBytes(context))
            else MediaUtils.formatFileSize(MediaUtils.getAvailableInternalStorage()))
        }
    }

    fun getUsedtoragePercentage() {
        viewModelScope.launch(Dispatchers.IO) {
            // The !! throws if no free percentage has been posted yet. Because
            // getFreeStoragePercentage posts asynchronously, calling this straight after it can
            // find null. With 23 free, 77 is posted.
            usedStorage.postValue(100 - getFreeStorage().value!!)
        }
    }

    /**
     * JvmName gives Java callers the name loadUsedStorageInGB; used space is total minus free,
     * formatted.
     */
    @JvmName("loadUsedStorageInGB")
    fun getUsedStorageInGB() {
        viewModelScope.launch(Dispatchers.IO) {
            usedStorageInGB.postValue(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaUtils.formatFileSize(MediaUtils.getInternalTotalBytes(context) - MediaUtils.getInternalFreeBytes(context))
            else {
                val fullSize = MediaUtils.getTotalInternalStorage()
                val freeStorage = MediaUtils.getAvailableInternalStorage()
                MediaUtils.formatFileSize(fullSize - freeStorage)
            })
        }
    }

    @JvmName("loadHiddenFileSizeList")
    fun getHiddenFileSizeList() {
        viewModelScope.launch(Dispatchers.IO) {
            val fileModal = fileHiderHelper.stats
            val hiddenSize = mutableListOf<String>()
            // A null hidden size turns into the string "null" through toString, so this list
            // always has five entries, unlike the total-size list.
            hiddenSize.add(fileModal.hiddenImageSize?.let { MediaUtils.formatFileSize(it) }.toString())
            hiddenSize.add(fileModal.hiddenVideoSize?.let { MediaUtils.formatFileSize(it) }.toString())
            hiddenSize.add(fileModal.hiddenAudioSize?.let { MediaUtils.formatFileSize(it) }.toString())
            hiddenSize.add(fileModal.hiddenDocSize?.let { MediaUtils.formatFileSize(it) }.toString())
            hiddenSize.add(fileModal.hiddenApkSize?.let { MediaUtils.formatFileSize(it) }.toString())

            hiddenFileSizeList.postValue(hiddenSize)
        }
    }

    fun getHiddenFilesList() {
        viewModelScope.launch(Dispatchers.IO) {
            val fileModal = fileHiderHelper.stats
            val hiddenFiles = mutableListOf<Int>()
            // Null hidden counts are left out, so the list can hold fewer than five entries and
            // later positions shift.
            fileModal.hiddenImageCount?.let { hiddenFiles.add(it) }
            fileModal.hiddenVideoCount?.let { hiddenFiles.add(it) }
            fileModal.hiddenAudioCount?.let { hiddenFiles.add(it) }
            fileModal.hiddenDocCount?.let { hiddenFiles.add(it) }
            fileModal.hiddenApkCount?.let { hiddenFiles.add(it) }

            hiddenFileList.postValue(hiddenFiles)
        }
    }

    /**
     * The flag is posted from the IO dispatcher and reaches observers later on the main thread.
     */
    fun setManageExternalStorage(boolean: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            isManageStoragePermission.postValue(boolean)
        }
    }

}
