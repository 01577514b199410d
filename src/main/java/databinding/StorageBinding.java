/*
 * Holds a storage summary screen's views. They come in groups per media kind: a ProgressBar, a
 * size TextView and a total TextView each for photos, videos, audios, documents and APKs, plus the
 * icons. The caller finds every view and passes it to the constructor, which stores it as given.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of fragment_filehider_storage, looked up by the screen that inflates it.
 */
public final class StorageBinding {
    public final LinearLayout root;
    public final ProgressBar apkProgress;
    public final ProgressBar audiosProgress;
    public final ProgressBar docProgress;
    /**
     * Icons named for APKs, audio, documents and video, plus ivLock, which belongs to none of the
     * media groups.
     */
    public final AppCompatImageView ivApkIcon;
    public final AppCompatImageView ivAudioIcon;
    public final AppCompatImageView ivDocIcon;
    public final AppCompatImageView ivLock;
    public final AppCompatImageView ivVidIcon;
    /**
     * photosProgress is declared among the icons, not with the other bars, and the constructor
     * takes it at that same place, right after ivVidIcon.
     */
    public final ProgressBar photosProgress;
    public final TextView tvApkSize;
    public final TextView tvAudiosSize;
    public final TextView tvDocSize;
    public final TextView tvPhotosSize;
    public final TextView tvTotalApk;
    public final TextView tvTotalAudios;
    public final TextView tvTotalDoc;
    public final TextView tvTotalPhotos;
    public final TextView tvTotalVideos;
    public final TextView tvVideosSize;
    public final ProgressBar videosProgress;

    /**
     * Arguments are positional in field order. After root come three ProgressBars, then the five
     * icons, then photosProgress tenth, then ten TextViews, with videosProgress last. A shifted
     * argument among views of one type compiles yet fills the wrong field.
     */
    public StorageBinding(
            LinearLayout root,
            ProgressBar apkProgress,
            ProgressBar audiosProgress,
            ProgressBar docProgress,
            AppCompatImageView ivApkIcon,
            AppCompatImageView ivAudioIcon,
            AppCompatImageView ivDocIcon,
            AppCompatImageView ivLock,
            AppCompatImageView ivVidIcon,
            ProgressBar photosProgress,
            TextView tvApkSize,
            TextView tvAudiosSize,
            TextView tvDocSize,
            TextView tvPhotosSize,
            TextView tvTotalApk,
            TextView tvTotalAudios,
            TextView tvTotalDoc,
            TextView tvTotalPhotos,
            TextView tvTotalVideos,
            TextView tvVideosSize,
            ProgressBar videosProgress) {
        this.root = root;
        this.apkProgress = apkProgress;
        this.audiosProgress = audiosProgress;
        this.docProgress = docProgress;
        this.ivApkIcon = ivApkIcon;
        this.ivAudioIcon = ivAudioIcon;
        this.ivDocIcon = ivDocIcon;
        this.ivLock = ivLock;
        this.ivVidIcon = ivVidIcon;
        this.photosProgress = photosProgress;
        this.tvApkSize = tvApkSize;
        this.tvAudiosSize = tvAudiosSize;
        this.tvDocSize = tvDocSize;
        this.tvPhotosSize = tvPhotosSize;
        this.tvTotalApk = tvTotalApk;
        this.tvTotalAudios = tvTotalAudios;
        this.tvTotalDoc = tvTotalDoc;
        this.tvTotalPhotos = tvTotalPhotos;
        this.tvTotalVideos = tvTotalVideos;
        this.tvVideosSize = tvVideosSize;
        this.videosProgress = videosProgress;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
