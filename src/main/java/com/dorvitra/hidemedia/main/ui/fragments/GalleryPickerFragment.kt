/*
 * Lets the user pick image, video, audio or APK files to hide. The navigation argument `filename`,
 * kept in fileType, chooses the list layout, the adapter and the view-model list to observe.
 * onViewCreated wires the RecyclerView to one of three LiveData observers, starts a single fetch,
 * and connects both select-all checkboxes, the back button and the hide button. Adapters report
 * their checked count through selectedFilesSize, which keeps hasSelection and the select-all state
 * in step. onRefresh then reads the checked entries from whichever adapter is active and hands
 * them to the shared view model.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import app.adapter.FileSelectAdapter
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.NavHostFragment
import databinding.FragmentGallerypickerBinding
import decoration.GridSpacingItemDecoration
import prefs.AppPrefs
import app.ui.GalleryPickerClickListener
import app.ui.GalleryPickerObserver
import listener.RefreshListener
import com.dorvitra.hidemedia.main.viewmodel.fetchGalleryFilesList
import res.R
import app.ui.PromptFragment
import app.ui.GalleryPickerFragmentArgs
import kotlin.reflect.KFunction1

class GalleryPickerFragment: PromptFragment(R.layout.fragment_gallerypicker), RefreshListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    @JvmField var binding: FragmentGallerypickerBinding? = null
    private var noFilesText: LinearLayout? = null
    @JvmField var recyclerView: RecyclerView? = null

    private var hideButtonLayout: RelativeLayout? = null
    @JvmField var imageAdapter: GalleryPickerAdapter? = null
    @JvmField var apkAdapter: FileSelectAdapter? = null
    @JvmField var audioAdapter: FileSelectAdapter? = null

    /**
     * Type checks use contains, so a value holding "IMAGE_FILES" anywhere takes the image path,
     * while setToolbarTitle needs an exact match.
     */
    @JvmField var fileType: String ?= null
    /**
     * Lives as long as the fragment instance, not its view, so a recreated view re-observes the
     * existing lists without fetching again.
     */
    private var fetchStarted = false
    /**
     * True while at least one item is checked; handleBackPress clears the selection instead of
     * navigating while it is set.
     */
    @JvmField var hasSelection : Boolean = false
    /**
     * Scoped to the activity, so the fetched lists outlive this fragment's view.
     */
    val viewModel: GalleryPickerViewModel by activityViewModels()
    private val args: GalleryPickerFragmentArgs by navArgs()
    @JvmField var loadingDialog : AppPrefs? = null

    /** The adapters' callbacks: the selection count, and the end of a select-all. */
    @JvmField val onSelectedCount: KFunction1<Int, Unit> = ::selectedFilesSize
    @JvmField val onSelectAllDone: KFunction1<Boolean, Unit> = ::showLoaderWhileLoading

    /**
     * Only true shows the dialog; dismissal is left to onRefresh and the hideLoaderBoolean
     * observer.
     */
    private fun showLoaderWhileLoading(loader: Boolean) {
        if (loader) {
            showProgressDialog()
        }
    }

    /**
     * AUDIO and APK are tested first, so every other type, images and videos included, goes to
     * setPathList. Each branch dismisses the dialog, then passes nothing if the adapter has not
     * been built yet. Example: with fileType "APK_FILES" and two checked rows, both ApkPath
     * entries and "APK_FILES" go to setApkPathList.
     */
    override fun onRefresh() {
        if (fileType?.contains("AUDIO_FILES") == true){
            dismissProgressDialog()
            val audioList= getAudioList()
            audioList?.let { fileType?.let { it1 ->
                viewModel.setAudioPathList(it,
                    it1
                )
            } }
        } else if (fileType?.contains("APK_FILES") == true ) {
            dismissProgressDialog()
            val apkList= getApkList()
            apkList?.let { fileType?.let { it1 -> viewModel.setApkPathList(apkList, it1) } }
        }else {
            dismissProgressDialog()
            val fileList = getFileList()
            fileList?.let {
                fileType?.let { fileType ->
                    viewModel.setPathList(fileList, fileType)
                }
            }
        }

    }

    /**
     * Casts the host to MainActivity, so calling this from any other host activity throws.
     */
    fun getSelectAllCheckBox(): AppCompatCheckBox = (activity as MainActivity).getToolbar().findViewById(R.id.cb_select_all)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("GalleryPickerFragment", "onViewCreated: ")
    }

    /**
     * Clears the same flag that selectedFilesSize sets while a selection exists.
     */
    override fun onDestroy() {
        MainActivity.sIsForeground = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to let the old view tree
        // go.
        binding = null
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGallerypickerBinding.bind(view)
        loadingDialog  = AppPrefs(context)

        // Must be set before the title, the layout choice and the observers, all of which branch
        // on it.
        fileType = args.filename
        setToolbarTitle(fileType ?: "")
        activity?.let { PreferenceManager.getDefaultSharedPreferences(it).edit() }
        // Tied to viewLifecycleOwner so the callback goes away with the view; it routes system
        // back through handleBackPress so a selection is cleared first.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
        noFilesText = view.findViewById(R.id.no_files_text)
        hideButtonLayout = view.findViewById<RelativeLayout>(R.id.bt_hide)
        recyclerView = view.findViewById(R.id.rv_gallery_picker)

            // Shows the empty state until the first list arrives.
            handleLayoutVisibility(false)

            // Images and videos get a three-column grid with spacing; APK and audio get a vertical
            // list.
            if(fileType?.contains("IMAGE_FILES") == true || fileType?.contains("VIDEO_FILES") == true) {recyclerView?.layoutManager =
                GridLayoutManager(requireContext(), 3)
                recyclerView?.addItemDecoration(GridSpacingItemDecoration(6))}
            else if (fileType?.contains("APK_FILES") == true) {
                recyclerView?.layoutManager =
                    LinearLayoutManager(requireContext())}
            else { recyclerView?.layoutManager = LinearLayoutManager(requireContext())}


        if (fileType?.contains("IMAGE_FILES") == true ||
            fileType?.contains("VIDEO_FILES") == true){
            // Each emission builds a new adapter, so checks made against the previous list are
            // dropped.
            viewModel.galleryFilesList.observe(viewLifecycleOwner) { list ->
                imageAdapter = GalleryPickerAdapter().apply {
                    context = requireContext()
                    filePaths = list?.toMutableList()
                    mediaType = fileType ?: ""
                    selectionListener = this@GalleryPickerFragment::selectedFilesSize
                    selectAllListener = this@GalleryPickerFragment::showLoaderWhileLoading
                }
                recyclerView?.adapter = imageAdapter
                handleLayoutVisibility(!list.isNullOrEmpty())
            }
        }else if  (fileType?.contains("APK_FILES") == true ) {
            viewModel.galleryApkFilesList.observe(viewLifecycleOwner) { list ->
                apkAdapter = FileSelectAdapter().apply {
                    context = requireContext()
                    // The APK list goes in the third slot with the other two empty, along with the
                    // same two callbacks the image adapter gets.
                    setData(emptyList(), emptyList(), list ?: emptyList(), "APK_FILES", this@GalleryPickerFragment::selectedFilesSize, this@GalleryPickerFragment::showLoaderWhileLoading)
                }
                recyclerView?.adapter = apkAdapter
                handleLayoutVisibility(!list.isNullOrEmpty())
            }
        }
        else {
            viewModel.galleryAudioFilesList.observe(viewLifecycleOwner) { list ->
                audioAdapter = FileSelectAdapter().apply {
                    context = requireContext()
                    // The audio list goes in the first slot; an empty or null list leaves the
                    // empty-state view showing.
                    setData(list ?: emptyList(), emptyList(), emptyList(), "AUDIO_FILES", this@GalleryPickerFragment::selectedFilesSize, this@GalleryPickerFragment::showLoaderWhileLoading)
                }
                recyclerView?.adapter = audioAdapter
                handleLayoutVisibility(!list.isNullOrEmpty())
            }
        }

            // Only a true value dismisses; false is ignored.
            viewModel.hideLoaderBoolean.observe(viewLifecycleOwner) { hideLoaderFlag ->
                if (hideLoaderFlag) {
                    dismissProgressDialog()
                }
            }

        // Closes any dialog still open from before this view was created.
        dismissProgressDialog()

            viewModel.fileHiddenBoolean.observe(viewLifecycleOwner, GalleryPickerObserver(this, 0))

        // Runs once per fragment instance, so rotation or back-stack returns rely on the view
        // model's cached lists.
        if(!fetchStarted) {
            println("GalleryPickerFragment.onViewCreated " + fetchStarted)
            fetchStarted = true
            fileType?.let { viewModel.fetchGalleryFilesList(it, "") }
        }


        (activity as MainActivity).getToolbar().findViewById<RelativeLayout>(R.id.rlSelectAll).visibility = View.VISIBLE
        // Two select-all checkboxes exist, one in this layout and one in the toolbar; each drives
        // the label and the adapter from its own checked state.
        binding?.cbSelectAll?.setOnClickListener {
            updateSelectAllText(binding?.cbSelectAll?.isChecked ?: false)
            setAllChecked(binding?.cbSelectAll?.isChecked ?: false)
        }

        // Both the label and the adapter change read the toolbar checkbox after the click has
        // toggled it.
        getSelectAllCheckBox().setOnClickListener{
            updateSelectAllText(getSelectAllCheckBox().isChecked)
            setAllChecked(getSelectAllCheckBox().isChecked)

        }

        // The hide button checks the hide limit, then sends the selection for this type to the
        // view model.
        hideButtonLayout?.setOnClickListener(GalleryPickerClickListener(this, 2))

        (activity as MainActivity).getToolbar().setNavigationOnClickListener {
            handleBackPress()
        }
    }

    /**
     * Casts the host to MainActivity, so it only works under that activity.
     */
    private fun getSelectAllText(): TextView = (activity as MainActivity).getToolbar().findViewById(R.id.tv_selectallText)




    /**
     * Each of these getters returns null until its observer has built the adapter.
     */
    fun getApkList(): List<ApkPath>? =
        apkAdapter?.checkedApkPaths

    fun getAudioList(): List<AudioPath>? =
        audioAdapter?.checkedAudioPaths

    fun getFileList(): List<String>? =
        imageAdapter?.checkedPaths

    /**
     * True shows the list and bottom bar; false shows the empty message with an icon for the
     * current type.
     */
    fun handleLayoutVisibility(isVisible: Boolean) {

        Log.d("TAG", "handleLayoutVisibility: $isVisible")

        if (isVisible) {
            noFilesText?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            binding?.rlBottomLayout?.visibility = View.VISIBLE
        } else {
            noFilesText?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            binding?.rlBottomLayout?.visibility = View.GONE
            val resources = resources
            // The first matching type wins; a fileType matching none leaves the icon unchanged.
            when {
                fileType?.contains("IMAGE_FILES") == true -> {
                    binding?.ivGalleyNofileIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_no_image_icon,
                            null
                        )
                    )
                }

                fileType?.contains("VIDEO_FILES") == true -> {
                    binding?.ivGalleyNofileIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_no_video_icon,
                            null
                        )
                    )
                }

                fileType?.contains("AUDIO_FILES") == true -> {
                    binding?.ivGalleyNofileIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_no_audio_icon,
                            null
                        )
                    )
                }

                fileType?.contains("APK_FILES") == true -> {
                    binding?.ivGalleyNofileIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_no_apk_icon,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * With a selection it unchecks everything in the active adapter and stays; otherwise it pops
     * this screen.
     */
    fun handleBackPress() {
            if (hasSelection){
                hasSelection = false
                if(fileType?.contains("IMAGE_FILES") == true || fileType?.contains("VIDEO_FILES") == true)
                    imageAdapter?.selectAllFiles(false)
                else if (fileType?.contains("APK_FILES") == true) {
                    apkAdapter?.setAllChecked(false)
                }
                else audioAdapter?.setAllChecked(false)

                imageAdapter?.selectAllFiles(false)
            }
        else NavHostFragment.findNavController(this).navigateUp()
    }



    /**
     * Images and videos use selectAllFiles; APK and audio adapters use setAllChecked.
     */
    fun setAllChecked(isChecked: Boolean) {
        if (fileType?.contains("IMAGE_FILES") ==true || fileType?.contains("VIDEO_FILES")==true)
            imageAdapter?.selectAllFiles(isChecked)
        else if (fileType?.contains("APK_FILES") == true) {
            apkAdapter?.setAllChecked(isChecked)
        }
        else audioAdapter?.setAllChecked(isChecked)
    }


    /**
     * Maps exact type names only, for example "IMAGE_FILES" to "Photos"; anything else gives an
     * empty title.
     */
    fun setToolbarTitle(title : String){
        Log.d("TAG", "setTitle: $title")
        val newTitle = when (title) {
            "IMAGE_FILES" -> "Photos"
            "VIDEO_FILES" -> "Videos"
            "APK_FILES" -> "Apks"
            "AUDIO_FILES" -> "Audios"
            else -> ""
        }
        // Any exception, such as a host that is not MainActivity, is swallowed and the title stays
        // as it was.
        try {
            val toolbar = (this.activity as MainActivity).getToolbar()
         toolbar.setTitle(newTitle)
        }
        catch (_:Exception){

        }


    }



    /**
     * Keeps the layout label and the toolbar label showing the same text.
     */
    fun updateSelectAllText(isSelected: Boolean) {
        if (isSelected) {
            binding?.tvSelectallText?.text = getString(R.string.unselect_all)
            getSelectAllText().text = getString(R.string.unselect_all)
        } else {
            binding?.tvSelectallText?.text = getString(R.string.select_all)
            getSelectAllText().text = getString(R.string.select_all)
        }
    }


    /**
     * Adapters call this with the current checked count; view work is posted with runOnUiThread,
     * so it can be called off the main thread. A count of zero clears hasSelection and the
     * foreground flag, and resets the label.
     */
    fun selectedFilesSize(size: Int) {
        println("GalleryPickerAdapter.removeCheckedPosition 12333 " + size)
     if (size == 0) {
         println("GalleryPickerAdapter.removeCheckedPosition 222 " + size + " " )
         hasSelection = false

         MainActivity.sIsForeground = false
         activity?.runOnUiThread { updateSelectAllText(false) }
        } else {
            MainActivity.sIsForeground = true
            hasSelection = true
            activity?.runOnUiThread(Runnable {
                // Scrolls by count, not by checked item: four selected rows scroll to index 3.
                recyclerView?.scrollToPosition(
                    size - 1
                )
            })
        }

        // Item count of the adapter for the current type, or null if it has not been built.
        val updatedSize =  if(fileType?.contains("IMAGE_FILES") == true || fileType?.contains("VIDEO_FILES") == true)
     imageAdapter?.itemCount
        else if(fileType?.contains("APK_FILES") ==true) {apkAdapter?.itemCount}
        else audioAdapter?.itemCount

        Log.d("TAG", "updateHideButton: $updatedSize $size")
        activity?.runOnUiThread {
            // The select-all state follows whether every item is selected
            val allSelected = updatedSize != null && updatedSize > 0 && updatedSize == size
            getSelectAllCheckBox().isChecked = allSelected
            binding?.cbSelectAll?.isChecked = allSelected
            updateSelectAllText(allSelected)
        }



    }

    companion object{
        const val initialPosition = 0
     }

}
