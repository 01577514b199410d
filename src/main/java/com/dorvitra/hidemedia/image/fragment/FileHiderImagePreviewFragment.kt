/*
 * Shows image paths in a ViewPager and keeps the activity toolbar title set to the file name of
 * the selected page. Navigation arguments give the start path, a page index and a gallery flag.
 * The flag decides whether the hide or the unhide row is visible, and whether the pager is filled
 * at once from the start path or the shared view model is asked to load its hidden-files list.
 * Button clicks and the two view-model observations go to ImagePreviewActionListener and
 * ImagePreviewObserver objects built with this fragment and a small integer code.
 */
package com.dorvitra.hidemedia.image.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel
import databinding.FileHiderImagePreviewBinding
import imageadapter.ImagePagerAdapter
import app.hide.image.FileHiderImagePreviewFragmentArgs
import app.hide.image.HiltFileHiderImagePreviewFragmentBase
import app.hide.image.ImagePreviewActionListener
import app.hide.image.ImagePreviewObserver
import app.resources2.IdResources
import app.resources2.LayoutIds
import java.io.File

class FileHiderImagePreviewFragment : HiltFileHiderImagePreviewFragmentBase(LayoutIds.filehider_image_preview_fragment) {

    /**
     * Set only between onViewCreated and onDestroyView; every use goes through safe calls, so
     * reads after teardown do nothing.
     */
    var binding: FileHiderImagePreviewBinding? = null

    var filePath: String? = null
    var currentFile: File? = null

    var fromGallery: Boolean = false
    var position:Int? = null

    var viewPager: ViewPager? = null
    var adapter:ImagePagerAdapter? = null

    /**
     * Holds at most one path, the file now shown, because each update clears it before adding.
     */
    var currentPaths: MutableList<String>? = mutableListOf()
    /**
     * onPageSelected indexes this list by page number, so its order must match the pager's pages.
     */
    var allPaths: MutableList<String>? = mutableListOf()


    /**
     * activityViewModels shares one view model with the hosting activity, so its data outlives
     * this fragment's view.
     */
    val viewModel: FileHiderImagePreviewViewModel by activityViewModels()


    val args: FileHiderImagePreviewFragmentArgs by navArgs()


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter lets setupAdapter build a new one for the next view; otherwise its
        // null check would skip attaching it to the new pager.
        binding = null
        adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FileHiderImagePreviewBinding.bind(view)
        // When MainActivity.sIsForeground is true, the bottom action bar is removed from the
        // layout.
        binding?.llBottom?.visibility = if (MainActivity.sIsForeground) View.GONE else View.VISIBLE

        val pfs = parentFragment as NavHostFragment?

        val psa = pfs?.parentFragment
        val currentFragment = pfs?.fragmentManager?.fragments
        Log.d("FileHiderImageragment", "onViewCreated: $currentFragment")

        viewModel.hiddenFilesList.observe(
            viewLifecycleOwner,
            ImagePreviewObserver(this@FileHiderImagePreviewFragment, 1)
        )
        viewModel.unhideBoolean.observe(
            viewLifecycleOwner,
            ImagePreviewObserver(this@FileHiderImagePreviewFragment, 0)
        )


        position = args.filePosition
        filePath = args.filePath
        fromGallery = args.fromGallery


        // Resets to just the argument path, for example filePath "/a/b.jpg" gives currentPaths
        // ["/a/b.jpg"] and the title "b.jpg".
        currentPaths?.clear()
        filePath?.let { currentPaths?.add(it) }
        currentFile = File(filePath)


        updateToolbarTitle()

        viewPager = view.findViewById(IdResources.vp_img_preview)

        if (fromGallery) {
            binding?.llHide?.visibility = View.VISIBLE
            binding?.llUnhide?.visibility = View.GONE
            // Gallery mode fills the pager right away from the one-element list.
            currentPaths?.let { setupAdapter(it) }
        } else {
            binding?.llHide?.visibility = View.GONE
            binding?.llUnhide?.visibility = View.VISIBLE

            // This branch sets no adapter; it only asks the view model to load the hidden-files
            // list.
            viewModel.loadHiddenFilesList()

        }

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page p selects allPaths[p], and currentPaths, currentFile and the title are rebuilt
            // from that path.
            override fun onPageSelected(position: Int) {
                currentPaths?.clear()
                val currentPath = allPaths?.get(position)
                currentPath?.let { currentPaths?.add(it) }
                currentFile = File(currentPath)
                updateToolbarTitle()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding?.rlDelete?.setOnClickListener(
            ImagePreviewActionListener(
                this@FileHiderImagePreviewFragment,
                0
            )
        )
        binding?.rlHide?.setOnClickListener(
            ImagePreviewActionListener(
                this@FileHiderImagePreviewFragment,
                3
            )
        )
        binding?.rlShare?.setOnClickListener(
            ImagePreviewActionListener(
                this@FileHiderImagePreviewFragment,
                2
            )
        )
        binding?.rlUnhide?.setOnClickListener(
            ImagePreviewActionListener(
                this@FileHiderImagePreviewFragment,
                1
            )
        )
        (activity as MainActivity).toolbar.setNavigationOnClickListener(
            ImagePreviewActionListener(
                this@FileHiderImagePreviewFragment,
                4
            )
        )
    }

    /**
     * Only the first call for each view builds and attaches an adapter. Later calls are ignored,
     * even with a different list.
     */
    fun setupAdapter(list: MutableList<String>) {
        if (adapter == null) {
            adapter = ImagePagerAdapter(list)
            viewPager?.adapter = adapter

            val currentItem = position

            if (currentItem != null) {
                // The start index from the arguments is used only outside gallery mode; for
                // example filePosition 3 with fromGallery false opens page 3.
                if (!fromGallery) {
                    viewPager?.setCurrentItem(currentItem)
                }
            }
        }
    }

    fun updateToolbarTitle() {
        // A null currentFile gives a null toolbar title.
        val title = currentFile?.name
        val toolbar = (activity as MainActivity).toolbar
        toolbar.title = title
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
