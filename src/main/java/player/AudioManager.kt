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

    /** Starts the track at currentIndex from its beginning; repeat plays it over and over. */
    fun play(repeat: Boolean) {
        release()
        val path = tracks.getOrNull(currentIndex) ?: return
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(path)
            player.isLooping = repeat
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
