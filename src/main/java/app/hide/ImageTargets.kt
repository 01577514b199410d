package app.hide

/**
 * Path lists shared by the hiding screens and MediaHideManager: the device's pictures and videos
 * for the picker, the paths to hide, and the hidden paths to restore.
 */
object ImageTargets {
    @JvmField
    var images: MutableList<String>? = null

    @JvmField
    var videos: MutableList<String>? = null

    @JvmField
    var originalPaths: MutableList<String>? = null

    @JvmField
    var dbPathList: MutableList<String>? = null
}
