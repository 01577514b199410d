/*
 * Applies view-model updates to one FileHiderAudioPreviewFragment, with the integer action
 * deciding how the incoming value is cast and used. Boolean branches redraw the play/pause,
 * shuffle and loop icons or finish an unhide. Double branches move the seek bar and the time
 * labels, keeping the values in dragStartX and dragStartY. List branches copy audio paths into the
 * fragment and may build its carousel, and an Integer branch scrolls to an index. View work is
 * skipped when the binding or a view is null, and a null context clears an icon instead of setting
 * one. AudioPreviewClickListener reads repeatEnabled and hiddenAudioPath, both written here.
 */
package app.audio.hidden;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import ads.AdsHelper;
import app.hide.MediaUtils;
import app.resources2.DrawableIds;
import kotlin.collections.CollectionsKt;
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioPreviewFragment;
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import databinding.FileHiderAudioPreviewBinding;

import java.util.List;

public final /* synthetic */ class AudioPreviewObserver implements Observer {
    public final /* synthetic */ FileHiderAudioPreviewFragment fragment;
    /**
     * Fixes the branch and so the expected type of each value; a value of another type makes the
     * cast throw ClassCastException.
     */
    public final /* synthetic */ int action;

    public AudioPreviewObserver(FileHiderAudioPreviewFragment fileHiderAudioPreviewFragment, int action) {
        this.action = action;
        this.fragment = fileHiderAudioPreviewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The default label sits mid-switch, but Java matches by value, so it handles only actions
        // other than 0 to 8.
        switch (this.action) {
            case 4: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                Log.d("TAG", AdsHelper.concat("observeVidoeCompleted: ", it));
                // Only Boolean.TRUE takes this path; FALSE and null both fall to the second half,
                // which sets repeatEnabled to true and shows the pause icon.
                if (AdsHelper.areEqual(it, Boolean.TRUE)) {
                    fragment.repeatEnabled = false;
                    FileHiderAudioPreviewBinding binding = fragment.binding;
                    AppCompatImageView playPauseButton = binding == null ? null : binding.playPause;
                    if (playPauseButton != null) {
                        Context context = fragment.getContext();
                        // With no context the drawable is null, which clears the button image
                        // instead of leaving the old icon.
                        playPauseButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_play) : null);
                        return;
                    }
                    return;
                }
                fragment.repeatEnabled = true;
                FileHiderAudioPreviewBinding binding = fragment.binding;
                AppCompatImageView playPauseButton = binding == null ? null : binding.playPause;
                if (playPauseButton != null) {
                    Context context = fragment.getContext();
                    playPauseButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_pause) : null);
                    return;
                }
                return;
            }
            case 5: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // Same handling as action 4, without the log line.
                if (AdsHelper.areEqual(it, Boolean.TRUE)) {
                    fragment.repeatEnabled = false;
                    FileHiderAudioPreviewBinding binding = fragment.binding;
                    AppCompatImageView playPauseButton = binding == null ? null : binding.playPause;
                    if (playPauseButton != null) {
                        Context context = fragment.getContext();
                        playPauseButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_play) : null);
                        return;
                    }
                    return;
                }
                fragment.repeatEnabled = true;
                FileHiderAudioPreviewBinding binding = fragment.binding;
                AppCompatImageView playPauseButton = binding == null ? null : binding.playPause;
                if (playPauseButton != null) {
                    Context context = fragment.getContext();
                    playPauseButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_pause) : null);
                    return;
                }
                return;
            }
            default: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                List<AudioPath> list = (List) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // A null or empty list leaves the fragment's earlier hiddenAudioPath in place.
                if (list == null || list.isEmpty()) {
                    return;
                }
                Log.d("audio path>>", AdsHelper.concat("check>>33>>", Integer.valueOf(list.size())));
                // toMutableList makes a new list, so later changes the fragment makes to it do not
                // touch the observed list.
                List<AudioPath> hiddenPaths = CollectionsKt.toMutableList(list);
                fragment.hiddenAudioPath = hiddenPaths;
                // Hidden paths build the carousel only when fromGallery is true, while action 7
                // builds it from gallery paths only when fromGallery is false, so for a given flag
                // one source feeds setupCarousel.
                if (!fragment.fromGallery || hiddenPaths == null) {
                    return;
                }
                fragment.setupCarousel(hiddenPaths);
                return;
            }
            case 3: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                Double currentDuration = (Double) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                Log.d("audio path>>", AdsHelper.concat("check>>44>> currentDuration ", currentDuration));
                Log.d("audio path>>", AdsHelper.concat(" currentDuration  00000 ", currentDuration));
                // Set once, and only for screens not opened from the gallery; after that the check
                // never changes it again.
                if (!fragment.hasAudioItems && !fragment.fromGallery) {
                    fragment.hasAudioItems = true;
                }
                // A null value keeps the previous position, so the seek bar and label below redraw
                // the last known value.
                if (currentDuration != null) {
                    fragment.dragStartX = currentDuration.doubleValue();
                }
                FileHiderAudioPreviewBinding seekBinding = fragment.binding;
                SeekBar seekBar = seekBinding == null ? null : seekBinding.seekBar;
                if (seekBar != null) {
                    // The double is truncated for the seek bar, so 12345.9 gives progress 12345;
                    // the label is formatted from the same truncated value.
                    seekBar.setProgress((int) fragment.dragStartX);
                }
                FileHiderAudioPreviewBinding timeBinding = fragment.binding;
                TextView textView = timeBinding != null ? timeBinding.currentTime : null;
                if (textView != null) {
                    textView.setText(MediaUtils.INSTANCE.formatDuration((long) fragment.dragStartX));
                    return;
                }
                return;
            }
            case 2: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                Boolean shuffleMode = (Boolean) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // TRUE also resets the loop icon to its plain form, so this branch never leaves
                // both icons selected.
                if (AdsHelper.areEqual(shuffleMode, Boolean.TRUE)) {
                    FileHiderAudioPreviewBinding shuffleBinding = fragment.binding;
                    if (shuffleBinding != null) {
                        AppCompatImageView shuffleIcon = shuffleBinding.ivShuffle;
                        if (shuffleIcon != null) {
                            Context context = fragment.getContext();
                            shuffleIcon.setImageDrawable(context == null ? null : context.getDrawable(DrawableIds.ic_shuffle_selected));
                        }
                    }
                    FileHiderAudioPreviewBinding loopBinding = fragment.binding;
                    if (loopBinding == null) {
                        return;
                    }
                    AppCompatImageView loopIcon = loopBinding.ivLoop;
                    if (loopIcon != null) {
                        Context context = fragment.getContext();
                        Drawable drawable = null;
                        if (context != null) {
                            drawable = context.getDrawable(DrawableIds.ic_loop);
                        }
                        loopIcon.setImageDrawable(drawable);
                        return;
                    }
                    return;
                }
                // FALSE or null resets only the shuffle icon and leaves the loop icon as it was.
                FileHiderAudioPreviewBinding binding = fragment.binding;
                if (binding == null) {
                    return;
                }
                AppCompatImageView shuffleIcon = binding.ivShuffle;
                if (shuffleIcon != null) {
                    Context context = fragment.getContext();
                    Drawable drawable = null;
                    if (context != null) {
                        drawable = context.getDrawable(DrawableIds.ic_shuffle);
                    }
                    shuffleIcon.setImageDrawable(drawable);
                    return;
                }
                return;
            }
            case 6: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                Boolean loopingMode = (Boolean) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // Mirror of action 2: selecting looping also resets the shuffle icon to plain.
                if (AdsHelper.areEqual(loopingMode, Boolean.TRUE)) {
                    FileHiderAudioPreviewBinding loopBinding = fragment.binding;
                    if (loopBinding != null) {
                        AppCompatImageView loopIcon = loopBinding.ivLoop;
                        if (loopIcon != null) {
                            Context context = fragment.getContext();
                            loopIcon.setImageDrawable(context == null ? null : context.getDrawable(DrawableIds.ic_loop_selected));
                        }
                    }
                    FileHiderAudioPreviewBinding shuffleBinding = fragment.binding;
                    if (shuffleBinding == null) {
                        return;
                    }
                    AppCompatImageView shuffleIcon = shuffleBinding.ivShuffle;
                    if (shuffleIcon != null) {
                        Context context = fragment.getContext();
                        Drawable drawable = null;
                        if (context != null) {
                            drawable = context.getDrawable(DrawableIds.ic_shuffle);
                        }
                        shuffleIcon.setImageDrawable(drawable);
                        return;
                    }
                    return;
                }
                // FALSE or null resets only the loop icon, leaving the shuffle icon unchanged.
                FileHiderAudioPreviewBinding binding = fragment.binding;
                if (binding == null) {
                    return;
                }
                AppCompatImageView loopIcon = binding.ivLoop;
                if (loopIcon != null) {
                    Context context = fragment.getContext();
                    Drawable drawable = null;
                    if (context != null) {
                        drawable = context.getDrawable(DrawableIds.ic_loop);
                    }
                    loopIcon.setImageDrawable(drawable);
                    return;
                }
                return;
            }
            case 1: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                Integer index = (Integer) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // Both null and -1 are ignored; any other index scrolls, so 3 calls
                // smoothScrollTo(3).
                if (index == null || index.intValue() != -1) {
                    if (index != null) {
                        fragment.smoothScrollTo(index.intValue());
                        return;
                    }
                    return;
                }
                return;
            }
            case 0: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // Handles the end of the unhide started by AudioPreviewClickListener action 6,
                // which showed the progress dialog dismissed below.
                if (AdsHelper.areEqual(it, Boolean.TRUE)) {
                    FileHiderAudioPreviewViewModel viewModel = fragment.getViewModel();
                    // Writing FALSE back means any later delivery of the latest value carries
                    // FALSE and this branch does nothing.
                    viewModel.getUnhideBoolean().setValue(Boolean.FALSE);
                    // Both path lists are reset to null; the list branches ignore null, so this
                    // does not rebuild the carousel.
                    viewModel.getHiddenFilesList().setValue(null);
                    viewModel.getGalleryFilesList().setValue(null);
                    fragment.dismissProgressDialog();
                    fragment.toggleMode();
                    return;
                }
                return;
            }
            case 7: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                List<AudioPath> list = (List) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // A null or empty list leaves the fragment's earlier audioPath in place.
                if (list == null || list.isEmpty()) {
                    return;
                }
                List<AudioPath> galleryPaths = CollectionsKt.toMutableList(list);
                fragment.audioPath = galleryPaths;
                // Gallery paths build the carousel only when the screen was not opened from the
                // gallery; the default branch covers the other case.
                if (fragment.fromGallery || galleryPaths == null) {
                    return;
                }
                fragment.setupCarousel(galleryPaths);
                return;
            }
            case 8: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                Double totalDuration = (Double) obj;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // The log is written before the update, so it shows the previous total, formatted
                // from dragStartY.
                Log.d("audio path>>", AdsHelper.concat("check>>44>> totalDuration ", MediaUtils.INSTANCE.formatDuration((long) fragment.dragStartY)));
                if (totalDuration != null) {
                    // A null value keeps the previous total for the label and the seek bar maximum
                    // below.
                    fragment.dragStartY = totalDuration.doubleValue();
                }
                FileHiderAudioPreviewBinding timeBinding = fragment.binding;
                TextView textView = timeBinding == null ? null : timeBinding.totalTime;
                if (textView != null) {
                    textView.setText(MediaUtils.INSTANCE.formatDuration((long) fragment.dragStartY));
                }
                FileHiderAudioPreviewBinding seekBinding = fragment.binding;
                SeekBar seekBar = seekBinding != null ? seekBinding.seekBar : null;
                if (seekBar == null) {
                    return;
                }
                // Truncated like the current position, so 180000.7 gives a maximum of 180000,
                // matching the scale that action 3 uses for progress.
                seekBar.setMax((int) fragment.dragStartY);
                return;
            }
        }
    }
}
