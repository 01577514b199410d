/*
 * Shows the list of hidden APK files and lets the user select rows, then delete or share the
 * selection. onViewCreated binds the views by hand, observes the shared view model and asks it to
 * load the "APK_FILES" list. Each list emission builds a fresh FileHiderListAdapter wired to two
 * callbacks. ObserveHiddenFilesListFirst reports selection mode, which sets hiddenMode, swaps the
 * add button for the bottom bar and rebuilds the menu; ObserveHiddenFilesListSecond reports the
 * selected count, which drives the toolbar title and both select-all boxes. System back, the
 * toolbar arrow and the home item all go through manageBackPress, which leaves selection mode
 * before it ever pops the screen.
 */
package com.dorvitra.hidemedia.apk.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel
import app.adapter.FileHiderListAdapter
import hidemedia.apk.ui.FileHiderApkClickListener
import hidemedia.apk.ui.FileHiderApkObserver
import hidemedia.apk.ui.HiltFileHiderApkFragmentBase
import app.resources2.IdResources
import app.resources2.LayoutIds
import res.MenuIds
import app.resources2.StringRes
import ui.FragmentHiddenDocsBinding
import utils.ToastUtils

class FileHiderApkFragment : HiltFileHiderApkFragmentBase(LayoutIds.fragment_filehiderapk) {

    /* ----------------------------------------------------------------------- */
    /* View-binding & basic state                                              */
    /* ----------------------------------------------------------------------- */
    private var _binding: FragmentHiddenDocsBinding? = null
    /**
     * Null before onViewCreated builds it and after onDestroyView clears it, so every use goes
     * through safe calls.
     */
    val binding get() = _binding

    /**
     * Held outside the binding so observers and menu handlers can reach them; onDestroyView nulls
     * these together with the binding so none of them outlives the view.
     */
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var adapter: FileHiderListAdapter? = null
    @JvmField var noFilesLayout: LinearLayout? = null
    /**
     * True while the adapter is in selection mode; ObserveHiddenFilesListFirst sets it,
     * manageBackPress clears it, and it decides what back does and which menu items
     * onPrepareOptionsMenu shows.
     */
    @JvmField var hiddenMode = false

    /**
     * Scoped to the activity, so the lists and staged selection survive this fragment's view being
     * rebuilt and are shared with any other fragment in that activity that asks for the same view
     * model.
     */
    val viewModel: FileHiderApkViewModel by activityViewModels()

    /* ----------------------------------------------------------------------- */
    /* Selection / UI helpers                                                  */
    /* ----------------------------------------------------------------------- */
    fun setSelectionMode(isSelectionMode: Boolean) {
        // Selection mode swaps the add button for the bottom action bar; the safe calls make this
        // do nothing once the binding is gone.
        val bottomLl = binding?.rlBottomLayout
        val addIcon  = binding?.addIconApk
        if (isSelectionMode) {
            bottomLl?.visibility = View.VISIBLE
            addIcon?.visibility  = View.GONE
        } else {
            bottomLl?.visibility = View.GONE
            addIcon?.visibility  = View.VISIBLE
        }
    }

    /* ----------------------------------------------------------------------- */
    /* Fragment lifecycle                                                      */
    /* ----------------------------------------------------------------------- */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(MenuIds.hider_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        recyclerView = null
        noFilesLayout = null
        adapter = null
    }

