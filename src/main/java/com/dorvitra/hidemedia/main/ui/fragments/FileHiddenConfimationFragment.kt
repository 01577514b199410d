/*
 * Shows a confirmation screen once files are hidden. When the view is created, it looks up five
 * views of its layout and wraps them with the root view in a SessionManager kept in `binding`. It
 * then hides the host activity's toolbar, puts a rectangle banner view into the banner container
 * and passes hide-button clicks to a ClickDispatcher. A back-press callback tied to the view
 * lifecycle replaces the default back action with navigating up.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.NavHostFragment
import binding.SessionManager
import com.dorvitra.hidemedia.MainActivity
import engine.app.adshandler.AHandler
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.ui.PromptFragment
import app.di2.ClickDispatcher

class  FileHiddenConfimationFragment: PromptFragment(LayoutIds.fragment_filehidden_prompt) {

    /**
     * Stays null until onViewCreated runs, and is replaced each time the view is recreated.
     */
    var binding: SessionManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a view of the layout; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T {
            // T is erased, so this cast checks nothing here; a view of the wrong type only throws
            // ClassCastException when the caller assigns it to its typed variable.
            @Suppress("UNCHECKED_CAST")
            return androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val bannerRectAds = findRequiredView<LinearLayout>(IdResources.bannerRectAds)
        val btHide = findRequiredView<RelativeLayout>(IdResources.bt_hide)
        val ivGalleyNofileIcon = findRequiredView<AppCompatImageView>(IdResources.iv_galley_nofile_icon)
        val noFilesText = findRequiredView<LinearLayout>(IdResources.no_files_text)
        val rlBottomLayout = findRequiredView<RelativeLayout>(IdResources.rl_bottom_layout)
        // The cast requires the layout's root to be a RelativeLayout; any other root throws
        // ClassCastException before the toolbar or banner code runs.
        binding = SessionManager(view as RelativeLayout, bannerRectAds, btHide, ivGalleyNofileIcon, noFilesText, rlBottomLayout)

        (activity as MainActivity).toolbar.visibility = View.GONE
        (binding?.bannerRectAds as LinearLayout?)?.addView(AHandler.getInstance().getBannerRectangle(activity))

        (binding?.btHide as RelativeLayout?)?.setOnClickListener(ClickDispatcher(this))

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreating the view does not stack callbacks; passing true enables it at once.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Moves to the previous destination in the navigation graph instead of letting the
                // activity handle back itself.
                NavHostFragment.findNavController(this@FileHiddenConfimationFragment).navigateUp()
            }
        })
    }

}
