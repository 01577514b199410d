package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Wrapper over the default shared preferences; counts are stored as Int, sizes as Long.
 */
class PrefsManager(context: Context) {

    var prefs: SharedPreferences? = null
    /**
     * One editor is created once and reused by every setter.
     */
    var editor: SharedPreferences.Editor? = null

    init {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs = defaultSharedPreferences
        editor = prefs!!.edit()
    }



    /**
     * Getters return 0 for keys never written, so a stored zero and an absent value look the same.
     * Null comes only if prefs was set to null.
     */
    fun getApksSize(): Long? {
        return prefs?.getLong(KEY_APKS_SIZE, 0)
    }
    fun getAudiosSize(): Long? {
        return prefs?.getLong(KEY_AUDIOS_SIZE, 0)
    }
    fun getDocsSize(): Long? {
        return prefs?.getLong(KEY_DOCS_SIZE, 0)
    }
    /**
     * Reading a key with the other type's getter throws ClassCastException, so keep each key's Int
     * or Long type.
     */
    fun getHiddenApks(): Int? {
        return prefs?.getInt(KEY_HIDDEN_APKS, 0)
    }
    fun getHiddenApksSize(): Long? {
        return prefs?.getLong(KEY_HIDDEN_APKS_SIZE, 0)
    }
       fun getHiddenAudios(): Int? {
        return prefs?.getInt(KEY_HIDDEN_AUDIOS, 0)
    }
    fun getHiddenAudiosSize(): Long? {
        return prefs?.getLong(KEY_HIDDEN_AUDIOS_SIZE, 0)
    }
    fun getHiddenDocs(): Int? {
        return prefs?.getInt(KEY_HIDDEN_DOCS, 0)
    }
    fun getHiddenDocsSize(): Long? {
        return prefs?.getLong(KEY_HIDDEN_DOCS_SIZE, 0)
    }
    fun getHiddenPhotos(): Int? {
        return prefs?.getInt(KEY_HIDDEN_PHOTOS, 0)
    }
    fun getHiddenPhotosSize(): Long? {
        return prefs?.getLong(KEY_HIDDEN_PHOTOS_SIZE, 0)
    }
    fun getHiddenVideos(): Int? {
        return prefs?.getInt(KEY_HIDDEN_VIDEOS, 0)
    }
    fun getHiddenVideosSize(): Long? {
        return prefs?.getLong(KEY_HIDDEN_VIDEOS_SIZE, 0)
    }

    fun getPhotosSize(): Long?{
        // Prints prefs and the hidden photo count to standard output on each call.
        println("checking photo size .." + "$prefs" + "  " + getHiddenPhotos())
        return prefs?.getLong(KEY_PHOTOS_SIZE, 0)
    }

    fun getSelectedLangPos(): Int? {
        return prefs?.getInt(KEY_SELECTED_LANG_POS, 0)
    }
    fun getTotalApks(): Int? {
        return prefs?.getInt(KEY_TOTAL_APKS, 0)
    }
    fun getTotalAudios(): Int? {
        return prefs?.getInt(KEY_TOTAL_AUDIOS, 0)
    }
    fun getTotalDocs(): Int? {
        return prefs?.getInt(KEY_TOTAL_DOCS, 0)
    }
    fun getTotalPhotos(): Int? {
        return prefs?.getInt(KEY_TOTAL_PHOTOS, 0)
    }
    fun getTotalVideos(): Int? {
        return prefs?.getInt(KEY_TOTAL_VIDEOS, 0)
    }

    fun getVideosSize(): Long?{
        return prefs?.getLong(KEY_VIDEOS_SIZE, 0)
    }

    fun setApksSize(value: Long){
        // editor!! throws if editor has been set to null.
        editor!!.putLong(KEY_APKS_SIZE, value)
        // apply() updates memory at once and writes to disk in the background, so getters see the
        // value immediately but it may be lost if the process dies first.
        editor!!.apply()
    }

    fun setAudiosSize(value: Long){
        editor!!.putLong(KEY_AUDIOS_SIZE, value)
        editor!!.apply()
    }

    fun setHiddenApks(value: Int){
        editor!!.putInt(KEY_HIDDEN_APKS, value)
        editor!!.apply()
    }

    fun setHiddenApksSize(value: Long){
        editor!!.putLong(KEY_HIDDEN_APKS_SIZE, value)
        editor!!.apply()
    }

    fun setHiddenAudios(value: Int){
        editor!!.putInt(KEY_HIDDEN_AUDIOS, value)
        editor!!.apply()
    }

    fun setHiddenAudiosSize(value: Long){
        editor!!.putLong(KEY_HIDDEN_AUDIOS_SIZE, value)
        editor!!.apply()
    }

    fun setHiddenPhotos(value: Int){
        editor!!.putInt(KEY_HIDDEN_PHOTOS, value)
        editor!!.apply()
    }

    fun setHiddenPhotosSize(value: Long){
        editor!!.putLong(KEY_HIDDEN_PHOTOS_SIZE, value)
        editor!!.apply()
    }

    fun setHiddenVideos(value: Int){
        editor!!.putInt(KEY_HIDDEN_VIDEOS, value)
        editor!!.apply()
    }

    fun setHiddenVideosSize(value: Long){
        editor!!.putLong(KEY_HIDDEN_VIDEOS_SIZE, value)
        editor!!.apply()
    }

    fun setPhotosSize(value: Long){
        editor!!.putLong(KEY_PHOTOS_SIZE, value)
        editor!!.apply()
    }

    fun setTotalApks(value: Int){
        editor!!.putInt(KEY_TOTAL_APKS, value)
        editor!!.apply()
    }
    fun setTotalAudios(value: Int){
        editor!!.putInt(KEY_TOTAL_AUDIOS, value)
        editor!!.apply()
    }

    fun setTotalDocs(value: Int){
        editor!!.putInt(KEY_TOTAL_DOCS, value)
        editor!!.apply()
    }

    fun setTotalPhotos(value: Int){
        editor!!.putInt(KEY_TOTAL_PHOTOS, value)
        editor!!.apply()
    }

    fun setTotalVideos(value: Int){
        editor!!.putInt(KEY_TOTAL_VIDEOS, value)
        editor!!.apply()
    }

    fun setVideosSize(value: Long){
        editor!!.putLong(KEY_VIDEOS_SIZE, value)
        editor!!.apply()
    }

    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unreadable.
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
