/*
 * Shows the hidden videos in a three-column grid and lets the user select some of them to unhide,
 * delete or share. Data arrives through three LiveData fields of the activity-scoped
 * FileHiderVideoViewModel, each observed by a HideVideoObserver tagged with one of the companion
 * constants, while clicks go to HideVideoClickListener instances with an integer code. hiddenMode
 * marks selection mode: onlongClick sets it and refreshes the menu, handleBack clears it, and
 * onResume reloads the list only while it is false. The toolbar, select-all row and checkbox come
 * from MainActivity's toolbar, so the fragment must be hosted by MainActivity.
 */
package com.dorvitra.hidemedia.video.fragment

import app.adapter.FileHiderAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel
import databinding.FragmentFileHiderVideoBinding
import decoration.GridSpacingItemDecoration
import app.hilt.fragment.HideVideoClickListener
import app.hilt.fragment.HideVideoObserver
import app.hilt.fragment.HiltVideoFragmentBase
import utils.ToastUtils

class FileHiderVideoFragment : HiltVideoFragmentBase(R.layout.fragment_filehidervideo) {
    /**
     * Scoped to the activity, so any fragment of the same activity asking for this type gets the
     * same instance, and it outlives this fragment's view.
     */
    val viewModel: FileHiderVideoViewModel by activityViewModels()
    /**
     * Non-null only between onViewCreated and onDestroyView; every use goes through ?. so calls
     * after the view is gone do nothing.
     */
    @JvmField var binding: FragmentFileHiderVideoBinding? = null

    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Holds the selection state read here through selectedPaths, itemCount and setAllSelected;
     * while it is null, those lookups yield null and select calls do nothing.
     */
    @JvmField var adapter: FileHiderAdapter? = null