    /**
     * Each handled item returns true so the event stops here; other ids fall through to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {

        android.R.id.home      -> { manageBackPress(); true }

        IdResources.action_info -> {
            activity?.let {
                viewModel.showWarningPrompt(it)
            }
            true
        }

        IdResources.action_delete -> {
            // Before the first list emission selectedPaths is null and counts as no selection.
            val count = selectedPaths?.size ?: 0
            if (count > 0) {
                activity?.let { act ->
                    selectedPaths?.let { list ->
                        viewModel.selectedPathsList.value = list
                        viewModel.showDeletePrompt(act)
                    }
                }
            } else showSelectFilesToast()
            true
        }

        IdResources.action_share -> {
            val count = selectedPaths?.size ?: 0
            // Same empty-selection rule as delete, but the paths go straight to shareApk instead
            // of being staged in selectedPathsList.
            if (count > 0) {
                selectedPaths?.let { paths ->
                    viewModel.shareApk(paths)
                }
            } else showSelectFilesToast()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // ObserveHiddenFilesListFirst invalidates the menu on every selection-mode change, so this
        // runs again; in selection mode the overflow item is shown and the info item hidden.
        if (hiddenMode) {
            menu.findItem(IdResources.overflowMenu).isVisible = true
            menu.findItem(IdResources.action_info).isVisible  = false
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* -------------------------------------------------------------- */
        /* Bind views                                                     */
        /* -------------------------------------------------------------- */
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up under the fragment's root, and a missing one throws at
        // once with its resource name instead of leaving a null in the binding.
        val addIconApk  = ViewBindings.findChildViewById<FloatingActionButton>(view, IdResources.add_icon_apk)
            ?: throw missingView(IdResources.add_icon_apk)
        val btUnhide    = ViewBindings.findChildViewById<RelativeLayout>(view, IdResources.bt_unhide)
            ?: throw missingView(IdResources.bt_unhide)
        val cbSelectAll = ViewBindings.findChildViewById<AppCompatCheckBox>(view, IdResources.cb_select_all)
            ?: throw missingView(IdResources.cb_select_all)
        val centerDiv   = ViewBindings.findChildViewById<TextView>(view, IdResources.center_div)
            ?: throw missingView(IdResources.center_div)
        val ivDotArrow  = ViewBindings.findChildViewById<AppCompatImageView>(view, IdResources.iv_dot_arrow)
            ?: throw missingView(IdResources.iv_dot_arrow)
        val noFilesTxt  = ViewBindings.findChildViewById<LinearLayout>(view, IdResources.no_files_text)
            ?: throw missingView(IdResources.no_files_text)
        val rlBottom    = ViewBindings.findChildViewById<RelativeLayout>(view, IdResources.rl_bottom_layout)
            ?: throw missingView(IdResources.rl_bottom_layout)
        val rvApk       = ViewBindings.findChildViewById<RecyclerView>(view, IdResources.rv_apk)
            ?: throw missingView(IdResources.rv_apk)
        val tvSelectAll = ViewBindings.findChildViewById<TextView>(view, IdResources.tv_selectallText)
            ?: throw missingView(IdResources.tv_selectallText)

        // The root view must be a RelativeLayout or this cast throws.
        _binding = FragmentHiddenDocsBinding(
            view as RelativeLayout, addIconApk, btUnhide, cbSelectAll,
            centerDiv, ivDotArrow, noFilesTxt, rlBottom, rvApk, tvSelectAll, 0
        )

        /* -------------------------------------------------------------- */
        /* Toolbar setup                                                  */
        /* -------------------------------------------------------------- */
        toolbar.visibility = View.VISIBLE
        // Assumes the host is MainActivity; the toolbar's select-all row starts hidden.
        val activity = getActivity() as MainActivity
        activity.getToolbar().findViewById<RelativeLayout>(IdResources.rlSelectAll).visibility = View.GONE

