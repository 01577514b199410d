/*
 * Shows the hidden documents of one category, chosen by the "domain_type" argument read in
 * onCreate. onViewCreated turns that category into a cache key and a picker index, then reads the
 * cached DocPath list from the shared view model's helper and feeds it to a FileHiderListAdapter.
 * The adapter's selection callbacks update the toolbar title, the unhide button background and two
 * select-all checkboxes: one in this layout and one in the activity's toolbar. Unhide and delete
 * events from the activity-scoped view model reload the list, and the host calls handleBackClick
 * with a page position to decide back handling.
 */
package com.dorvitra.hidemedia.doc

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FileHiderListAdapter
import com.galrifen.hidemedia.doc.viewmodel.FileHiderDocViewModel
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FragmentHiddenDocsBinding
import com.dorvitra.hidemedia.doc.utils.DomainMediaType
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import app.ui.PromptFragment
import utils.ToastUtils
import navargs.ActionDocToGalleryArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileHIderDocExtensionFragment :
    PromptFragment(R.layout.fragment_filehiderdocextension) {


    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while there is no view.
     */
    private var binding: FragmentHiddenDocsBinding? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: FileHiderListAdapter? = null
    private var emptyLayout: LinearLayout? = null


    /**
     * Scoped to the activity, so the unhide and delete LiveData observed here are shared with
     * whatever else uses this view model.
     */
    val viewModel: FileHiderDocViewModel by activityViewModels()
    /**
     * These toolbar getters cast the host to MainActivity, so they only work while the fragment is
     * attached to that activity.
     */
    private val selectAllCheckBoxView: AppCompatCheckBox
        get() = (activity as MainActivity).toolbar.findViewById(R.id.cb_select_all)

    private val selectAllTextView: TextView
        get() = (activity as MainActivity).toolbar.findViewById(R.id.tv_selectallText)

    /**
     * Stays null until onViewCreated assigns it; while it is null, loadFiles and unhideFiles do
     * nothing.
     */
    var fileKey: String? = null
    private var fileTypeIndex: Int = 0
    var selectionMode: Boolean = false

    /**
     * Stays ALL if onCreate finds no "domain_type" argument.
     */
    private var domainType: DomainMediaType = DomainMediaType.ALL
    /**
     * Stays -1 when "domain_type" is missing, because onCreate returns before reading the
     * position.
     */
    var domainTypePos: Int = -1

    /**
     * Null while no adapter exists, which is the case as long as every load so far returned an
     * empty list.
     */
    val selectedPaths: List<String>?
        get() = adapter?.selectedPaths

    private val selectAllLayoutView: RelativeLayout
        get() = (activity as MainActivity).toolbar.findViewById(R.id.rlSelectAll)

    private val toolbar: androidx.appcompat.widget.Toolbar
        get() = (activity as MainActivity).toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentHiddenDocsBinding.bind(view)

        toolbar.visibility = View.VISIBLE // Show the Toolbar

        emptyLayout = view.findViewById(R.id.no_files_text)
        recyclerView = view.findViewById(R.id.rv_doc)

        recyclerView?.layoutManager = LinearLayoutManager(context)



        // Observers only become active once the view lifecycle starts, so fileKey is already
        // assigned below before either reload can run.
        viewModel.fileUnhiddenBoolean.observe(viewLifecycleOwner) { loadFiles() }
        viewModel.deletedBoolean.observe(viewLifecycleOwner) { loadFiles() }
        showProgressDialog()
        // For example, PDF gives the key "PDF_FILE" here and the index 1 below.
        fileKey = when (domainType) {
            DomainMediaType.ALL -> "ALL_DOC_FILE"
            DomainMediaType.PDF -> "PDF_FILE"
            DomainMediaType.WORD -> "WORD_FILE"
            DomainMediaType.EXCEL -> "EXCEL_FILE"
            DomainMediaType.PPT -> "PPT_FILE"
            DomainMediaType.OTHERS -> "OTHER_DOC_FILE"

        }

        // Initialize fileTypeIndex based on domainType
        fileTypeIndex = when (domainType) {
            DomainMediaType.ALL -> 0
            DomainMediaType.PDF -> 1
            DomainMediaType.WORD -> 2
            DomainMediaType.EXCEL -> 3
            DomainMediaType.PPT -> 4
            DomainMediaType.OTHERS -> 5
        }

        // loadFiles dismisses the progress dialog shown above on both of its paths.
        loadFiles()
        initViews()
    }


    /**
     * Returns false when idx is another page's position, or when this call leaves selection mode.
     * It returns true only for this page outside selection mode. selectionMode itself is updated
     * by the adapter callback, not here.
     */
    fun handleBackClick(idx:Int): Boolean {
        if(idx != domainTypePos) {
            return false
        }
        Log.d("back click>>", "var84.<init>(22)" +selectionMode)
        // If in selection mode, revert to normal mode
        return if (selectionMode) {
            selectAllItems(false)
            adapter?.setSelectionMode(false)
            false
        } else {
            true
        }
    }

    private fun initViews() {
        // The picker lists the device's documents as they are when it opens.
        binding?.addIconDoc?.setOnClickListener {
            // The refresh runs in the view lifecycle scope, so leaving the view before it finishes
            // cancels the navigation as well.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) { viewModel.fileHiderHelper.refreshMediaCache("DOC_FILES") }
                NavHostFragment.findNavController(this@FileHIderDocExtensionFragment).navigate(ActionDocToGalleryArgs(fileTypeIndex))
            }
        }
        binding?.btUnhide?.setOnClickListener {unhideFiles() }

        binding?.cbSelectAll?.setOnClickListener { toggleSelectAll() }
    }

    // The toolbar's one checkbox belongs to the page being shown, the only one resumed.
    override fun onResume() {
        super.onResume()
        selectAllCheckBoxView.setOnClickListener {
            // isChecked is read inside the listener, so it is the state after the click has
            // toggled the box.
            selectAllItems(selectAllCheckBoxView.isChecked)
        }
    }



    private fun unhideFiles() {
        selectedPaths?.let {
            // The return leaves unhideFiles entirely, so nothing is sent when fileKey is null. An
            // empty selection is still passed on.
            viewModel.setUnhidePathList(it, "DOC_FILES", fileKey ?: return)
        }
    }


    private fun toggleSelectAll() {
        // With no adapter, isAllSelected counts as false, so the request becomes "select all", and
        // selectAllItems then has no adapter to apply it to.
        val isSelected = !(adapter?.isAllSelected() ?: false)
        selectAllItems(isSelected)
    }

    private fun selectAllItems(isSelected: Boolean) {
        adapter?.selectAll(isSelected)
    }

    /**
     * The add icon is visible in both states. Only the empty state resets the toolbar title.
     */
    private fun setListVisible(isVisible: Boolean) {
        if (isVisible) {
            recyclerView?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
            binding?.ivDotArrow?.visibility = View.GONE
            binding?.addIconDoc?.visibility = View.VISIBLE
        } else {
            toolbar.title = getString(R.string.hidden_docs)
            recyclerView?.visibility = View.GONE
            emptyLayout?.visibility = View.VISIBLE
            binding?.ivDotArrow?.visibility = View.VISIBLE
            binding?.addIconDoc?.visibility = View.VISIBLE
        }
    }

    private fun loadFiles() {
        // Reads the helper's cache for this category on the calling thread rather than querying
        // storage again.
        fileKey?.let { key: String ->
            observeHiddenFilesList(viewModel.fileHiderHelper.getCachedDocs(key))
        }
    }

    private fun observeHiddenFilesList(list: List<DocPath>?) {
        // An empty list hides the RecyclerView but leaves any earlier adapter and its data
        // attached.
        if (list.isNullOrEmpty()) {
            setListVisible(false)
        } else {
            setListVisible(true)
            if (adapter == null) {
                // Created once and then reused, with setData replacing its contents and callbacks
                // on each later load.
                adapter = FileHiderListAdapter()
            }
            adapter?.setData(
                emptyList(),
                list,
                emptyList(),
                onSelectionModeChanged = {
                    updateBottomBar(it)
                    selectionMode = it
                    activity?.invalidateOptionsMenu()
                },
                onSelectedSizeChanged = { selectedSize ->
                    Log.d("asdax","fasdas"+selectedSize)
                    if(selectedSize==0) {
                        // A count of zero restores the plain title and the unselected button
                        // background.
                        toolbar.title =  getString(R.string.hidden_docs)
                        binding?.btUnhide?.background = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.button_round_bg
                            )
                        }
                    }else{
                        // For example, with 5 items and 5 selected, the title shows 5 and both
                        // checkboxes end up checked with the "unselect all" text. With 3 selected
                        // they are unchecked and show "select all".
                        toolbar.title =  getString(R.string.media_selected, selectedSize.toInt())
                        binding?.btUnhide?.background = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.button_round_selected_bg
                            )
                        }
                    }
                    Log.d("TAG", "selectedSize: ${ adapter?.itemCount} " + " ${(adapter != null && selectedSize == adapter?.getItemCount())}")
                    binding?.cbSelectAll?.isChecked = (adapter != null && selectedSize == adapter?.getItemCount())
                    selectAllCheckBoxView.isChecked = (adapter != null && selectedSize == adapter?.getItemCount())
                    updateSelectAllText(adapter != null && selectedSize == adapter?.getItemCount())

                },
                title = "DOC_FILES"
            )
            // Reassigned on every non-empty load, even when it is the same adapter instance.
            recyclerView?.adapter = adapter
        }
        dismissProgressDialog()
    }
    fun showSelectFilesToast(){
        // Does nothing when the fragment has no context.
        context?.let { ToastUtils.showToast(it,getString(R.string.select_files)) }

    }

    /**
     * Writes both this layout's label and the toolbar's label so the two stay in step.
     */
    fun updateSelectAllText(isAllSelected: Boolean) {
        if (isAllSelected) {
            binding?.tvSelectallText?.text = getString(R.string.unselect_all)
            selectAllTextView.text = getString(R.string.unselect_all)
        } else {
            binding?.tvSelectallText?.text = getString(R.string.select_all)
            selectAllTextView.text = getString(R.string.select_all)
        }
    }

    /**
     * Entering selection mode swaps the add icon for the bottom bar. Leaving it swaps them back
     * and restores the title.
     */
    private fun updateBottomBar(visible: Boolean) {
        if (visible) {
            selectAllLayoutView.visibility =View.VISIBLE
            binding?.rlBottomLayout?.visibility =View.VISIBLE
            binding?.addIconDoc?.visibility =View.GONE

        } else {
            selectAllLayoutView.visibility =View.GONE
            binding?.rlBottomLayout?.visibility =View.GONE
            binding?.addIconDoc?.visibility =View.VISIBLE
            toolbar.title = getString(R.string.hidden_docs)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so no view is referenced after the view is destroyed.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "domain_type" returns early, leaving domainType at ALL and domainTypePos at
        // -1.
        domainType = arguments?.getParcelable("domain_type") ?: return
        domainTypePos = arguments?.getInt("domain_type_pos") ?: -1
    }
}
