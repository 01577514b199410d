/*
 * Shows a swipeable video preview whose toolbar title follows the current file and whose bottom
 * actions depend on the mode flag. onViewCreated builds the binding by hand, reads the navigation
 * arguments and then either builds the pager adapter at once from the single passed path or asks
 * the view model to load the hidden-files list, whose updates go to HidePreviewObserver.
 * setupAdapter creates PlayerAdapter only once and hands it slideViewPager and
 * hideBottomMenuLayout as callbacks. selectedPaths, filePaths and currentFile are shared between
 * page changes, the click listeners and the toolbar title. viewPager must be assigned before
 * setupAdapter runs.
 */
package com.dorvitra.hidemedia.video.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel
import com.dorvitra.hidemedia.MainActivity
import databinding.VideoPreviewBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player.ui.PlayerAdapter
import app.hilt.fragment.FileHiderVideoPreviewFragmentArgs
import app.hilt.fragment.HidePreviewClickListener
import app.hilt.fragment.HidePreviewObserver
import app.hilt.fragment.HiltVideoPreviewFragmentBase
import app.resources2.IdResources
import app.resources2.LayoutIds

class FileHiderVideoPreviewFragment : HiltVideoPreviewFragmentBase(LayoutIds.video_preview_fragment) {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    var binding: VideoPreviewBinding? = null
    val viewModel: FileHiderVideoPreviewViewModel by viewModels()
    val args: FileHiderVideoPreviewFragmentArgs by navArgs()
    @JvmField var filePath: String? = null
    /**
     * Paths the actions work on: in hidden mode just the argument path, otherwise replaced with
     * the one path of the selected page on each page change.
     */
    @JvmField var selectedPaths: MutableList<String>? = mutableListOf()
    @JvmField var startPosition: Int? = null
    var viewPager: ViewPager2? = null
    var adapter: PlayerAdapter? = null
    /**
     * Indexed by pager position in onPageSelected, so it must hold at least as many entries as the
     * adapter's list, or get throws IndexOutOfBoundsException.
     */
    @JvmField var filePaths: MutableList<String>? = mutableListOf()

