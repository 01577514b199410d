/*
 * Stores per-category counters in the app's default SharedPreferences: total and hidden counts as
 * Int and byte sizes as Long, keyed by photos, videos, audios, docs and APKs, plus one language
 * position. The constructor fetches the preferences and a single Editor, and every setter reuses
 * that Editor. Each setter writes one key and calls apply() straight away, and each getter reads
 * its key with 0 as the fallback. A closing block of read-only aliases exposes the same stored
 * values under a second set of names.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PrefsManager(context: Context) {

    /**
     * Public and nullable, and every getter reads it through ?. so if a caller sets it to null,
     * reads return null instead of the 0 default.
     */
    @JvmField
    var prefs: SharedPreferences? = null
    /**
     * Shared by all setters. Each setter applies right after its put, so no edits stay pending
     * between calls. Setters dereference it with !!, so setting this to null makes every setter
     * throw.
     */
    @JvmField
    var editor: SharedPreferences.Editor? = null

    init {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs = defaultSharedPreferences
        // prefs was assigned a non-null value on the previous line, so this !! cannot fail, and
        // the editor writes to that same preferences file.
        editor = prefs!!.edit()
    }

    /**
     * Every read-write property below follows this pattern. The getter returns the stored value,
     * or 0 when the key was never written. The setter stores value!!, so assigning null throws
     * NullPointerException before anything is written. apply() updates the in-memory preferences
     * at once and writes to disk in the background.
     */
    var apksSize: Long?
        get() {
            return prefs?.getLong(KEY_APKS_SIZE, 0)
        }
        set(value) {
            editor!!.putLong(KEY_APKS_SIZE, value!!)
            editor!!.apply()
        }
    var audiosSize: Long?
        get() {
            return prefs?.getLong(KEY_AUDIOS_SIZE, 0)
        }
        set(value) {
            editor!!.putLong(KEY_AUDIOS_SIZE, value!!)
            editor!!.apply()
        }
    /**
     * Read-only: this class has no setter for KEY_DOCS_SIZE, so the getter returns 0 until that
     * key holds a value.
     */
    val docsSize: Long?
        get() {
            return prefs?.getLong(KEY_DOCS_SIZE, 0)
        }
    /**
     * Hidden counts and hidden sizes live under separate keys, for example KEY_HIDDEN_APKS and
     * KEY_HIDDEN_APKS_SIZE. Setting one leaves the other unchanged.
     */
    var hiddenApks: Int?
        get() {
            return prefs?.getInt(KEY_HIDDEN_APKS, 0)
        }
        set(value) {
            editor!!.putInt(KEY_HIDDEN_APKS, value!!)
            editor!!.apply()
        }
    var hiddenApksSize: Long?
        get() {
            return prefs?.getLong(KEY_HIDDEN_APKS_SIZE, 0)
        }
        set(value) {
            editor!!.putLong(KEY_HIDDEN_APKS_SIZE, value!!)
            editor!!.apply()
        }
       var hiddenAudios: Int?
           get() {
            return prefs?.getInt(KEY_HIDDEN_AUDIOS, 0)
           }
           set(value) {
            editor!!.putInt(KEY_HIDDEN_AUDIOS, value!!)
            editor!!.apply()
           }
    var hiddenAudiosSize: Long?
        get() {
            return prefs?.getLong(KEY_HIDDEN_AUDIOS_SIZE, 0)
        }
        set(value) {
            editor!!.putLong(KEY_HIDDEN_AUDIOS_SIZE, value!!)
            editor!!.apply()
        }
    /**
     * Like docsSize, hiddenDocs and hiddenDocsSize have no setter in this class and read 0 while
     * their keys are absent.
     */
    val hiddenDocs: Int?
        get() {
            return prefs?.getInt(KEY_HIDDEN_DOCS, 0)
        }
    val hiddenDocsSize: Long?
        get() {
            return prefs?.getLong(KEY_HIDDEN_DOCS_SIZE, 0)
        }
    var hiddenPhotos: Int?
        get() {
            return prefs?.getInt(KEY_HIDDEN_PHOTOS, 0)
        }
        set(value) {
            editor!!.putInt(KEY_HIDDEN_PHOTOS, value!!)
            editor!!.apply()
        }
    var hiddenPhotosSize: Long?
        get() {
            return prefs?.getLong(KEY_HIDDEN_PHOTOS_SIZE, 0)
        }
        set(value) {
            editor!!.putLong(KEY_HIDDEN_PHOTOS_SIZE, value!!)
            editor!!.apply()
        }
    var hiddenVideos: Int?
        get() {
            return prefs?.getInt(KEY_HIDDEN_VIDEOS, 0)
        }
        set(value) {
            editor!!.putInt(KEY_HIDDEN_VIDEOS, value!!)
            editor!!.apply()
        }
    var hiddenVideosSize: Long?
        get() {
            return prefs?.getLong(KEY_HIDDEN_VIDEOS_SIZE, 0)
        }
        set(value) {
            editor!!.putLong(KEY_HIDDEN_VIDEOS_SIZE, value!!)
            editor!!.apply()
        }

    var photosSize: Long?
        get() {
            println("checking photo size .." + "$prefs" + "  " + hiddenPhotos)
            return prefs?.getLong(KEY_PHOTOS_SIZE, 0)
        }
        set(value) {
            editor!!.putLong(KEY_PHOTOS_SIZE, value!!)
            editor!!.apply()
        }

    /**
     * Has no setter here and reads 0 while KEY_SELECTED_LANG_POS is absent.
     */
    val selectedLangPos: Int?
        get() {
            return prefs?.getInt(KEY_SELECTED_LANG_POS, 0)
        }
    /**
     * Totals are stored independently of the hidden counts. For example, after totalPhotos = 120
     * and hiddenPhotos = 15, the getters return exactly 120 and 15, and nothing here derives one
     * from the other.
     */
    var totalApks: Int?
        get() {
            return prefs?.getInt(KEY_TOTAL_APKS, 0)
        }
        set(value) {
            editor!!.putInt(KEY_TOTAL_APKS, value!!)
            editor!!.apply()
        }
    var totalAudios: Int?
        get() {
            return prefs?.getInt(KEY_TOTAL_AUDIOS, 0)
        }
        set(value) {
            editor!!.putInt(KEY_TOTAL_AUDIOS, value!!)
            editor!!.apply()
        }
    var totalDocs: Int?
        get() {
            return prefs?.getInt(KEY_TOTAL_DOCS, 0)
        }
        set(value) {
            editor!!.putInt(KEY_TOTAL_DOCS, value!!)
            editor!!.apply()
        }
    var totalPhotos: Int?
        get() {
            return prefs?.getInt(KEY_TOTAL_PHOTOS, 0)
        }
        set(value) {
            editor!!.putInt(KEY_TOTAL_PHOTOS, value!!)
            editor!!.apply()
        }
    var totalVideos: Int?
        get() {
            return prefs?.getInt(KEY_TOTAL_VIDEOS, 0)
        }
        set(value) {
            editor!!.putInt(KEY_TOTAL_VIDEOS, value!!)
            editor!!.apply()
        }

    var videosSize: Long?
        get() {
            return prefs?.getLong(KEY_VIDEOS_SIZE, 0)
        }
        set(value) {
            editor!!.putLong(KEY_VIDEOS_SIZE, value!!)
            editor!!.apply()
        }

    // The names DashboardViewModel reads for the same stored values.
    val imageSize get() = photosSize
    val hiddenImageSize get() = hiddenPhotosSize
    val videoSize get() = videosSize
    val hiddenVideoSize get() = hiddenVideosSize
    val audioSize get() = audiosSize
    val hiddenAudioSize get() = hiddenAudiosSize
    val docSize get() = docsSize
    val hiddenDocSize get() = hiddenDocsSize
    val apkSize get() = apksSize
    val hiddenApkSize get() = hiddenApksSize
    /**
     * Count aliases read differently named keys: imageCount reads KEY_TOTAL_PHOTOS, while
     * hiddenImageCount reads KEY_HIDDEN_PHOTOS, which holds a count even though its name has no
     * COUNT part. Every alias is a getter only, so writes must go through the original properties.
     */
    val imageCount get() = totalPhotos
    val hiddenImageCount get() = hiddenPhotos
    val videoCount get() = totalVideos
    val hiddenVideoCount get() = hiddenVideos
    val audioCount get() = totalAudios
    val hiddenAudioCount get() = hiddenAudios
    val docCount get() = totalDocs
    val hiddenDocCount get() = hiddenDocs
    val apkCount get() = totalApks
    val hiddenApkCount get() = hiddenApks

    /**
     * Each key string equals its constant's name. Changing a string would leave values already
     * stored under the old string unread.
     */
    companion object {
        private const val KEY_APKS_SIZE = "KEY_APKS_SIZE"
        private const val KEY_AUDIOS_SIZE = "KEY_AUDIOS_SIZE"
        private const val KEY_DOCS_SIZE = "KEY_DOCS_SIZE"
        private const val KEY_HIDDEN_APKS = "KEY_HIDDEN_APKS"
        private const val KEY_HIDDEN_APKS_SIZE = "KEY_HIDDEN_APKS_SIZE"
        private const val KEY_HIDDEN_AUDIOS = "KEY_HIDDEN_AUDIOS"
        private const val KEY_HIDDEN_AUDIOS_SIZE = "KEY_HIDDEN_AUDIOS_SIZE"
        private const val KEY_HIDDEN_DOCS = "KEY_HIDDEN_DOCS"
        private const val KEY_HIDDEN_DOCS_SIZE = "KEY_HIDDEN_DOCS_SIZE"
        private const val KEY_HIDDEN_PHOTOS = "KEY_HIDDEN_PHOTOS"
        private const val KEY_HIDDEN_PHOTOS_SIZE = "KEY_HIDDEN_PHOTOS_SIZE"
        private const val KEY_HIDDEN_VIDEOS = "KEY_HIDDEN_VIDEOS"
        private const val KEY_HIDDEN_VIDEOS_SIZE = "KEY_HIDDEN_VIDEOS_SIZE"
        private const val KEY_PHOTOS_SIZE = "KEY_PHOTOS_SIZE"
        private const val KEY_SELECTED_LANG_POS = "KEY_SELECTED_LANG_POS"
        private const val KEY_TOTAL_APKS = "KEY_TOTAL_APKS"
        private const val KEY_TOTAL_AUDIOS = "KEY_TOTAL_AUDIOS"
        private const val KEY_TOTAL_DOCS = "KEY_TOTAL_DOCS"
        private const val KEY_TOTAL_PHOTOS = "KEY_TOTAL_PHOTOS"
        private const val KEY_TOTAL_VIDEOS = "KEY_TOTAL_VIDEOS"
        private const val KEY_VIDEOS_SIZE = "KEY_VIDEOS_SIZE"
    }
}
