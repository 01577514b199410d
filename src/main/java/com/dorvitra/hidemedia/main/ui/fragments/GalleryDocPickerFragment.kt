/*
 * Hosts the per-type document pages in a ViewPager2 with a TabLayout. onViewCreated checks that
 * both views exist, shows the toolbar's select-all group, attaches a GalleryDocPagerAdapter and
 * links the tabs through TabLayoutMediator. It then opens the page given by the navigation
 * argument. Each page selection clears the selection on that page's fragment and resets the
 * toolbar title. onDestroyView unregisters the page callback before detaching the adapter and
 * dropping the pager reference.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.adapter.GalleryDocPagerAdapter
import app.browser.session.ActionDispatcher
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StringRes
import app.ui.GalleryDocPickerFragmentArgs
import app.ui.PromptFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvitra.hidemedia.MainActivity

class GalleryDocPickerFragment :
    PromptFragment(LayoutIds.fragment_gallery_doc_picker) {

    /**
     * Nulled in onDestroyView, so callbacks reach it only through safe calls.
     */
    private var viewPager: ViewPager2? = null
    /**
     * Index of the page to open first, copied from the navigation arguments.
     */
    private var filePos = 0
    private var pagerAdapter: GalleryDocPagerAdapter? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val args by navArgs<GalleryDocPickerFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain both the pager and its tabs
        if (view.findViewById<ViewPager2>(IdResources.file_hider_pager) == null) {
            // Fails fast with the resource name of the missing view rather than a bare null
            // reference later.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(IdResources.file_hider_pager)
            )
        }
        if (view.findViewById<TabLayout>(IdResources.file_hider_tab) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(IdResources.file_hider_tab)
            )
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        view as LinearLayout
        filePos = args.filePos

        val selectAllImg = (activity as MainActivity).getToolbar()
            .findViewById<RelativeLayout>(IdResources.rlSelectAll)
        selectAllImg.visibility = View.VISIBLE

        val tabLayout: TabLayout = view.findViewById(IdResources.file_hider_tab)
        viewPager = view.findViewById(IdResources.file_hider_pager)

        activity?.let {
            pagerAdapter = GalleryDocPagerAdapter(this)
            // Keeps up to six pages on each side of the current one alive, so their fragments are
            // not recreated on every tab switch.
            viewPager?.offscreenPageLimit = 6
            viewPager?.adapter = pagerAdapter
        }

        viewPager?.let { viewpager ->
            TabLayoutMediator(tabLayout, viewpager,
                ActionDispatcher(this)
            ).attach()
        }
        val callback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Reads currentItem from the pager and turns off selection on the fragment at that
            // index. The title is then reset to the docs string.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewPager?.let {
                    val currentItem = viewPager!!.currentItem
                    pagerAdapter?.fragments?.get(currentItem)?.setSelectionMode(false)
                }
                (activity as MainActivity).getToolbar().title =
                    getString(StringRes.docs)
            }
        }
        // Stored so onDestroyView can unregister the same callback instance.
        pageChangeCallback = callback
        viewPager?.registerOnPageChangeCallback(callback)

        // Passing false jumps to the page without a scroll animation.
        viewPager?.setCurrentItem(filePos, false)
    }

    override fun onDestroyView() {
        // The callback is unregistered before the pager reference is dropped, since it refers to
        // viewPager and the activity.
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        // Detaching the adapter lets the pager release its page fragments along with the view.
        viewPager?.adapter = null
        viewPager = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument key that GalleryDocExtensionFragemnt.onCreate reads the media type from.
         */
        const val domainType = "domain_type"
    }
}
