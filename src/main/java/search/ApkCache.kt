package search

import com.dorvitra.hidemedia.main.db.apkentity.ApkPath

/**
 * The APK files found on the device for the picker, and those chosen to hide.
 */
object ApkCache {
    @JvmField
    var loaded: MutableList<ApkPath>? = null

    @JvmField
    var selected: MutableList<ApkPath>? = null
}
