package player

import android.media.MediaPlayer

/**
 * The audio preview's player: one MediaPlayer over a list of audio files, playing the track at
 * currentIndex.
 */
class AudioManager {
    var mediaPlayer: MediaPlayer? = null
    var currentIndex = 0
    var tracks: List<String> = emptyList()
    var onPrepared: ((MediaPlayer) -> Unit)? = null
    var onCompletion: (() -> Unit)? = null
    @JvmField var handler: android.os.Handler? = null
    @JvmField var listener: Runnable? = null

    /** The loop button's state: the track plays over and over, with no completion. */
    var looping = false
        set(value) {
            field = value
            mediaPlayer?.isLooping = value
        }

    /**
     * Starts the track at currentIndex from its beginning. The preview passes whether a track was
     * playing; a chosen track starts either way, and looping follows the loop button alone.
     */
    fun play(repeat: Boolean) {
        release()
        val path = tracks.getOrNull(currentIndex) ?: return
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(path)
            player.isLooping = looping
            player.setOnPreparedListener {
                it.start()
                onPrepared?.invoke(it)
            }
            player.setOnCompletionListener { onCompletion?.invoke() }
            player.prepareAsync()
        } catch (e: Exception) {
            // A file that cannot be read is skipped: nothing plays.
            release()
        }
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
