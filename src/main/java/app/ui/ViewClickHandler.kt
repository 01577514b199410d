/*
 * Handles dashboard clicks, with kind choosing the action: kinds 2 to 6 ask MainActivity to open
 * the photo, video, audio, document or APK dashboard, and kind 1 shows a bottom sheet of
 * cross-promotion banners. Any kind outside 0 to 6 opens the more-options dialog. The banner sheet
 * is stored in the view model's loadingViews so the fetching prompt's close listener can reach it.
 * The more-options dialog is guarded by the shared PromptFragment.moreOptionShown flag and is not
 * opened again while it is set.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import com.dorvitra.hidemedia.main.ui.fragments.DashboardFragment
import app.listeners.DismissClickListener
import listeners.BottomSheetMenuListener
import listeners.DialogDismissListener
import app.adapter.PromotionalAdapter
import app.ads.config.AdConfig2
import app.ads.config.CrossPromotionBanner
import fetch.FetchingPromptClickListener

class ViewClickHandler(val fragment: DashboardFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = fragment.activity as MainActivity
            }
            1 -> {
                fragment.run {
                    // Returns without building a sheet if the fragment is detached.
                    val activity = getActivity() ?: return
                    val loadingViews = viewModel.loadingViews
                    // Any sheet already held in loadingViews is dismissed before the new one
                    // replaces it, so an earlier sheet is not left on screen.
                    loadingViews.run {
                        (dialog as BottomSheetDialog?)?.dismiss()
                        val bottomSheetDialog = BottomSheetDialog(activity, StyleRes.BottomSheetDialog)
                        dialog = bottomSheetDialog
                        // After the layout is set, back-press and outside-touch cancelling are
                        // turned off, so the close image wired below is how this code lets the
                        // sheet close.
                        bottomSheetDialog.setContentView(LayoutIds.fetching_promotional_banner_prompt)
                        (dialog as BottomSheetDialog?)?.setCanceledOnTouchOutside(false)
                        (dialog as BottomSheetDialog?)?.setCancelable(false)
                    }
                    // The adapter gets the banner list as it stands in AdConfig2 at click time; an
                    // empty list shows an empty RecyclerView.
                    val list: List<CrossPromotionBanner> = AdConfig2.Cross_Promotional_Banner_List
                    val adapter = PromotionalAdapter(activity, list)
                    val ivCloseDialog = (loadingViews.dialog as BottomSheetDialog?)?.findViewById<ImageView>(IdResources.mgClose)
                    // The close listener gets loadingViews rather than the sheet, so it reaches
                    // whatever dialog is stored there.
                    ivCloseDialog?.setOnClickListener(FetchingPromptClickListener(loadingViews, 2))
                    val rvMoreApps = (loadingViews.dialog as BottomSheetDialog?)?.findViewById<RecyclerView>(IdResources.rv_more_apps)
                    rvMoreApps?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    rvMoreApps?.adapter = adapter
                    (loadingViews.dialog as BottomSheetDialog?)?.show()
                }
            }
            2 -> {
                // A cast to the nullable type still throws if the activity is some other class; a
                // detached fragment gives null and the call is skipped.
                val activity = fragment.activity as MainActivity?
                activity?.openPhotosDashboard()
            }
            3 -> {
                val activity = fragment.activity as MainActivity?
                activity?.openVideosDashboard()
            }
            4 -> {
                val activity = fragment.activity as MainActivity?
                activity?.openAudioDashboard()
            }
            5 -> {
                val activity = fragment.activity as MainActivity?
                activity?.openDocsDashboard()
            }
            6 -> {
                val activity = fragment.activity as MainActivity?
                activity?.openApkDashboard()
            }
            else -> {
                with(fragment) {
                    // The shared flag blocks a second dialog while it is true; it is set before
                    // the dialog shows, and nothing in this handler clears it.
                    if (PromptFragment.moreOptionShown) {
                        return
                    }
                    PromptFragment.moreOptionShown = true
                    val activity = getActivity() ?: return
                    val baseActivity = getActivity() as BaseActivity
                    val dialog = Dialog(activity, StyleRes.BaseTheme)
                    // A transparent window background lets the layout's own shape show.
                    if (dialog.window != null) {
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    dialog.requestWindowFeature(1)
                    dialog.setContentView(LayoutIds.custom_hide_more_option)
                    // Hard casts: a missing id makes findViewById return null and the cast throw.
                    val morePhotoItems = dialog.findViewById<View>(IdResources.morePhotoItems) as RelativeLayout
                    val moreVideoItems = dialog.findViewById<View>(IdResources.moreVideoItems) as RelativeLayout
                    val moreAudioItems = dialog.findViewById<View>(IdResources.moreAudioItems) as RelativeLayout
                    val moreDocItems = dialog.findViewById<View>(IdResources.moreDocItems) as RelativeLayout
                    val moreApkItems = dialog.findViewById<View>(IdResources.moreApkItems) as RelativeLayout
                    val txtCancel = dialog.findViewById<View>(IdResources.txtCancel) as TextView
                    txtCancel.setOnClickListener(DismissClickListener(dialog, 2))
                    // Rows pass index 0 to 4 in the same photo, video, audio, document, APK order
                    // as kinds 2 to 6 above.
                    morePhotoItems.setOnClickListener(BottomSheetMenuListener(activity, dialog, 0))
                    moreVideoItems.setOnClickListener(BottomSheetMenuListener(activity, dialog, 1))
                    moreAudioItems.setOnClickListener(BottomSheetMenuListener(activity, dialog, 2))
                    moreDocItems.setOnClickListener(BottomSheetMenuListener(activity, dialog, 3))
                    moreApkItems.setOnClickListener(BottomSheetMenuListener(activity, dialog, 4))
                    // One shared dismiss listener instance covers every way the dialog closes,
                    // Cancel included.
                    dialog.setOnDismissListener(DialogDismissListener.INSTANCE)
                    dialog.show()
                }
            }
        }
    }
}
