package prompt

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.listeners.ActionClickListener
import app.listeners.DismissClickListener
import app.prefs.PrefsManager
import com.dorvitra.hidemedia.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.reflect.KFunction1

/**
 * The view models' prompts: the delete confirmation and the "about hiding" note of each section,
 * and the views of the dashboard's "fetching files" sheet, which MainActivity fills in and
 * DashboardViewModel updates.
 */
class PromptHelper(val prefsManager: PrefsManager) {
    @JvmField var dialog: Dialog? = null
    @JvmField var photosProgress: ProgressBar? = null
    @JvmField var videosProgress: ProgressBar? = null
    @JvmField var audiosProgress: ProgressBar? = null
    @JvmField var docsProgress: ProgressBar? = null
    @JvmField var photosChecked: ImageView? = null
    @JvmField var videosChecked: ImageView? = null
    @JvmField var audiosChecked: ImageView? = null
    @JvmField var docsChecked: ImageView? = null

    /** Asks before deleting; Delete calls deleteConfirmation(true), Cancel only closes the sheet. */
    fun showDeleteConfirmation(activity: Activity, deleteConfirmation: KFunction1<Boolean, Unit>) {
        val sheet = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        sheet.setContentView(R.layout.hide_prompt_layout)
        sheet.findViewById<TextView>(R.id.tv_title)?.text = activity.getString(R.string.delete)
        sheet.findViewById<TextView>(R.id.txtSubtext)?.text = activity.getString(R.string.delete_selected_files)
        val delete = sheet.findViewById<TextView>(R.id.tv_hide)
        delete?.text = activity.getString(R.string.delete)
        delete?.setOnClickListener(ActionClickListener(deleteConfirmation, sheet))
        sheet.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(DismissClickListener(sheet, 1))
        sheet.findViewById<ImageView>(R.id.iv_prompt_cross)?.setOnClickListener(DismissClickListener(sheet, 1))
        sheet.show()
    }

    /** What hiding does with the files of one kind (IMAGE_FILES, VIDEO_FILES, ...). */
    fun showWarningPrompt(activity: Activity, kind: String) {
        val title = when (kind) {
            "IMAGE_FILES" -> R.string.hidden_photos
            "VIDEO_FILES" -> R.string.hidden_videos
            "AUDIO_FILES" -> R.string.hidden_audios
            "DOC_FILES" -> R.string.hidden_docs
            else -> R.string.hidden_apks
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(R.string.hiding_info)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
