/*
 * Shows a per-type storage summary, built from progress bars, icons and size and total labels for
 * apk, audio, doc, photo and video entries. When the view is created, it looks up twenty views by
 * id and gathers them with the root view into a StorageBinding kept in `binding`. It then observes
 * two lists of the activity-scoped DashboardViewModel, each with its own FileStorageObserver that
 * gets this fragment. Last, it asks the view model to load both lists. Observing and loading
 * happen again on every view creation, so coming back to this screen refreshes the figures.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel
import databinding.StorageBinding
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.ui.FileStorageObserver
import app.ui.PromptFragment

class FileStorageFragment : PromptFragment(LayoutIds.fragment_filehider_storage) {
    /**
     * The instance is scoped to the host activity, so this fragment shares it with other fragments
     * of that activity and it outlives this fragment's view; it is created lazily on first access.
     */
    val viewModel by activityViewModels<DashboardViewModel>()
    @JvmField var binding: StorageBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a view of the layout; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T {
            // The cast is unchecked because T is erased; a mismatched view type fails only at the
            // caller's typed assignment.
            @Suppress("UNCHECKED_CAST")
            return androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val apkProgress = findRequiredView<ProgressBar>(IdResources.apk_progress)
        val audiosProgress = findRequiredView<ProgressBar>(IdResources.audios_progress)
        val docProgress = findRequiredView<ProgressBar>(IdResources.doc_progress)
        val ivApkIcon = findRequiredView<AppCompatImageView>(IdResources.iv_apk_icon)
        val ivAudioIcon = findRequiredView<AppCompatImageView>(IdResources.iv_audio_icon)
        val ivDocIcon = findRequiredView<AppCompatImageView>(IdResources.iv_doc_icon)
        val ivLock = findRequiredView<AppCompatImageView>(IdResources.iv_lock)
        val ivVidIcon = findRequiredView<AppCompatImageView>(IdResources.iv_vid_icon)
        val photosProgress = findRequiredView<ProgressBar>(IdResources.photos_progress)
        val tvApkSize = findRequiredView<TextView>(IdResources.tv_apk_size)
        val tvAudiosSize = findRequiredView<TextView>(IdResources.tv_audios_size)
        val tvDocSize = findRequiredView<TextView>(IdResources.tv_doc_size)
        val tvPhotosSize = findRequiredView<TextView>(IdResources.tv_photos_size)
        val tvTotalApk = findRequiredView<TextView>(IdResources.tv_total_apk)
        val tvTotalAudios = findRequiredView<TextView>(IdResources.tv_total_audios)
        val tvTotalDoc = findRequiredView<TextView>(IdResources.tv_total_doc)
        val tvTotalPhotos = findRequiredView<TextView>(IdResources.tv_total_photos)
        val tvTotalVideos = findRequiredView<TextView>(IdResources.tv_total_videos)
        val tvVideosSize = findRequiredView<TextView>(IdResources.tv_videos_size)
        val videosProgress = findRequiredView<ProgressBar>(IdResources.videos_progress)
        // The arguments are matched by position, and many neighbours share a type, so swapping two
        // ProgressBars or TextViews still compiles but binds the wrong view; the root must be a
        // LinearLayout or the cast throws.
        binding = StorageBinding(
            view as LinearLayout, apkProgress, audiosProgress, docProgress, ivApkIcon, ivAudioIcon,
            ivDocIcon, ivLock, ivVidIcon, photosProgress, tvApkSize, tvAudiosSize, tvDocSize,
            tvPhotosSize, tvTotalApk, tvTotalAudios, tvTotalDoc, tvTotalPhotos, tvTotalVideos,
            tvVideosSize, videosProgress
        )

        // The second argument selects which update the observer performs
        viewModel.totalFileList.observe(viewLifecycleOwner, FileStorageObserver(this, 0))
        // Each observer is bound to viewLifecycleOwner, so it is dropped with the view and cannot
        // touch a destroyed binding.
        viewModel.percentageList.observe(viewLifecycleOwner, FileStorageObserver(this, 1))
        // The loads run after both observers are attached, on each view creation.
        viewModel.loadTotalFilesList()
        viewModel.loadTotalFileSizeList()
    }

    companion object {
        /**
         * As a const, the value 0 is inlined at compile time wherever it is read.
         */
        const val defaultValue = 0
    }
}
