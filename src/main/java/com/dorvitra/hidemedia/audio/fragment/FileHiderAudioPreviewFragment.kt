/*
 * Shows the audio player screen as a horizontal carousel, either for one gallery item passed in
 * the navigation arguments or for the hidden audio list that the view model loads. onViewCreated
 * reads the arguments, sets the toolbar and the initial selection, and attaches observers and
 * click listeners that each get this fragment plus an index. In gallery mode it calls
 * setupCarousel directly; otherwise it asks the view model for the hidden list. After that, each
 * swipe goes through onCurrentItemChanged, which moves playback and refreshes the selection and
 * the toolbar.
 */
package com.dorvitra.hidemedia.audio.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import adapter.AudioAdapter
import app.audio.hidden.AudioPreviewClickListener
import app.audio.hidden.AudioPreviewFragmentArgs
import app.audio.hidden.AudioPreviewObserver
import app.audio.hidden.HiltFileHiderAudioPreviewFragment
import com.dorvitra.hidemedia.MainActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import ui.transform.ScaleTransformer
import databinding.FileHiderAudioPreviewBinding

/**
 * Implements the carousel's item-changed callback so that swiping between items drives playback.
 */
class FileHiderAudioPreviewFragment : HiltFileHiderAudioPreviewFragment(R.layout.filehider_audio_preview_fragment),
DiscreteScrollView.OnItemChangedListener<AudioAdapter.AudioViewHolder> {

    /**
     * Scoped to the activity, so the player and its LiveData outlive this fragment; onDestroy
     * releases the player for that reason.
     */
    val viewModel: FileHiderAudioPreviewViewModel by activityViewModels()

    val args: AudioPreviewFragmentArgs by navArgs()
    @JvmField var binding: FileHiderAudioPreviewBinding? = null
    /**
     * Starting index from the navigation arguments; setupCarousel does nothing while this is null.
     */
    @JvmField var position: Int? = null
    @JvmField var filePath: String? = null

    var title: String? = null
    var subtitle: String? = null
    /**
     * Cleared and refilled with at most one path on every selection change.
     */
    @JvmField var selectedNames: MutableList<String> = mutableListOf()
    @JvmField var audioPath: MutableList<AudioPath> = mutableListOf()
    /**
     * In gallery mode this holds only the single item from the arguments, and onCurrentItemChanged
     * indexes into it.
     */
    @JvmField var hiddenAudioPath: MutableList<AudioPath> = mutableListOf()
    var carousel: DiscreteScrollView? = null
    @JvmField var fromGallery: Boolean = false
    @JvmField var dragStartX: Double = 0.0
    @JvmField var dragStartY: Double = 0.0
    var adapter: InfiniteScrollAdapter<*>? = null
    /**
     * While false, onCurrentItemChanged ignores carousel changes, so playback is not moved.
     */
    @JvmField var hasAudioItems = false
    /**
     * Passed to play on every item change, so the current repeat choice applies to each new track.
     */
    @JvmField var repeatEnabled: Boolean = false

    override fun onCurrentItemChanged(
        viewHolder: AudioAdapter.AudioViewHolder?, position: Int
    ) {
        // Converts the wrapper's virtual position into an index in the wrapped list, and is null
        // before setupCarousel sets the adapter. With one gallery item, every position maps to 0.
        val pos = adapter?.getRealPosition(position)
        if (hasAudioItems && pos != null) {
            // The index is set before play so that play starts the newly shown item and not the
            // previous one.
            viewModel.audioManager.currentIndex = pos
            viewModel.audioManager.play(repeatEnabled)
            // Selects from the list that matches the mode, so the index points at the same item
            // the carousel shows.
            if (fromGallery) {
                selectAudio(pos, hiddenAudioPath)
            } else {
                selectAudio(pos, audioPath)
            }
        }
    }

    /**
     * position must be a valid index into audioPath. The selection keeps exactly one path: the
     * original path for gallery items, the hidden path otherwise.
     */
    fun selectAudio(position: Int, audioPath: List<AudioPath>?) {
        // Clearing first keeps the selection to the current item only.
        selectedNames.clear()
        title = audioPath?.get(position)?.title
        subtitle = audioPath?.get(position)?.artist
        if (fromGallery) {
            audioPath?.get(position)?.originalPath?.let { selectedNames.add(it) }
        } else {
            audioPath?.get(position)?.newPath?.let { selectedNames.add(it) }
        }
        updateActionBar()
    }


    /**
     * Releases the shared player and marks it paused, so the activity-scoped state does not report
     * playback once this screen is gone.
     */
    override fun onDestroy() {
        viewModel.releaseMediaPlayer()
        viewModel.isAudioPause.value = true
        binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        carousel = null
        // Resets the flag that onViewCreated reads to decide whether llBottom is shown.
        MainActivity.sIsForeground = false
    }

    override fun onPause() {
        Log.d("nvf", "hjg")
        (activity as MainActivity).toolbar.subtitle = ""
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FileHiderAudioPreviewBinding.bind(view)
        binding?.apply {

            // The bottom bar is hidden while MainActivity.sIsForeground is true.
            llBottom.visibility = if (MainActivity.sIsForeground) View.GONE else View.VISIBLE

            (activity as MainActivity).toolbar.findViewById<RelativeLayout>(R.id.rlSelectAll).visibility =
                View.GONE

            // The index tells the shared observer which LiveData it handles
            viewModel.hiddenFilesList.observe(
                viewLifecycleOwner, AudioPreviewObserver(this@FileHiderAudioPreviewFragment,7)
            )

            viewModel.galleryFilesList.observe(
                viewLifecycleOwner, AudioPreviewObserver(this@FileHiderAudioPreviewFragment,9)
            )

            viewModel.unhideBoolean.observe(
                viewLifecycleOwner, AudioPreviewObserver(this@FileHiderAudioPreviewFragment,0)
            )

            viewModel.currentDuration.observe(
                viewLifecycleOwner, AudioPreviewObserver(this@FileHiderAudioPreviewFragment,3)
            )

            viewModel.totalDuration.observe(
                viewLifecycleOwner, AudioPreviewObserver(this@FileHiderAudioPreviewFragment,8)
            )

            viewModel.trackPosition.observe(
                viewLifecycleOwner, AudioPreviewObserver(this@FileHiderAudioPreviewFragment,1)
            )

            viewModel.isLoopSelected.observe(
                viewLifecycleOwner, AudioPreviewObserver(this@FileHiderAudioPreviewFragment,6)
            )

            viewModel.isShuffleSelected.observe(
                viewLifecycleOwner, AudioPreviewObserver(this@FileHiderAudioPreviewFragment,2)
            )

            viewModel.isAudioPause.observe(
                viewLifecycleOwner,AudioPreviewObserver(this@FileHiderAudioPreviewFragment,5)
            )

            viewModel.isVideoCompleted.observe(
                viewLifecycleOwner,AudioPreviewObserver(this@FileHiderAudioPreviewFragment,4)
            )

            Log.d("TAG", "onViewCreated filepath : ${args.getFilePath()}")
            // The navigation arguments override title and subtitle, so the toolbar shows the
            // tapped item before any carousel change.
            position = args.getFilePosition()
            filePath = args.getFilePath()
            title = args.getFileTitle()
            subtitle = args.getFileArtist()

            fromGallery = args.getFromGallery()


            // Sets the initial selection from the argument path before the carousel fires its
            // first change.
            filePath?.let { selectedNames.add(it) }
            updateActionBar()


            carousel = view.findViewById(R.id.item_picker)
            carousel?.setOrientation(DSVOrientation.HORIZONTAL)
            carousel?.addOnItemChangedListener(this@FileHiderAudioPreviewFragment)

            // Gallery mode offers Hide and drops Unhide, shuffle and loop, because the list has
            // only one item.
            if (fromGallery) {
                Log.d("  audio path>>","check>>00>>${hiddenAudioPath.size}")
                // The fragment instance and its fields can survive a view rebuild, so clearing
                // prevents a second copy of the item from being added.
                hiddenAudioPath.clear()
                hiddenAudioPath.add(args.getPathList())
                binding?.llHide?.visibility = View.VISIBLE
                binding?.llUnhide?.visibility = View.GONE
                binding?.rlShuffleLayout?.visibility = View.GONE
                binding?.rlLoopLayout?.visibility = View.GONE
                setupCarousel(hiddenAudioPath)
            } else {
                Log.d("audio path>>","check>>11>>$filePath")
                binding?.llHide?.visibility = View.GONE
                binding?.llUnhide?.visibility = View.VISIBLE
                binding?.rlShuffleLayout?.visibility = View.VISIBLE
                binding?.rlLoopLayout?.visibility = View.VISIBLE
                // Hidden mode fills the carousel from the view model's list, and the key selects
                // audio files.
                viewModel.getHiddenFilesList("AUDIO_FILES")
            }


            binding?.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    Log.d("TAG", "onProgressChanged: $progress")
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // Seeks only when the drag ends, using the bar's progress value directly as the
                // player position; onProgressChanged only logs.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    viewModel.audioManager.mediaPlayer?.seekTo(seekBar.progress)
                }
            })

            // Each index chooses the action that the shared click listener runs for this control.
            playPause.setOnClickListener(AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,0))

            ivNext.setOnClickListener(AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,1))

            ivPrevious.setOnClickListener(AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,2))

            ivLoop.setOnClickListener(AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,3))

            ivShuffle.setOnClickListener(AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,4))

            rlDelete.setOnClickListener(AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,5))

            rlUnhide.setOnClickListener(AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,6))

            rlHide.setOnClickListener(AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,7))

            rlShare.setOnClickListener(AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,8))


            (activity as MainActivity).toolbar.setNavigationOnClickListener(
                AudioPreviewClickListener(this@FileHiderAudioPreviewFragment,9)
            )
        }
    }


    /**
     * Flips play/pause using the negation of isAudioPlaying, then releases the player and leaves
     * the screen.
     */
    fun toggleMode() {
        viewModel.startPausePlayer(!viewModel.isAudioPlaying())
        viewModel.releaseMediaPlayer()
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Does nothing when the fragment is detached or position is null. Otherwise it starts the
     * player at 0 in gallery mode or at pos, and wraps the adapter in InfiniteScrollAdapter so
     * swiping wraps around the list.
     */
    fun setupCarousel(audioPath: List<AudioPath>) {
        activity?.let {
            Log.d("audio path>>","check>>44>>${audioPath.size}")
            position?.let { pos ->
                viewModel.initMediaPlayer(audioPath, it, if (fromGallery) 0 else pos, fromGallery)
                adapter = InfiniteScrollAdapter.wrap(AudioAdapter(audioPath, fromGallery))
                carousel?.setAdapter(adapter)
                // Transitions last 150 ms, and neighbouring items shrink to 80 percent of their
                // size.
                carousel?.setItemTransitionTimeMillis(150)
                val transformer = ScaleTransformer()
                transformer.minScale = 0.8f
                carousel?.setItemTransformer(transformer)
                if (fromGallery) {
                    // The gallery list holds one item, so 0 is its only valid index.
                    smoothScrollTo(0)
                } else {
                    smoothScrollTo(pos)
                }
            }
        }
    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted there.
     */
    fun updateActionBar() {
        (activity as MainActivity).toolbar.title = title
        (activity as MainActivity).toolbar.subtitle = subtitle
    }

    companion object {
        const val defaultPosition = 0
    }


    fun smoothScrollTo(position: Int) {
        Log.d("TAG", "smoothHorizontalScroll: $position")
        // Runs 500 ms later on the main thread and reads carousel only then, so if the view is
        // destroyed in the meantime carousel is null and nothing scrolls.
        Handler(Looper.getMainLooper()).postDelayed({
            carousel?.let {
                it.scrollToPosition(position)
            }


        }, 500L)
    }
}
