/*
 * Shows the user's hidden audio files in a list and lets them pick some to unhide, delete or
 * share. Loading starts in onViewCreated with viewModel.getHiddenFilesList("AUDIO_FILES"). Each
 * hiddenAudioList emission builds a new FileHiderListAdapter, handing it onlongClick and
 * selectedSize as callbacks. Those callbacks drive the selectionMode flag, the toolbar title, the
 * select-all checkbox and the bottom bar. Actions read the adapter's selectedPaths and pass them
 * to the activity-scoped view model, whose fileHideUnHideDone and fileIsDeleted LiveData then
 * remove the affected rows. The toolbar and its select-all controls belong to MainActivity, so
 * this fragment only works inside that activity.
 */
package com.dorvitra.hidemedia.audio.fragment

import app.adapter.FileHiderListAdapter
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.audio.hidden.HiltFileHiderAudioFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel
import databinding.FileHiderAudioBinding
import utils.ToastUtils
import app.audio.hidden.AudioClickHandler
import app.audio.hidden.AudioObserver

class FileHiderAudioFragment : HiltFileHiderAudioFragment(R.layout.fragment_filehideraudio) {

    /**
     * Built by hand in onViewCreated and set back to null in onDestroyView, so every use goes
     * through a safe call.
     */
    @JvmField var binding: FileHiderAudioBinding? = null

    /**
     * Scoped to the hosting activity, so the same instance and its LiveData outlive this
     * fragment's view.
     */
    val viewModel: FileHiderAudioViewModel by activityViewModels()

    /**
     * A flag to determine whether selection mode is currently active.
     */
    @JvmField var selectionMode = false

    @JvmField var recyclerView: RecyclerView? = null

    @JvmField var adapter: FileHiderListAdapter? = null

    @JvmField var noFilesLayout: LinearLayout? = null