        /* -------------------------------------------------------------- */
        /* LiveData observers                                             */
        /* -------------------------------------------------------------- */
        // An unhide tells the user the files are visible again.
        viewModel.fileHideUnHideDone.observe(viewLifecycleOwner, FileHiderApkObserver(this, 0))
        // Redraws the rows after the delete handler stages paths into this LiveData.
        viewModel.selectedPathsList.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        // Hidden files list: rebuilds the adapter with the long-click and selection-count callbacks
        viewModel.hiddenApkList.observe(viewLifecycleOwner) { list ->
            // A new list (after an unhide or a delete) leaves selection mode, as back does.
            if (hiddenMode) manageBackPress()
            // A new adapter per emission drops the old selection; the two callbacks feed selection
            // mode and selected count back into this fragment, and the type tag matches the one
            // passed to getHiddenFilesList.
            adapter = FileHiderListAdapter().apply {
                setData(emptyList(), emptyList(), list ?: emptyList(), ObserveHiddenFilesListFirst(this@FileHiderApkFragment), ObserveHiddenFilesListSecond(this@FileHiderApkFragment), "APK_FILES")
            }
            recyclerView?.adapter = adapter
            noFilesLayout?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        /* -------------------------------------------------------------- */
        /* RecyclerView setup                                             */
        /* -------------------------------------------------------------- */
        noFilesLayout = view.findViewById(IdResources.no_files_text)
        // These fields are set after the observers above are registered, which works because
        // LiveData only delivers once the view lifecycle is started, after onViewCreated returns.
        recyclerView  = view.findViewById(IdResources.rv_apk)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and back goes to
        // other handlers again.
        getActivity()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    manageBackPress()
                }
            })

        toolbar.setNavigationOnClickListener { manageBackPress() }

        // Starts with the empty placeholder and no bottom bar until the first list emission
        // decides.
        showSelectFilesPlaceholder()

        // Starts the load whose result arrives through the hiddenApkList observer.
        viewModel.getHiddenFilesList("APK_FILES")

        /* -------------------------------------------------------------- */
        /* FAB click                                                      */
        /* -------------------------------------------------------------- */
        binding?.addIconApk?.setOnClickListener(FileHiderApkClickListener(this, 1))

        /* -------------------------------------------------------------- */
        /* Bottom bar buttons                                             */
        /* -------------------------------------------------------------- */
        binding?.btUnhide?.setOnClickListener(FileHiderApkClickListener(this, 2))

        // Each select-all box selects or clears every row by its own state.
        binding?.cbSelectAll?.setOnClickListener(FileHiderApkClickListener(this, 3))
        selectAllCheckBox.setOnClickListener(FileHiderApkClickListener(this, 4))
    }

    /* ----------------------------------------------------------------------- */
    /* Helper getters                                                          */
    /* ----------------------------------------------------------------------- */
    val selectAllCheckBox: AppCompatCheckBox
        get() {
            // Looked up in the activity's toolbar on every call, so it is a different view from
            // binding.cbSelectAll despite the shared id; the cast fails if the fragment is not
            // attached to a MainActivity.
            val act = activity as MainActivity
            return act.getToolbar().findViewById<AppCompatCheckBox>(IdResources.cb_select_all)
        }

    private val selectAllText: TextView
        get() {
            val act = activity as MainActivity
            return act.getToolbar().findViewById<TextView>(IdResources.tv_selectallText)
        }

    /**
     * Null until the first list emission creates an adapter, and again after onDestroyView.
     */
    private val selectedPaths: List<String>?
        get() = adapter?.selectedPaths

    val toolbar: Toolbar
        get() {
            val act = activity as MainActivity
            return act.getToolbar()
        }

    /* ----------------------------------------------------------------------- */
    /* Internal convenience functions                                          */
    /* ----------------------------------------------------------------------- */
    fun setAdapterAllSelected(value: Boolean) {
        adapter?.selectAll(value)
    }

    private fun sendShareAndDeleteAction() {
    }

    /** Before the list arrives: the empty-list placeholder and no selection controls. */
    private fun showSelectFilesPlaceholder() {
        noFilesLayout?.visibility = View.VISIBLE
        setSelectionMode(false)
    }

    fun showSelectFilesToast() {
        context?.let {
            ToastUtils.showToast(it, getString(StringRes.select_files))
        }
    }

    /**
     * Turns the adapter's selection mode on or off.
     */
    fun setAdapterSelectionMode(selectionOn: Boolean) {
        adapter?.setSelectionMode(selectionOn)
    }

    /**
     * Update the Select-All text in the bottom bar and in the toolbar overlay.
     */
    fun updateSelectAllText(selectionOn: Boolean) {
        // selectionOn means every row is selected, so the label offers the reverse, unselect all;
        // the bottom bar and toolbar copies are kept alike.
        if (selectionOn) {
            binding?.tvSelectallText?.text = getString(StringRes.unselect_all)
            selectAllText.text = getString(StringRes.unselect_all)
        } else {
            binding?.tvSelectallText?.text = getString(StringRes.select_all)
            selectAllText.text = getString(StringRes.select_all)
        }
    }

    /**
     * Unified “back” behaviour that lives in exactly one place.
     * If the fragment is in hidden (select) mode, clear the flag and reset the adapter's
     * selection state. Otherwise pop the back stack once the fragment is started.
     */
    fun manageBackPress() {
        // The first back in selection mode only leaves it and clears the checks; a later back
        // leaves the screen.
        if (hiddenMode) {
            hiddenMode = false
            setAdapterSelectionMode(false)
            setAdapterAllSelected(false)
            return
        }
        // launchWhenStarted suspends until the fragment is at least started, so the pop never runs
        // while it is stopped.
        lifecycleScope.launchWhenStarted {
            findNavController().popBackStack()
        }
    }


}