    var currentFile: File? = null
    @JvmField var pendingRefresh: Boolean = false
    @JvmField var isHiddenMode: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MainActivity.sIsForeground = false
        binding = null
        viewPager = null
        adapter = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // Asks the adapter to rebind the visible page when the fragment comes back.
        viewPager?.let {
            adapter?.notifyItemChanged(it.currentItem)
        }
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a child view of the layout and fails on the first one that is missing
        fun <T : View> findRequiredView(id: Int): T {
            // The cast is unchecked because T is erased, so a view of the wrong type fails with
            // ClassCastException only where the result is passed to the binding constructor.
            @Suppress("UNCHECKED_CAST")
            return androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // The order of the views must match the parameter order of the VideoPreviewBinding
        // constructor.
        binding = VideoPreviewBinding(
            view as RelativeLayout,
            findRequiredView(IdResources.bannerAds),
            findRequiredView(IdResources.ll_bottom),
            findRequiredView(IdResources.ll_hide),
            findRequiredView(IdResources.ll_unhide),
            findRequiredView(IdResources.rl_delete),
            findRequiredView(IdResources.rl_hide),
            findRequiredView(IdResources.rl_unhide),
            findRequiredView(IdResources.rl_video_share),
            findRequiredView(IdResources.top_view),
            findRequiredView(IdResources.vp_video_preview),
        )
        binding!!.llBottom.visibility = if (MainActivity.sIsForeground) View.GONE else View.VISIBLE

        val mainActivity = activity as MainActivity

        // The toolbar's select-all control does not apply to this screen, so it is hidden.
        val selectAllTextView = mainActivity.getToolbar()
            .findViewById<RelativeLayout>(IdResources.rlSelectAll)
        selectAllTextView.visibility = View.GONE

        viewModel.hiddenFilesList.observe(viewLifecycleOwner, HidePreviewObserver(this, 0))
        viewModel.unhideBoolean.observe(viewLifecycleOwner, HidePreviewObserver(this, 1))

        Log.d("TAG", "onViewCreated filepath: ${args.filePath}")

        startPosition = args.filePosition
        filePath = args.filePath
        isHiddenMode = args.fromGallery

        // Seeds selectedPaths with the argument path so that the actions work before any page
        // change.
        filePath?.let { selectedPaths?.add(it) }
        currentFile = File(filePath)
        updateToolbarTitle()

        viewPager = view.findViewById(IdResources.vp_video_preview)

        // When true, llHide is shown and the pager gets only the single argument path. When false,
        // llUnhide is shown and the list comes from the view model.
        if (isHiddenMode) {
            binding!!.llHide.visibility = View.VISIBLE
            binding!!.llUnhide.visibility = View.GONE
            selectedPaths?.let { setupAdapter(it) }
        } else {
            binding!!.llHide.visibility = View.GONE
            binding!!.llUnhide.visibility = View.VISIBLE
            viewModel.loadHiddenFilesList()
        }

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d("TAG", "onPageSelected filepath : $position")

                // Only the list-backed mode updates the selection. For example, swiping to
                // position 2 sets selectedPaths to [filePaths[2]] and the title to that file's
                // name.
                if (!isHiddenMode) {
                    selectedPaths?.clear()
                    filePaths?.get(position)?.let { selectedPaths?.add(it) }
                    currentFile = File(filePaths?.get(position))
                    updateToolbarTitle()
                }

                adapter?.notifyItemChanged(position)
            }
        })

        // The integer code tells one listener instance from another: 0 for navigation, 1 for
        // delete, 2 for unhide, 3 for share and 4 for hide.
        mainActivity.getToolbar().setNavigationOnClickListener(
            HidePreviewClickListener(this, 0)
        )
        binding!!.rlDelete.setOnClickListener(
            HidePreviewClickListener(this, 1)
        )
        binding!!.rlUnhide.setOnClickListener(
            HidePreviewClickListener(this, 2)
        )
        binding!!.rlVideoShare.setOnClickListener(
            HidePreviewClickListener(this, 3)
        )
        binding!!.rlHide.setOnClickListener(
            HidePreviewClickListener(this, 4)
        )
    }

    fun setupAdapter(list: List<String>) {
        // The coroutine starts on Default but switches straight to Main, because the adapter and
        // the pager must be touched on the main thread. The log line below can therefore run
        // before the adapter exists.
        lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                // Later calls are ignored while an adapter exists, even if they bring a new list.
                // onDestroyView clears the adapter, so the next view builds a new one.
                if (adapter == null) {
                    adapter = PlayerAdapter(
                        list,
                        ::slideViewPager,
                        ::hideBottomMenuLayout,
                        isHiddenMode
                    )
                    viewPager?.adapter = adapter
                    // The start position is applied only in list mode. In hidden mode the pager
                    // holds the single item at index 0.
                    startPosition?.let{
                        if(!isHiddenMode) {
                            viewPager?.setCurrentItem(it)
                        }
                    }
                }
            }
        }
        Log.d("TAG", "observeHiddenFileList filepath 88888: $list")
    }

    /**
     * Given to the adapter so a page can move the pager to another position.
     */
    private fun slideViewPager(position: Int) {
        viewPager?.setCurrentItem(position)
    }

    private fun hideBottomMenuLayout(hide: Boolean) {
        Log.d("TAG", "hideBottomMenuLayout: $hide")
        val bannerAds = binding?.bannerAds
        // The banner is visible only when hide is false and sIsForeground is false. Every other
        // combination hides it.
        if (hide) {
            bannerAds?.visibility = View.GONE
        } else {
            if (MainActivity.sIsForeground) {
                bannerAds?.visibility = View.GONE
            } else bannerAds?.visibility = View.VISIBLE
        }
    }

    fun updateToolbarTitle() {
        // Requires the fragment to be hosted by MainActivity, otherwise the cast throws. The title
        // is the file name only, so "/x/clip.mp4" gives "clip.mp4", and a null currentFile gives a
        // null title.
        val mainActivity = activity as MainActivity
        val toolbar = mainActivity.getToolbar()
        toolbar.title = currentFile?.name
    }
}
