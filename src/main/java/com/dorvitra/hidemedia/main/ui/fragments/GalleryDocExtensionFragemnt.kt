/*
 * Shows a checkable list of documents of one media type and collects the user's choice for hiding.
 * onCreate reads the type from the arguments, and onViewCreated turns it into a filter key. It
 * asks the activity-scoped view model's helper for matching documents, then loads them into a
 * FileSelectAdapter or shows the empty layout. The adapter reports the checked count back through
 * selectedFilesSize, which keeps the toolbar title, the hide button background and both select-all
 * boxes in step. onRefresh hands the checked paths to the same view model.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FileSelectAdapter
import app.browser.session.ActionDispatcher
import app.resources2.DrawableIds
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StringRes
import app.ui.GalleryDocClickListener
import app.ui.PromptFragment
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.doc.utils.DomainMediaType
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel
import binding.GalleryDocExtensionBinding
import androidx.appcompat.content.res.AppCompatResources
import prefs.AppPrefs
import listener.RefreshListener

class GalleryDocExtensionFragemnt : PromptFragment(LayoutIds.fragment_gallerydocextension),
    RefreshListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through a safe call.
     */
    @JvmField var binding: GalleryDocExtensionBinding? = null
    private var noFilesLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var hideButton: RelativeLayout? = null
    private var adapter: FileSelectAdapter? = null
    /**
     * Scoped to the activity, so every page of the picker shares one view model instance.
     */
    val viewModel by activityViewModels<GalleryPickerViewModel>()
    private var fileExtension: String? = null
    /**
     * True while at least one item is checked, as maintained by selectedFilesSize.
     */
    @JvmField var hasSelection: Boolean = false
    /**
     * Stays ALL when the arguments carry no media type.
     */
    private var mediaType: DomainMediaType = DomainMediaType.ALL
    @JvmField var loader: AppPrefs? = null

    /**
     * Shows the progress dialog and then passes the checked paths under the "DOC_FILES" key. If no
     * adapter exists yet, getDocList yields null and the view model is not called.
     */
    override fun onRefresh() {
        showProgressDialog()
        val doclist = getDocList()
        if (doclist != null) {
            viewModel.setDocPathList(
                doclist,
                "DOC_FILES"
            )
        }
    }

    /**
     * The cast throws ClassCastException if the host activity is not MainActivity.
     */
    private fun getSelectAllText(): TextView {
        return (activity as MainActivity).getToolbar()
            .findViewById(IdResources.tv_selectallText)
    }

    fun getSelectAllCheckBox(): AppCompatCheckBox {
        return (activity as MainActivity).getToolbar()
            .findViewById(IdResources.cb_select_all)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the argument key defined in GalleryDocPickerFragment's companion.
        val domainMediaType = arguments?.getParcelable<DomainMediaType>(
            GalleryDocPickerFragment.domainType
        )
        domainMediaType?.let {
            mediaType = domainMediaType
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GalleryDocExtensionBinding.bind(view)
        activity?.let {
            val sharedPref: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(it)
            sharedPref?.edit()
        }
        // Hides the toolbar's select-all group, which GalleryDocPickerFragment makes visible.
        val selectAllImg = (activity as MainActivity).getToolbar()
            .findViewById<RelativeLayout>(IdResources.rlSelectAll)
        selectAllImg.visibility = View.GONE

        noFilesLayout = view.findViewById(IdResources.no_files_text)
        hideButton = view.findViewById(IdResources.bt_hide)
        recyclerView = view.findViewById(IdResources.rv_gallery_picker)
        loader = AppPrefs(context)
        Log.d("asdsad","dsadsa"+mediaType);
        // Maps the media type to the key the helper filters by, for example PDF gives "PDF_FILE".
        when (mediaType) {
            DomainMediaType.ALL -> {
                fileExtension = "ALL_DOC_FILE"
            }
            DomainMediaType.PDF ->{
                fileExtension = "PDF_FILE"
            }
            DomainMediaType.WORD ->{
                fileExtension = "WORD_FILE"
            }
            DomainMediaType.EXCEL -> {
                fileExtension = "EXCEL_FILE"
            }
            DomainMediaType.PPT -> {
                fileExtension = "PPT_FILE"
            }
            DomainMediaType.OTHERS -> {
                fileExtension = "OTHER_DOC_FILE"
            }
        }
        fileExtension?.let {
            val fileList = viewModel.fileHiderHelper.getFilteredDocs(fileExtension ?: "")
            Log.d(
                "TAG",
                "onResume: 1111 ${fileList?.size}"
            )
            Log.d("check position>>","frag44>>>"+fileList?.size)
            if (!fileList.isNullOrEmpty()) {
                setListVisible(true)

                // The adapter field outlives onDestroyView, so a recreated view reuses the same
                // adapter instance.
                if (adapter == null)
                    adapter = FileSelectAdapter()

                // The documents go in the middle list slot. The two function references let the
                // adapter report the checked count and the loading state back to this fragment.
                adapter?.setData(emptyList(), fileList, emptyList(), fromDocAdapter, ::selectedFilesSize, ::showLoaderWhileLoading)

                recyclerView?.adapter = adapter
            }
            else {
                setListVisible(false)
            }

            // Runs whether the list was filled or left empty.
            dismissProgressDialog()
        }
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.fileHiddenBoolean.observe(
            viewLifecycleOwner,
            ActionDispatcher(
                this
            )
        )

        // Index 0 is the in-layout select-all box, 1 the toolbar's box, and 2 the hide button.
        binding?.cbSelectAll?.setOnClickListener(GalleryDocClickListener(this, 0))
        getSelectAllCheckBox().setOnClickListener(GalleryDocClickListener(this, 1))
        hideButton?.setOnClickListener(GalleryDocClickListener(this, 2))
    }

    /**
     * Returns null until an adapter has been created in onViewCreated.
     */
    fun getDocList(): MutableList<DocPath>? {
        return adapter?.checkedDocPaths
    }

    /**
     * The empty message and the list plus bottom bar are mutually exclusive.
     */
    private fun setListVisible(visible: Boolean) {
        if (visible) {
            noFilesLayout?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            binding?.bottomLayout?.visibility = View.VISIBLE
        } else {
            noFilesLayout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            binding?.bottomLayout?.visibility = View.GONE
        }
    }

    /**
     * Checks or unchecks every item. GalleryDocPickerFragment calls this with false on page
     * changes.
     */
    fun setSelectionMode(on: Boolean) {
        adapter?.setAllChecked(on)
    }

    /**
     * Keeps the in-layout label and the toolbar label showing the same text.
     */
    fun updateSelectAllText(selected: Boolean) {
        if (selected) {
            binding?.tvSelectallText?.text = getString(StringRes.unselect_all)
            getSelectAllText().text = getString(StringRes.unselect_all)
        } else {
            binding?.tvSelectallText?.text = getString(StringRes.select_all)
            getSelectAllText().text = getString(StringRes.select_all)
        }
    }

    /**
     * With 5 items and 3 checked, the title becomes the media_selected string for 3 and both boxes
     * end unchecked. With all 5 checked, both boxes are checked and the labels switch to
     * unselect_all. If the adapter is null, the comparison with a null itemCount is false.
     */
    private fun selectedFilesSize(selectedInt: Int) {
        if (selectedInt == 0) {
            hasSelection = false
            (activity as MainActivity).getToolbar().title =
                getString(StringRes.menu_docs)
            binding?.rlTopHide?.background = getContext()?.let {
                AppCompatResources.getDrawable(
                    it,
                    DrawableIds.button_round_bg
                )
            }
        } else {
            hasSelection = true
            (activity as MainActivity).getToolbar().title =
                getString(StringRes.media_selected, selectedInt)
            binding?.rlTopHide?.background = getContext()?.let {
                AppCompatResources.getDrawable(
                    it,
                    DrawableIds.button_round_selected_bg
                )
            }
        }
        binding?.cbSelectAll?.isChecked = selectedInt == adapter?.itemCount
        getSelectAllCheckBox().isChecked = selectedInt == adapter?.itemCount
        updateSelectAllText(selectedInt == adapter?.itemCount)
    }


    /**
     * Only a true value acts, and it dismisses the dialog. A false value changes nothing.
     */
    private fun showLoaderWhileLoading(showLoader: Boolean) {
        if (showLoader) {
            dismissProgressDialog()
        }
    }

    companion object {
        /**
         * Same string that onRefresh passes literally to setDocPathList.
         */
        const val fromDocAdapter = "DOC_FILES"
    }
}
