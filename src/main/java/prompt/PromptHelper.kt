package prompt

import android.app.Dialog
import android.widget.ImageView
import android.widget.ProgressBar
import app.prefs.PrefsManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The view models' prompt helper: holds the views of the dashboard's "fetching files" sheet, which
 * MainActivity fills in and DashboardViewModel updates.
 */
class PromptHelper(val prefsManager: PrefsManager) {
    @JvmField var dialog: Dialog? = null
    @JvmField var bottomSheet: BottomSheetDialog? = null
    @JvmField var photosProgress: ProgressBar? = null
    @JvmField var videosProgress: ProgressBar? = null
    @JvmField var audiosProgress: ProgressBar? = null
    @JvmField var docsProgress: ProgressBar? = null
    @JvmField var photosChecked: ImageView? = null
    @JvmField var videosChecked: ImageView? = null
    @JvmField var audiosChecked: ImageView? = null
    @JvmField var docsChecked: ImageView? = null
    @JvmField var galleryProgress: ProgressBar? = null
    @JvmField var imageProgress: ProgressBar? = null
    @JvmField var videoProgress: ProgressBar? = null
    @JvmField var audioProgress: ProgressBar? = null
    @JvmField var galleryIcon: ImageView? = null
    @JvmField var imageIcon: ImageView? = null
    @JvmField var videoIcon: ImageView? = null
    @JvmField var audioIcon: ImageView? = null
}
