package app.audio

import com.dorvitra.hidemedia.main.db.audioentity.AudioPath

/**
 * The device's audio files found for the picker, and those chosen to hide.
 */
object AudioCache {
    @JvmField
    var loaded: MutableList<AudioPath>? = null

    @JvmField
    var selected: MutableList<AudioPath>? = null
}