    /**
     * Called when the fragment is first created.
     * Enables options menu handling for the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the options-menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Inflates the hider menu with the menu inflater of the hosting activity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Uses the activity's inflater, not the one passed in, and does nothing while the fragment
        // is detached.
        activity?.menuInflater?.inflate(R.menu.hider_menu, menu)
    }

    /**
     * Called when the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Release the binding instance to avoid memory leaks
        binding = null
    }

    /**
     * Handles click events on menu items in the toolbar.
     *
     * @param item The clicked menu item.
     * @return True if the event is handled, otherwise the result of the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                manageBackPress()
                return true
            }

            R.id.action_info -> {
                activity?.let { act ->
                    viewModel.showWarningPrompt(act)
                }
                return true
            }

            R.id.action_delete -> {
                // Delete does not remove anything here: it stores the selection in
                // selectedPathsList and asks the view model for a prompt, and the result comes
                // back through fileIsDeleted.
                if (getSelectedPaths()?.size!! > 0) {
                    activity?.let { act ->
                        getSelectedPaths()?.let {
                            viewModel.selectedPathsList.value = it
                            viewModel.showDeletePrompt(act)
                        }
                    }
                } else {
                    showSelectFilesToast()
                }
                return true
            }

            R.id.action_share -> {
                if (getSelectedPaths()?.size!! > 0) {
                    getSelectedPaths()?.let {
                        viewModel.shareAudio(it)
                    }
                } else {
                    showSelectFilesToast()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Prepares options menu for display.
     * Controls visibility of specific menu items based on the current selection mode.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // onlongClick calls invalidateOptionsMenu, so this runs again after each change of
        // selectionMode.
        if (selectionMode) {
            menu.findItem(R.id.overflowMenu).isVisible = true
            menu.findItem(R.id.action_info).isVisible = false
        }
    }

    /**
     * Called when the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Called after the view has been created.
     * Binds the layout's views and observes the [FileHiderAudioViewModel]'s hidden audio data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a required child of the layout and fails with the missing view's resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addIconAudio = requireChild<FloatingActionButton>(R.id.add_icon_audio)
        val btUnhide = requireChild<RelativeLayout>(R.id.bt_unhide)
        val cbSelectAll = requireChild<AppCompatCheckBox>(R.id.cb_select_all)
        val centerDiv = requireChild<TextView>(R.id.center_div)
        val ivDotArrow = requireChild<AppCompatImageView>(R.id.iv_dot_arrow)
        val noFilesText = requireChild<LinearLayout>(R.id.no_files_text)
        val rlBottomLayout = requireChild<RelativeLayout>(R.id.rl_bottom_layout)
        val rvAudio = requireChild<RecyclerView>(R.id.rv_audio)
        val topView = requireChild<View>(R.id.top_view)
        val tvSelectallText = requireChild<TextView>(R.id.tv_selectallText)
        // The root view must be a RelativeLayout, or the cast throws ClassCastException.
        binding = FileHiderAudioBinding(
            view as RelativeLayout,
            addIconAudio,
            btUnhide,
            cbSelectAll,
            centerDiv,
            ivDotArrow,
            noFilesText,
            rlBottomLayout,
            rvAudio,
            topView,
            tvSelectallText,
            0
        )
        toolbar.visibility = View.VISIBLE

        // LiveData dispatches only once the view lifecycle is STARTED, which is after
        // onViewCreated, so recyclerView and noFilesLayout are assigned by the time this runs. An
        // empty or null list only swaps visibility and keeps the old adapter.
        viewModel.hiddenAudioList.observe(viewLifecycleOwner) { filesList ->
            if (filesList.isNullOrEmpty()) {
                recyclerView?.visibility = View.GONE
                noFilesLayout?.visibility = View.VISIBLE
                return@observe
            }
            // Runs before the new adapter exists. If no adapter exists yet, itemCount is null, so
            // 0 == null is false and the select-all checkbox is left unchecked.
            selectedSize(0)
            // A fresh adapter on every emission drops any previous selection.
            adapter = FileHiderListAdapter().apply {
                setData(filesList, emptyList(), emptyList(), ::onlongClick, ::selectedSize, "AUDIO_FILES")
            }
            recyclerView?.adapter = adapter
            recyclerView?.visibility = View.VISIBLE
            noFilesLayout?.visibility = View.GONE
        }

        // An unhide also tells the user the files are visible again.
        viewModel.fileHideUnHideDone.observe(viewLifecycleOwner, AudioObserver(this, 2))
        viewModel.fileHideUnHideDone.observe(viewLifecycleOwner) { fileHideunHideDone ->
            fileHideunHideDone?.let { done ->
                if (done) {
                    // Removes the rows whose paths are still in the adapter's selection, then
                    // turns the adapter's selection mode off.
                    adapter?.removeDeletedItems(getSelectedPaths() ?: listOf())
                    setAllItemsSelected(false)
                }
            }
        }

        viewModel.fileIsDeleted.observe(viewLifecycleOwner) { fileIsDeleted ->
            fileIsDeleted?.let { isDeleted ->
                if (isDeleted) {
                    // Unlike the unhide path, deletion also clears the adapter's select-all state.
                    adapter?.removeDeletedItems(getSelectedPaths() ?: listOf())
                    setAdapterSelectionMode(false)
                    setAllItemsSelected(false)
                }
            }
        }

        noFilesLayout = view.findViewById(R.id.no_files_text)

        recyclerView = view.findViewById(R.id.rv_audio)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        initViews()
        // Results arrive through the hiddenAudioList observer above.
        viewModel.getHiddenFilesList("AUDIO_FILES")


        // Bound to viewLifecycleOwner, so the callback is removed with the view. Back in selection
        // mode leaves the mode instead of the screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                manageBackPress()
            }
        })



        toolbar.setNavigationOnClickListener {
            manageBackPress()
        }

        binding?.addIconAudio?.setOnClickListener(AudioClickHandler(this, 1))
        binding?.btUnhide?.setOnClickListener {
            activity?.let { act ->
                if ((getSelectedPaths()?.size ?: 0) > 0) {
                    getSelectedPaths()?.let {
                        viewModel.setUnhidePathList(it, "AUDIO_FILES")
                    }
                } else {
                    showSelectFilesToast()
                }
            }
        }
        // Both checkboxes use R.id.cb_select_all. The binding's one is found in the fragment's
        // layout, the getter's in MainActivity's toolbar, and each gets its own listener.
        binding?.cbSelectAll?.setOnClickListener(AudioClickHandler(this, 3))
        selectAllCheckBox.setOnClickListener {
            // CompoundButton toggles isChecked before calling the listener, so this is the new
            // state. Example: checking with 5 rows selects all, then selectedSize(5) sets the
            // title from media_selected with 5.
            selectAllCheckBox.isChecked.let { checked ->
                if (checked) {
                    adapter?.selectAll(true)
                    selectedSize(adapter?.itemCount ?: 0)
                    updateSelectAllLabel(true)
                } else {
                    adapter?.selectAll(false)
                    updateSelectAllLabel(false)
                    selectedSize(0)
                }
            }
        }
    }

    /**
     * Called by the adapter with the current count. Zero restores the plain title and button
     * background, and any other count shows the selected ones. The checkboxes and label follow
     * whether the count equals itemCount: 2 of 5 leaves them unchecked with "select all", while 5
     * of 5 checks them and shows "unselect all".
     */
    fun selectedSize(selectedItemsSize: Int) {
        if (selectedItemsSize == 0) {
            toolbar.title = getString(R.string.hidden_audios)
            binding?.btUnhide?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.button_round_bg) }
        } else {
            toolbar.title = getString(R.string.media_selected, selectedItemsSize)
            binding?.btUnhide?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.button_round_selected_bg) }
        }
        binding?.cbSelectAll?.isChecked = selectedItemsSize == adapter?.itemCount
        selectAllCheckBox.isChecked = selectedItemsSize == adapter?.itemCount
        updateSelectAllLabel(selectedItemsSize == adapter?.itemCount)
    }

    /**
     * These getters look the view up on every access. The cast throws when the activity is not a
     * MainActivity, including when it is null.
     */
    val selectAllCheckBox: AppCompatCheckBox
        get() = (activity as MainActivity).toolbar.findViewById(R.id.cb_select_all)

    private val selectAllLayout: RelativeLayout
        get() = (activity as MainActivity).toolbar.findViewById(R.id.rlSelectAll)

    private val selectAllText: TextView
        get() = (activity as MainActivity).toolbar.findViewById(R.id.tv_selectallText)


    /**
     * Null until the first non-empty list has built an adapter.
     */
    private fun getSelectedPaths() = adapter?.selectedPaths

    val toolbar: Toolbar
        get() = (activity as MainActivity).toolbar

    /**
     * Keeps the fragment's label and the toolbar's label in step.
     */
    fun updateSelectAllLabel(selectAll: Boolean) {
        if (selectAll) {
            binding?.tvSelectallText?.text = getString(R.string.unselect_all)
            selectAllText.text = getString(R.string.unselect_all)
        } else {
            binding?.tvSelectallText?.text = getString(R.string.select_all)
            selectAllText.text = getString(R.string.select_all)
        }
    }

    /**
     * Only forwards the flag to the adapter's setSelectionMode, and does nothing without an
     * adapter.
     */
    fun setAllItemsSelected(isSelected: Boolean) {
        adapter?.apply {
            setSelectionMode(isSelected)
        }
    }

    // Function to handle back press logic
    fun manageBackPress() {
        if (selectionMode) {
            // Exit selection mode
            selectionMode = false
            // Clears the adapter's selected positions and paths before its selection mode is
            // switched off.
            adapter?.selectedPositions?.clear()
            adapter?.selectedPaths?.clear()
            setAllItemsSelected(false)
            setAdapterSelectionMode(false)
        } else {
            // Leave the screen
            lifecycleScope.launchWhenResumed {
                findNavController().popBackStack()
            }
        }
    }

    fun setAdapterSelectionMode(isEnabled: Boolean) {
        // Selects or clears every row in the adapter.
        adapter?.selectAll(isEnabled)
    }

    fun onlongClick(isEnabled: Boolean) {
        // Order matters: selectionMode must already hold the new value when invalidateOptionsMenu
        // makes onPrepareOptionsMenu run.
        showSelectionControls(isEnabled)
        selectionMode = isEnabled
        activity?.invalidateOptionsMenu()
    }

    private fun showSelectionControls(isEnabled: Boolean) {
        // The select-all bar and bottom bar appear together while the add button hides, and the
        // reverse when selection mode is off.
        if (isEnabled) {
            selectAllLayout.visibility = View.VISIBLE
            binding?.rlBottomLayout?.visibility = View.VISIBLE
            binding?.addIconAudio?.visibility = View.GONE
        } else {
            selectAllLayout.visibility = View.GONE
            binding?.rlBottomLayout?.visibility = View.GONE
            binding?.addIconAudio?.visibility = View.VISIBLE
        }
    }

    /** The screen's state outside selection mode: bottom bar hidden, add button shown. */
    private fun initViews() {
        showSelectionControls(false)
        toolbar.title = getString(R.string.hidden_audios)
    }

    private fun showSelectFilesToast() {
        // No toast is shown while the fragment is detached.
        context?.let {
            ToastUtils.showToast(it, getString(R.string.select_files))
        }
    }

    /** The adapter's callbacks: selection mode on or off, and the selection count. */
    @JvmField val onSelectionMode: (Boolean) -> Unit = ::onlongClick
    @JvmField val onSelectedCount: (Int) -> Unit = ::selectedSize

    companion object {
        const val defaultIndex = 0
    }
}
