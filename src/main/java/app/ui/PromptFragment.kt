package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StyleRes
import callback.PromptCallback
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import engine.app.adshandler.AHandler
import app.listeners.DismissClickListener
import app.listeners.ActionClickListener
import listeners.ExitDialogListener

/**
 * The helpers cast the host to BaseActivity, so they throw if the fragment is detached or hosted
 * by any other activity.
 */
open class PromptFragment(layoutId: Int) : Fragment(layoutId) {

    companion object {
        /**
         * One flag for the whole process, shared by every fragment. ViewClickHandler checks it to
         * keep a second more-options dialog from opening.
         */
        @JvmField
        var moreOptionShown: Boolean = false
    }

    fun resetState() {
        (activity as BaseActivity).showProgressDialog()
    }

    fun refreshContent() {
        (activity as BaseActivity).dismissProgressDialog()
    }

    fun sendShareAndDelete(pathOfDeletedImage: String, positionInArrayList: Int) {
        Log.d("sender", "Broadcasting message")
        // Receivers must register for this action and read the path and position extras under
        // these exact keys.
        val intent = Intent("share_and_delete_broadcast")
        intent.putExtra("broadcast_path_key", pathOfDeletedImage)
        intent.putExtra("broadcast_position_key", positionInArrayList)
        val context = context
        // A detached fragment has no context, so the broadcast is then dropped.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun showAd(activity: Activity) {
        AHandler.getInstance().showFullAds(activity, false)
    }

    fun showTrialDialog(context: Context, callback: PromptCallback) {
        val activity = activity as BaseActivity
        val dialog = Dialog(context, StyleRes.BaseTheme)
        // Clears the window background so only the layout's own views show.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Must come before setContentView, since Android throws if a window feature is requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.custom_media_limited_prompt)
        val tvfreeTrail = dialog.findViewById<View>(IdResources.tvfreeTrail) as TextView
        val btnOK = dialog.findViewById<View>(IdResources.tvOk) as TextView
        val ivCross = dialog.findViewById<View>(IdResources.ivClose) as ImageView
        ivCross.setOnClickListener(DismissClickListener(dialog, 3))
        tvfreeTrail.setOnClickListener(ExitDialogListener(context, dialog, 1))
        btnOK.setOnClickListener(ActionClickListener(callback, dialog))
        dialog.show()
    }

    fun showPremiumDialog(context: Context, callback: PromptCallback) {
        val activity = activity as BaseActivity
        val dialog = Dialog(context, StyleRes.BaseTheme)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.custom_media_limited_exhausted_prompt)
        val tvPremiumBenefits = dialog.findViewById<View>(IdResources.tvPremiumBenefits) as TextView
        val imageClose = dialog.findViewById<View>(IdResources.ivClose) as ImageView
        imageClose.setOnClickListener(DismissClickListener(dialog, 1))
        // The premium dialog wires only close and benefits; it has no OK action.
        tvPremiumBenefits.setOnClickListener(ExitDialogListener(context, dialog, 0))
        dialog.show()
    }
}
