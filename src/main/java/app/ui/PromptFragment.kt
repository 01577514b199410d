/*
 * Gives fragments shared helpers: progress dialog calls forwarded to the hosting BaseActivity, a
 * local share-and-delete broadcast, runtime permission checks, a delete confirmation sheet,
 * full-screen ads and two limited-media dialogs. Each dialog helper builds its own Dialog or
 * BottomSheetDialog, fills a layout, attaches listener objects that are handed the dialog, and
 * then shows it. Helpers that cast activity to BaseActivity need the fragment attached to that
 * activity, or the cast throws.
 */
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
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StyleRes
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import engine.app.adshandler.AHandler
import app.listeners.DismissClickListener
import app.listeners.ActionClickListener
import listeners.ExitDialogListener
import listener.RefreshListener

/**
 * layoutId goes to Fragment's constructor, which inflates that layout in onCreateView; with 0 the
 * default onCreateView inflates nothing, so subclasses must supply their own view.
 */
open class PromptFragment(layoutId: Int) : Fragment(layoutId) {

    /**
     * The framework recreates fragments through a no-argument constructor, so this overload has to
     * exist.
     */
    constructor() : this(0)

    /** The local broadcast that asks a screen to reload its data. */
    @JvmField
    val broadcastAction = "refreshFragmentData"

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance; ViewClickHandler sets
         * it before showing the more-options dialog and returns early while it is true.
         */
        @JvmField
        var moreOptionShown: Boolean = false

        const val DEFAULT_INDEX = 0
    }

    /** What a prompt's OK button hands its work to (PermissionCallback starts the duplicate scan). */
    interface PromptOkListener

    /** What the permission dialog's Grant and Deny buttons report to. */
    interface DialogCallback

    fun showProgressDialog() {
        (activity as BaseActivity).showProgressDialog()
    }

    fun dismissProgressDialog() {
        (activity as BaseActivity).dismissProgressDialog()
    }

    /**
     * Only receivers registered with LocalBroadcastManager in this process get the path and
     * position. A detached fragment has a null context, so nothing is sent.
     */
    fun sendShareAndDelete(pathOfDeletedImage: String, positionInArrayList: Int) {
        Log.d("sender", "Broadcasting message")
        val intent = Intent("share_and_delete_broadcast")
        intent.putExtra("broadcast_path_key", pathOfDeletedImage)
        intent.putExtra("broadcast_position_key", positionInArrayList)
        val context = context
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * A null context gives false. all() on an empty array is true, so asking about no permissions
     * counts as held.
     */
    fun hasPermissions(permissions: Array<String>, context: Context?): Boolean =
        context != null && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * True when the system advises explaining at least one of the permissions first; an empty
     * array gives false.
     */
    fun shouldShowRationale(permissions: Array<String>): Boolean =
        permissions.any { shouldShowRequestPermissionRationale(it) }

    fun canRequestPermissions(permissions: Array<String>): Boolean = shouldShowRationale(permissions)

    /** True when every permission is held; otherwise asks for them and answers false. */
    fun checkPermissions(permissions: Array<String>, requestCode: Int): Boolean {
        if (hasPermissions(permissions, context)) return true
        // The answer arrives later in onRequestPermissionsResult under requestCode, so callers
        // must act on a grant there, because this returns false at once.
        requestPermissions(permissions, requestCode)
        return false
    }

    /** A yes/no sheet: OK hands on to the listener (ActionClickListener), Cancel closes it. */
    fun showConfirmDialog(activity: Activity, message: String, listener: PromptOkListener) {
        // Reuses the hide prompt layout; each view is looked up with a safe call, so a missing id
        // leaves that view unset instead of throwing.
        val sheet = BottomSheetDialog(activity, StyleRes.BottomSheetDialog)
        sheet.setContentView(com.dorvitra.hidemedia.R.layout.hide_prompt_layout)
        sheet.findViewById<TextView>(IdResources.txtSubtext)?.text = message
        // The shared prompt's OK reads Exit; here it confirms a delete.
        sheet.findViewById<TextView>(IdResources.tv_hide)?.text = activity.getString(com.dorvitra.hidemedia.R.string.delete)
        sheet.findViewById<TextView>(IdResources.tv_hide)?.setOnClickListener(ActionClickListener(listener, sheet))
        sheet.findViewById<TextView>(IdResources.tv_cancel)?.setOnClickListener(DismissClickListener(sheet, 0))
        sheet.show()
    }

    fun showAd(activity: Activity?) {
        AHandler.getInstance().showFullAds(activity, false)
    }

    /**
     * Close icon dismisses, the free-trial text goes to ExitDialogListener, and OK hands the
     * RefreshListener to ActionClickListener together with the dialog.
     */
    fun showTrialDialog(context: Context, callback: RefreshListener) {
        val activity = activity as BaseActivity
        val dialog = Dialog(context, StyleRes.BaseTheme)
        // A transparent window background lets the layout's own shape show instead of the dialog's
        // default frame.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // requestWindowFeature has to run before setContentView; Android throws if it is called
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.custom_media_limited_prompt)
        // Hard casts: if the layout lacks one of these ids, findViewById returns null and the cast
        // throws.
        val tvfreeTrail = dialog.findViewById<View>(IdResources.tvfreeTrail) as TextView
        val btnOK = dialog.findViewById<View>(IdResources.tvOk) as TextView
        val ivCross = dialog.findViewById<View>(IdResources.ivClose) as ImageView
        ivCross.setOnClickListener(DismissClickListener(dialog, 3))
        tvfreeTrail.setOnClickListener(ExitDialogListener(context, dialog, 1))
        btnOK.setOnClickListener(ActionClickListener(callback, dialog))
        dialog.show()
    }

    /**
     * Built the same way as showTrialDialog but with the exhausted layout, a close icon and a
     * premium-benefits link, and no OK button.
     */
    fun showPremiumDialog(context: Context, callback: RefreshListener) {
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
        tvPremiumBenefits.setOnClickListener(ExitDialogListener(context, dialog, 0))
        dialog.show()
    }
}
