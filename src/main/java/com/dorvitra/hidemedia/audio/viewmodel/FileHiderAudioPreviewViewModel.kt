/*
 * Drives the audio preview screen through LiveData fields that the screen observes.
 * getHiddenFilesList loads the stored audio rows on an IO coroutine. initMediaPlayer gives the
 * chosen paths, start index and callbacks to the shared AudioManager and starts playback, after
 * which a main-thread Handler republishes the play position every 500 ms. Next, previous, loop and
 * shuffle change only AudioManager's index or looping and the matching LiveData. The hide, unhide
 * and delete actions run on IO and post unhideBoolean true when they finish, and
 * releaseMediaPlayer, also run from onCleared, stops the ticking before releasing the player.
 */
package com.dorvitra.hidemedia.audio.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioCache
import app.hide.ImageTargets
import app.hide.MediaHideManager
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.AudioManager
import prompt.PromptHelper
import kotlin.random.Random

/**
 * The audio preview: plays the hidden (or picked) audio files one by one through AudioManager,
 * with next, previous, loop and shuffle, and hides, unhides, deletes or shares the shown one.
 */
class FileHiderAudioPreviewViewModel(
    private val fileHiderHelper: MediaHideManager,
    private val promptHelper: PromptHelper,
    val audioManager: AudioManager,
    private val activity: BaseActivity
) : ViewModel() {
    /**
     * Each LiveData is built on first access; values set from IO coroutines below go through
     * postValue, while main-thread code sets value directly.
     */
    val hiddenFilesList by lazy { MutableLiveData<List<AudioPath>?>() }
    val galleryFilesList by lazy { MutableLiveData<List<AudioPath>?>() }
    val unhideBoolean by lazy { MutableLiveData<Boolean>() }
    val currentDuration by lazy { MutableLiveData<Double>() }
    val totalDuration by lazy { MutableLiveData<Double>() }
    val trackPosition by lazy { MutableLiveData<Int>() }
    val isLoopSelected by lazy { MutableLiveData<Boolean>() }
    val isShuffleSelected by lazy { MutableLiveData<Boolean>() }
    val isAudioPause by lazy { MutableLiveData<Boolean>() }
    val isVideoCompleted by lazy { MutableLiveData<Boolean>() }
    val fromGallery by lazy { MutableLiveData<Boolean>() }
    val selectedPathsList by lazy { MutableLiveData<List<String>>() }

    /**
     * Bound to the main looper, so progressTick may set currentDuration.value directly.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    private val progressTick = object : Runnable {
        override fun run() {
            // With no player the tick returns without reposting itself, which ends the loop until
            // onPrepared posts it again.
            val player = audioManager.mediaPlayer ?: return
            currentDuration.value = player.currentPosition.toDouble()
            progressHandler.postDelayed(this, 500)
        }
    }

    fun getHiddenFilesList(fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            hiddenFilesList.postValue(fileHiderHelper.loadAudioPaths())
        }
    }

    /** Starts playing the list at position; picked (not yet hidden) files play from where they are. */
    fun initMediaPlayer(list: List<AudioPath>, activity: Activity, position: Int, fromGallery: Boolean) {
        // Picked files prefer originalPath and hidden ones prefer newPath, each falling back to
        // the other; with both null the track is an empty string, so tracks keeps the length and
        // order of list.
        audioManager.tracks = list.map {
            (if (fromGallery) it.originalPath ?: it.newPath else it.newPath ?: it.originalPath) ?: ""
        }
        audioManager.currentIndex = position
        // On each prepare the old tick is removed before a new one is posted, so at most one
        // progress loop runs at a time.
        audioManager.onPrepared = { player ->
            totalDuration.value = player.duration.toDouble()
            isAudioPause.value = false
            isVideoCompleted.value = false
            progressHandler.removeCallbacks(progressTick)
            progressHandler.post(progressTick)
        }
        // Outside shuffle a finished track only sets isVideoCompleted; with shuffle on, a random
        // index is chosen at once.
        audioManager.onCompletion = {
            isVideoCompleted.value = true
            if (isShuffleSelected.value == true) handleNextPreviousClick(true, false)
        }
        audioManager.looping = isLoopSelected.value == true
        audioManager.play(true)
    }

    fun startPausePlayer(play: Boolean) {
        val player = audioManager.mediaPlayer ?: return
        if (play) player.start() else player.pause()
        isAudioPause.value = !play
    }

    fun isAudioPlaying(): Boolean = audioManager.mediaPlayer?.isPlaying == true

    fun releaseMediaPlayer() {
        progressHandler.removeCallbacks(progressTick)
        audioManager.release()
    }

    /** Moves to the next or previous track (a random one in shuffle); the carousel then plays it. */
    fun handleNextPreviousClick(next: Boolean, repeat: Boolean) {
        // With 5 tracks, index 4 and next gives (4+1)%5 = 0, and index 0 and previous gives
        // (0-1+5)%5 = 4. Shuffle may pick the current index again, and with no tracks nothing
        // changes.
        val count = audioManager.tracks.size
        if (count == 0) return
        val index = when {
            isShuffleSelected.value == true -> Random.nextInt(count)
            next -> (audioManager.currentIndex + 1) % count
            else -> (audioManager.currentIndex - 1 + count) % count
        }
        audioManager.currentIndex = index
        // Set with value, so this method has to run on the main thread.
        trackPosition.value = index
    }

    fun setLooping() {
        // Loop and shuffle exclude each other: turning loop on clears shuffle, while turning loop
        // off leaves shuffle as it is. Observers see the posted values only once the main thread
        // runs them, but AudioManager.looping changes at once.
        val looping = isLoopSelected.value != true
        isLoopSelected.postValue(looping)
        if (looping) isShuffleSelected.postValue(false)
        audioManager.looping = looping
    }

    fun setShuffle() {
        val shuffle = isShuffleSelected.value != true
        isShuffleSelected.postValue(shuffle)
        if (shuffle) {
            isLoopSelected.postValue(false)
            audioManager.looping = false
        }
    }

    fun setUnhidePathList(paths: List<String>, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The paths go into the shared ImageTargets.dbPathList rather than into the call, so
            // they are set before hideOrRestoreMedia(false, ...) runs.
            ImageTargets.dbPathList = paths.toMutableList()
            fileHiderHelper.hideOrRestoreMedia(false, fileName)
            unhideBoolean.postValue(true)
        }
    }

    fun setPathList(list: List<AudioPath>, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A copy of list is stored in AudioCache.selected before hideOrRestoreMedia(true, ...)
            // runs.
            AudioCache.selected = ArrayList(list)
            fileHiderHelper.hideOrRestoreMedia(true, fileName)
            unhideBoolean.postValue(true)
        }
    }

    fun shareFile(paths: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.shareFiles(paths)
        }
    }

    fun showDeleteConfirmation(activity: Activity) {
        promptHelper.showDeleteConfirmation(activity, ::deleteConfirmation)
    }

    /**
     * The answer from the delete prompt; false does nothing.
     */
    private fun deleteConfirmation(isDelete: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isDelete) {
                // With no paths selected the removal is skipped, but unhideBoolean is still
                // posted; the gallery flag counts only when it is explicitly true.
                selectedPathsList.value?.let {
                    fileHiderHelper.removeFiles(it, fromGallery.value == true, "AUDIO_FILES")
                }
                unhideBoolean.postValue(true)
            }
        }
    }

    override fun onCleared() {
        releaseMediaPlayer()
    }
}