    @JvmField var noFilesLayout: LinearLayout? = null
    /**
     * True while items are being selected; it decides what back does, which menu items show and
     * whether onResume reloads.
     */
    @JvmField var hiddenMode: Boolean = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.hider_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                handleBack()
                true
            }

            R.id.action_info -> {
                activity?.let { activity ->
                    viewModel.showWarningPrompt(activity)
                }
                true
            }

            R.id.action_delete -> {
                // Requires a non-empty selection, otherwise only a toast is shown; the paths are
                // stored in the view model's selectedPathsList before showDeletePrompt is called.
                if (getSelectedPaths()?.size!! > 0) {
                    activity?.let { activity ->
                        getSelectedPaths()
                            ?.let { viewModel.selectedPathsList.value = it; viewModel.showDeletePrompt(activity) }
                    }
                } else showSelectFilesMessage()
                true
            }

            R.id.action_share -> {

                // Same empty-selection check as delete, but the paths go straight to shareVideo.
                if (getSelectedPaths()?.size!! > 0) {
                    getSelectedPaths()?.let { paths ->
                        viewModel.shareVideo(paths)
                    }
                } else showSelectFilesMessage()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Items are changed only while hiddenMode is true; otherwise they keep the visibility set
        // in hider_menu.
        if (hiddenMode == true) {
            menu.findItem(R.id.overflowMenu).isVisible = true
            menu.findItem(R.id.action_info).isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the video list with a progress dialog each time the fragment resumes, but not
        // during selection, so resuming in selection mode keeps the current list.
        if (hiddenMode == false) {
            showProgressDialog()
            viewModel.getHiddenFilesList("VIDEO_FILES")
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding =
            FragmentFileHiderVideoBinding.bind(view)
        // All three observers are bound to viewLifecycleOwner, so they are removed with the view
        // and not duplicated on the next onViewCreated; the constant passed is what distinguishes
        // the three.
        viewModel.hiddenVideoList.observe(
            viewLifecycleOwner,
            HideVideoObserver(
                this,
                HIDDEN_VIDEO_LIST
            )
        )
        viewModel.fileHideUnHideDone.observe(
            viewLifecycleOwner,
            HideVideoObserver(
                this,
                FILE_HIDE_UN_HIDE_DONE
            )
        )
        viewModel.isFileDeleted.observe(
            viewLifecycleOwner,
            HideVideoObserver(
                this,
                IS_FILE_DELETED
            )
        )
        toolbar.visibility = View.VISIBLE
        noFilesLayout = view.findViewById(R.id.no_files_text)
        recyclerView = view.findViewById(R.id.rv_video)
        // Three columns, with GridSpacingItemDecoration(6) spacing the cells.
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(6)
        )
        // Bound to viewLifecycleOwner so it is dropped with the view; enabled from the start, so
        // every system back press here goes to handleBack instead of the default navigation.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBack()
                    }
                })
        }
        toolbar.setNavigationOnClickListener(
            HideVideoClickListener(
                this,
                0
            )
        )

        // Each view gets a distinct code, 0 to 4, on the shared listener class; the layout's
        // cbSelectAll and the toolbar's selectAllCheckBox get separate codes.
        binding?.addIconVideo?.setOnClickListener(HideVideoClickListener(this, 1))
        binding?.btUnhide?.setOnClickListener(HideVideoClickListener(this, 2))
        binding?.cbSelectAll?.setOnClickListener(HideVideoClickListener(this, 3))
        selectAllCheckBox.setOnClickListener(HideVideoClickListener(this, 4))

    }

    /**
     * Keeps both select-all labels, the one in the binding and the one in the activity toolbar,
     * showing the same text.
     */
    fun updateSelectAllText(checked: Boolean) {
        binding?.tvSelectallText?.text =
            if (checked) resources.getString(R.string.unselect_all)
            else resources.getString(R.string.select_all)

        selectAllText.text =
            if (checked) resources.getString(R.string.unselect_all)
            else resources.getString(R.string.select_all)
    }

    /**
     * hiddenState true shows the select-all row and the bottom bar and hides the add button; false
     * reverses all three.
     */
    fun showSelectionViews(hiddenState: Boolean) {
        if (hiddenState) {
            selectAllLayout.visibility = View.VISIBLE
            binding?.rlBottomLayout?.visibility = View.VISIBLE
            binding?.addIconVideo?.visibility = View.GONE
        } else {
            selectAllLayout.visibility = View.GONE
            binding?.rlBottomLayout?.visibility = View.GONE
            binding?.addIconVideo?.visibility = View.VISIBLE
        }
    }

    /**
     * Views first, then the flag, then invalidateOptionsMenu, so onPrepareOptionsMenu reads the
     * new hiddenMode value.
     */
    fun onlongClick(hiddenState: Boolean) {
        showSelectionViews(hiddenState)
        hiddenMode = hiddenState
        activity?.invalidateOptionsMenu()
    }


    /**
     * Sets the adapter's mode, passes it to the adapter's onItemClick callback if one is set, and
     * redraws every item; nothing happens while adapter is null.
     */
    fun setSelectMode(selectMode: Boolean) {
        adapter?.apply {
            this.selectMode = selectMode
            this.onItemClick?.invoke(selectMode)
            notifyDataSetChanged()
        }
    }

    /**
     * In selection mode, back clears the selection and leaves the mode; the next back pops the
     * navigation back stack. Any exception from popBackStack is swallowed.
     */
    fun handleBack() {
        if (hiddenMode == true) {
            hiddenMode = false
            selectAllItems(false)
            setSelectMode(false)
        } else {
            try {
                findNavController().popBackStack()
            } catch (e: Exception) {
            }
        }
    }


    fun selectAllItems(selectAll: Boolean) {
        adapter?.apply {
            this.setAllSelected(selectAll)
        }
    }

    /**
     * With 5 items, size 5 checks both select-all boxes and shows the unselect text, while size 2
     * leaves them unchecked and titles the toolbar with media_selected for 2. Size 0 restores the
     * hidden_videos title and the plain unhide background. If adapter is null, comparing with a
     * null itemCount gives false, so the boxes are unchecked; with an empty adapter, size 0 equals
     * itemCount 0 and they are checked.
     */
    fun selectedSize(size: Int) {
        val cbSelectAll = binding?.cbSelectAll
        if (size == 0) {
            toolbar.title = resources.getString(R.string.hidden_videos)
            binding?.btUnhide?.background =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.button_round_bg) }
        } else {
            toolbar.title = resources.getString(R.string.media_selected, size)
            binding?.btUnhide?.background =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.button_round_selected_bg) }
        }
        cbSelectAll?.let {
            it.isChecked = size == adapter?.itemCount
        }

        selectAllCheckBox.isChecked = size == adapter?.itemCount

        updateSelectAllText(size == adapter?.itemCount)
    }

    // To show a Toast message if the user did not select any files for an operation
    fun showSelectFilesMessage() {
        context?.let {
            ToastUtils.showToast(
                it,
                getString(R.string.select_files)
            )
        }
    }

    /**
     * Looked up again on every access; throws if the fragment is not attached to a MainActivity.
     */
    val selectAllLayout
        get() = (getActivity() as MainActivity).toolbar
            .findViewById<View>(R.id.rlSelectAll) as RelativeLayout

    val selectAllText
        get() = (getActivity() as MainActivity).toolbar
            .findViewById<View>(R.id.tv_selectallText) as TextView

    val selectAllCheckBox
        get() = (getActivity() as MainActivity).toolbar
            .findViewById<View>(R.id.cb_select_all) as AppCompatCheckBox

    /**
     * Null when no adapter is set.
     */
    fun getSelectedPaths(): List<String>? =
        adapter?.selectedPaths

    /**
     * Has the same MainActivity requirement as the select-all getters.
     */
    val toolbar
        get() = getActivity().let { it as MainActivity }.toolbar

    /**
     * Tags that tell the HideVideoObserver instances apart, one for each LiveData observed in
     * onViewCreated.
     */
    companion object {
        const val HIDDEN_VIDEO_LIST = 1
        const val FILE_HIDE_UN_HIDE_DONE = 2
        const val IS_FILE_DELETED = 0
    }
}
