/*
 * Shows hidden images in a three-column grid and runs a selection mode over them for delete, share
 * and unhide. The adapter reports changes through onSelectionMode and onSelectedCount, which
 * switch the bottom bar, store selectionMode, rebuild the options menu and refresh the toolbar
 * title and both select-all controls. onViewCreated builds the binding by hand, registers the view
 * model's LiveData observers and then asks for the image list. The toolbar and its select-all
 * widgets belong to the host MainActivity and are looked up on every access. Back, from the system
 * or the home item, first leaves selection mode and otherwise navigates up.
 */
package com.dorvitra.hidemedia.image.fragment

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.FileHiderAdapter
import app.hide.image.HiltFileHiderImageFragmentBase
import decoration.GridSpacingItemDecoration
import app.resources2.DrawableIds
import app.resources2.IdResources
import app.resources2.LayoutIds
import res.MenuIds
import app.resources2.StringRes
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvitra.hidemedia.MainActivity
import databinding.FileHiderImageBinding
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel
import utils.ToastUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.NavHostFragment
import app.hide.image.FileHiderClickListener
import app.hide.image.FileHiderObserver

class FileHiderImageFragment :
        HiltFileHiderImageFragmentBase(LayoutIds.fragment_filehiderimage) {


    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through a safe call and
     * becomes a no-op while no view exists.
     */
    @JvmField var binding: FileHiderImageBinding? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var adapter: FileHiderAdapter? = null
    @JvmField var noFilesLayout: LinearLayout? = null
    /**
     * Scoped to the activity, so the list and prompt state are shared with anything else in the
     * same activity that asks for this view model.
     */
    val viewModel: FileHiderImageViewModel by activityViewModels()
    /**
     * Read by onPrepareOptionsMenu and manageBackPress; onlongClick sets it and manageBackPress
     * clears it.
     */
    @JvmField var selectionMode = false

    /**
     * These getters cast the host to MainActivity and search its toolbar on every read, so they
     * need the fragment attached to a MainActivity whose toolbar holds these ids.
     */
    private val selectAllText: TextView
        get() = (activity as MainActivity).toolbar.findViewById(IdResources.tv_selectallText)

    val selectAllCheckBox: AppCompatCheckBox
        get() = (activity as MainActivity).toolbar.findViewById(IdResources.cb_select_all)

    private val selectAllLayout: RelativeLayout
        get() = (activity as MainActivity).toolbar.findViewById(IdResources.rlSelectAll)

  /**
   * Keeps two labels in step: the one inside this fragment's layout and the one in the activity
   * toolbar.
   */
  fun updateSelectAllText(allSelected: Boolean) {
        if (allSelected) {
            binding?.tvSelectallText?.text=getString(StringRes.unselect_all)
            selectAllText.text = getString(StringRes.unselect_all)
        } else {
            binding?.tvSelectallText?.text=getString(StringRes.select_all)
            selectAllText.text = getString(StringRes.select_all)
        }
    }


    val toolbar: Toolbar
        get() = (activity as MainActivity).toolbar

    /**
     * The bottom action bar and the add button are never shown together; the toolbar's select-all
     * group follows the bottom bar.
     */
    fun updateBottomBar(show: Boolean) {
        if (show) {
            selectAllLayout.visibility = View.VISIBLE
            binding?.rlBottomLayout?.visibility = View.VISIBLE
            binding?.addIcon?.visibility = View.GONE
        } else {
            selectAllLayout.visibility = View.GONE
            binding?.rlBottomLayout?.visibility = View.GONE
            binding?.addIcon?.visibility = View.VISIBLE
        }
    }

    /** The adapter's callbacks: selection mode on or off, and the selection count. */
    @JvmField val onSelectionMode: (Boolean) -> Unit = ::onlongClick
    @JvmField val onSelectedCount: (Int) -> Unit = ::selectedSize

    /**
     * The flag is set before invalidateOptionsMenu so that the rebuilt menu's onPrepareOptionsMenu
     * reads the new selection mode.
     */
    private fun onlongClick(isLongClick: Boolean) {
        Log.d("TAG", "onlongClick: " + isLongClick)
        updateBottomBar(isLongClick)
        selectionMode = isLongClick
        // Trigger menu visibility update
        activity?.invalidateOptionsMenu()
    }

    /**
     * Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
     * invoked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Inflates hider_menu through the activity's menuInflater rather than the inflater passed in.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(MenuIds.hider_menu, menu)
    }

     /**
      * The fragment can outlive its view, so dropping the binding lets the old view hierarchy be
      * released.
      */
     override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Handled items return true to consume the event; any other id falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d("TAG", "onOptionsItemSelected: " + "0000")

        when (item.itemId) {
            android.R.id.home -> {
                manageBackPress()
                return true
            }
            // The prompt is shown only while an activity is attached.
            IdResources.action_info -> {
                activity?.let { _ ->
                    viewModel.showWarningPrompt(requireActivity())
                }
                return true
            }

            // The selected paths are written to the view model's selectedPathsList before the
            // delete prompt is shown; with nothing selected a toast is shown instead and no prompt
            // appears.
            IdResources.action_delete -> {
                val selectedPaths = selectedPathList
                val size = selectedPaths!!.size
                if (size > 0) {
                    activity?.let { _ ->
                        selectedPathList?.let { paths ->
                            viewModel.selectedPathsList.value = paths
                            viewModel.showDeletePrompt(requireActivity())
                        }
                    }
                } else {
                    showSelectFilesToast()
                }
                return true
            }

            // Unlike delete, the paths go straight to shareImage with no prompt; an empty
            // selection only shows the toast.
            IdResources.action_share -> {
                val selectedPaths = selectedPathList
                if (selectedPaths!!.size > 0) {
                    selectedPathList?.let { paths ->
                        viewModel.shareImage(paths)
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
     * Visibility is changed only when selectionMode is true: the overflow item is shown and the
     * info item hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        if (selectionMode) {
            menu.findItem(IdResources.overflowMenu).isVisible = true
            menu.findItem(IdResources.action_info).isVisible = false
        }
    }


    override fun onResume() {
        super.onResume()

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the layout views; the first missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addIcon = requireChild<FloatingActionButton>(IdResources.add_icon)
        val btUnhide = requireChild<RelativeLayout>(IdResources.bt_unhide)
        val cbSelectAll = requireChild<AppCompatCheckBox>(IdResources.cb_select_all)
        // The layout's root must be a RelativeLayout, or this cast throws.
        val rootLayout = view as RelativeLayout
        val ivDotArrow = requireChild<AppCompatImageView>(IdResources.iv_dot_arrow)
        val noFilesText = requireChild<LinearLayout>(IdResources.no_files_text)
        val rlBottomLayout = requireChild<RelativeLayout>(IdResources.rl_bottom_layout)
        val rvImage = requireChild<RecyclerView>(IdResources.rv_image)
        val topView = requireChild<View>(IdResources.top_view)
        val tvSelectallText = requireChild<TextView>(IdResources.tv_selectallText)
        // The root layout is passed both as the binding's root and as a second constructor
        // argument.
        binding = FileHiderImageBinding(
            rootLayout, addIcon, btUnhide, cbSelectAll, rootLayout, ivDotArrow,
            noFilesText, rlBottomLayout, rvImage, topView, tvSelectallText
        )

        toolbar.visibility = View.VISIBLE

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with the next view.
        viewModel.hiddenImageList.observe(viewLifecycleOwner, FileHiderObserver(this, 0))
        // The view model reloads the list after a hide, unhide or delete; these clear the
        // selection, and an unhide tells the user.
        viewModel.fileHideUnHideDone.observe(viewLifecycleOwner, FileHiderObserver(this, 1))
        viewModel.isFileDeleted.observe(viewLifecycleOwner, FileHiderObserver(this, 2))


        // Initialize views
        noFilesLayout = view.findViewById(IdResources.no_files_text)
        // A GridLayoutManager with span count 3 lays the items out in three columns, and
        // GridSpacingItemDecoration receives a spacing of 6.
        recyclerView = view.findViewById(IdResources.rv_image)

        // Setup RecyclerView
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        recyclerView?.addItemDecoration(GridSpacingItemDecoration(6))

        initBaseViews()


        // The load is requested only after the observers above exist, so the list they receive
        // fills the grid.
        viewModel.getHiddenFilesList("IMAGE_FILES")

        // BACK BUTTON (system back)
        (activity as? ComponentActivity)?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    manageBackPress()
                }
            })

//         TOP BAR BACK BUTTON
        toolbar.setNavigationOnClickListener(FileHiderClickListener(this, 0))

//         ADD ICON CLICK
        binding?.addIcon?.setOnClickListener(FileHiderClickListener(this, 1))

//         UNHIDE BUTTON CLICK
        binding?.btUnhide?.setOnClickListener(FileHiderClickListener(this, 2))

//         SELECT ALL CHECKBOX
        // The click listener runs after the checkbox has toggled, so isChecked is already the new
        // state.
        binding?.cbSelectAll?.setOnClickListener(FileHiderClickListener(this, 3))

         // TOOLBAR SELECT ALL CHECKBOX

        selectAllCheckBox.setOnClickListener(FileHiderClickListener(this, 4))

    }

    /**
     * In selection mode, back clears every selection and turns selection mode off without leaving
     * the screen; only a second back press navigates up.
     */
    fun manageBackPress() {
        Log.d("jhgbfv","j,hng "+selectionMode)
        if (selectionMode) {
            selectionMode = false
            // Deselecting happens before selection mode is turned off.
            selectAllInAdapter(false)
            setAdapterSelectionMode(false)
        } else {
            NavHostFragment.findNavController(this).navigateUp()

        }
    }

    /**
     * Sets the adapter's selectMode, passes the same flag to its onItemClick callback, then
     * redraws every item so each row picks up the new mode.
     */
    fun setAdapterSelectionMode(enable: Boolean) {
        adapter?.apply {
            selectMode = enable
            onItemClick?.invoke(enable)
            notifyDataSetChanged()
        }
    }

    /**
     * Does nothing when no adapter is set.
     */
    fun selectAllInAdapter(select: Boolean) {
        adapter?.setAllSelected(select)
    }

    /**
     * Null when no adapter is set.
     */
    private val selectedPathList: List<String>?
        get() = adapter?.selectedPaths

    /**
     * The title and unhide button background depend on whether anything is selected. For example,
     * 3 of 10 selected gives the media_selected title formatted with 3, the selected background
     * and both checkboxes unchecked; 10 of 10 checks both boxes and shows unselect_all. With no
     * adapter the item count is null, so the comparison is false and the boxes are unchecked.
     */
    fun selectedSize(selectedSize: Int) {
        if (selectedSize == 0) {
            toolbar.title = getString(StringRes.hidden_photos).also {
                binding?.btUnhide?.background =
                    context?.let { it1 -> AppCompatResources.getDrawable(it1, DrawableIds.button_round_bg) }
            }
        } else {
            toolbar.title = getString(StringRes.media_selected, selectedSize).also {
                binding?.btUnhide?.background =
                    context?.let { it1 -> AppCompatResources.getDrawable(it1, DrawableIds.button_round_selected_bg) }
            }
        }

        Log.d(
            "TAG",
            "selectedSize: $selectedSize  " + adapter?.getItemCount()
        )



        toolbar
        // With an empty list a count of 0 equals the item count of 0, so both boxes end up checked
        // and the label reads unselect_all.
        binding?.cbSelectAll?.isChecked = selectedSize == adapter?.getItemCount()
        selectAllCheckBox.isChecked = selectedSize == adapter?.getItemCount()
        updateSelectAllText(selectedSize == adapter?.getItemCount())

    }

    /** The screen's state outside selection mode: bottom bar hidden, add button shown. */
    private fun initBaseViews() {
        updateBottomBar(false)
        toolbar.title = getString(StringRes.hidden_photos)
    }

    /**
     * Skipped when the fragment is not attached to a context.
     */
    private fun showSelectFilesToast() {
        context?.let {
            ToastUtils.showToast(
                it,
                getString(StringRes.select_files)
            )
        }
    }

}
