/*
 * Shows the hidden documents in a tabbed pager under the activity's toolbar and passes menu,
 * toolbar and back actions to the page on screen. onCreateView builds the pager, adapter and tabs.
 * getCurrentPage and getCurrentFragment then find the visible child fragment by its pager tag.
 * Each action runs only when that fragment is a FileHIderDocExtensionFragment whose domainTypePos
 * equals the current page. A back press asks that page through handleBackClick(serial) and
 * navigates up only when it returns true. onResume asks the activity's dashboardViewModel to
 * reload the hidden list.
 */
package com.dorvitra.hidemedia.doc.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2

import app.adapter.DocExtensionPagerAdapter
import app.browser.session.ActionDispatcher
import app.di2.ClickDispatcher
import app.ui.PromptFragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.doc.FileHIderDocExtensionFragment

class FileHiderDocFragment : PromptFragment(0) {

    /**
     * Pager and adapter are nullable and set in onCreateView, so the helpers below return -1, null
     * or false if they run before the view exists.
     */
    var pager: ViewPager2? = null
    var adapter: DocExtensionPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected callbacks are not called.
        setHasOptionsMenu(true)
        Log.d("FileHiderDocFragment", " onCreate calling :")

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This inflates through the activity's menuInflater, not the inflater parameter, so a
        // detached fragment leaves the menu empty.
        activity?.menuInflater.let {
            it?.inflate(R.menu.hider_menu, menu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_filehiderdoc, container, false)
        getToolbar()
        val tabLayout = view.findViewById<TabLayout>(R.id.file_hider_tab)
        pager = view.findViewById(R.id.file_hider_pager)
        // The casts to MainActivity here and in getToolbar throw if the fragment is not attached
        // to a MainActivity.
        val relativelayoutheader =
            ((activity as MainActivity).getToolbar().findViewById<RelativeLayout>(R.id.rlSelectAll))
        relativelayoutheader.setVisibility(View.GONE)

        adapter = DocExtensionPagerAdapter(this)
        pager?.adapter = adapter
        // Keeps every page alive: 4 pages give a limit of 4. An empty adapter gives 1, because
        // ViewPager2 rejects 0.
        pager?.offscreenPageLimit = (adapter?.itemCount ?: 1).coerceAtLeast(1)

        pager?.let {
            // ActionDispatcher is passed as the tab configuration strategy for each tab. attach()
            // creates the tabs from the adapter and keeps tab and page selection in step.
            TabLayoutMediator(tabLayout, it, ActionDispatcher(this))
        }?.attach()

        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handleFragmentSelection(position)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        // The callback is tied to viewLifecycleOwner and enabled, so while the view exists every
        // system back press comes here. It leaves only through navigateUp.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackClick()
            }
        })
        getToolbar().setNavigationOnClickListener(ClickDispatcher(this))
        return view
    }

    fun handleBackClick() {
        // Asked once: the page leaves selection mode when asked.
        val selected = isCurrentFragmentSelected()
        Log.d("back click>>", "var84.<init>(00)$selected")

        // The result is Boolean?, so null (no adapter yet) and false both keep this screen open.
        if (selected == true) {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    fun getToolbar(): Toolbar {
        return ((activity as MainActivity).getToolbar())
    }


    // ✅ Handle menu item clicks
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d("TAG", "onOptionsItemSelected: $item")
        val itemId = item.itemId
        // The toolbar's home button takes the same path as a system back press.
        if (itemId == android.R.id.home) {
            handleBackClick()
            return true
        } else if (itemId == R.id.action_info) {
            adapter?.let {
                val serial = getCurrentPage()
                val fragment = getCurrentFragment()
                if (fragment is FileHIderDocExtensionFragment) {
                    // The fragment found under the current tag must report the same position.
                    // Otherwise the click is still consumed (returns true) and nothing happens.
                    if (serial == fragment.domainTypePos) {
                        fragment.activity?.let { it3 ->
                            fragment.viewModel.showWarningPrompt(it3)
                        }
                    }
                }
            }
            return true
        } else if (itemId == R.id.action_delete) {
            adapter?.let {
                val serial = getCurrentPage()
                val fragment = getCurrentFragment()
                if (fragment is FileHIderDocExtensionFragment) {
                    if (serial == fragment.domainTypePos) {
                        // With no selected paths, a toast is shown instead of the delete prompt.
                        if (fragment.selectedPaths?.size!! > 0) {
                            fragment.activity?.let { it3 ->
                                fragment.selectedPaths?.let { it1 ->
                                    fragment.viewModel.selectedPathsList.value = it1
                                    fragment.viewModel.showDeletePrompt(it3)
                                }
                            }
                        } else {
                            fragment.showSelectFilesToast()
                        }
                    }
                }
            }

            return true
        } else if (itemId == R.id.action_share) {
            adapter?.let {
                val serial = getCurrentPage()
                val fragment = getCurrentFragment()
                if (fragment is FileHIderDocExtensionFragment) {
                    if (serial == fragment.domainTypePos) {
                        if (fragment.selectedPaths?.size!! > 0) {
                            fragment.selectedPaths?.let { it1 ->
                                fragment.viewModel.shareDocs(it1)
                            }
                        } else {
                            fragment.showSelectFilesToast()
                        }
                    }
                }
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        var showOverflow = false

        if (adapter != null) {
            val serial: Int = getCurrentPage()
            val fragment: Fragment? = getCurrentFragment()
            if (fragment is FileHIderDocExtensionFragment) {
                // Overflow shows only on a matching page in selection mode. In every other case
                // the items stay as inflated.
                showOverflow = serial == fragment.domainTypePos && fragment.selectionMode
            }
        }

        if (showOverflow) {
            menu.findItem(R.id.overflowMenu).setVisible(true)
            menu.findItem(R.id.action_info).setVisible(false)
        }

    }

    /**
     * The result is discarded, so selecting a page sends it the same handleBackClick(serial)
     * request as a back press. The title is the same for every position.
     */
    private fun handleFragmentSelection(position: Int) {
        isCurrentFragmentSelected()
        val title = getString(R.string.hidden_docs)
        getToolbar().title = title
    }

    override fun onResume() {
        super.onResume()
        val activity = this.activity as MainActivity
        // Runs on every resume, including a return from another screen.
        activity.dashboardViewModel.fetchHiddenList()

    }


    /**
     * Returns null without an adapter and false when no extension fragment sits at the current
     * tag. A null pager gives serial -1, tag "f-1" and no fragment, so the result is false.
     */
    fun isCurrentFragmentSelected(): Boolean?{
        if(adapter==null){
            return null
        }
        val serial = getCurrentPage()
        val fragment = getCurrentFragment()
        return (fragment is FileHIderDocExtensionFragment) && (fragment.handleBackClick(serial))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter was just created in onCreateView, so this rebinds every page once the view
        // exists.
        adapter?.notifyDataSetChanged()
    }


    fun getCurrentPage(): Int {
        if (pager == null) {
            return -1
        }
        return pager!!.getCurrentItem()
    }

    // ViewPager2's fragment adapter tags each page fragment as "f" + position
    fun getCurrentFragment(): Fragment? {
        val currentPage = getCurrentPage()
        // Page 2 gives the tag "f2".
        val tag = "f$currentPage"
        return this.childFragmentManager.findFragmentByTag(tag)
    }



}
