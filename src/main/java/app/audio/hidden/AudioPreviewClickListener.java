/*
 * Routes each click on the audio preview screen to one FileHiderAudioPreviewFragment, with the
 * integer action fixed at construction choosing the behaviour. Actions 0 to 4 drive playback
 * through the fragment's view model: play/pause, the two neighbour-track moves, looping and
 * shuffle. Actions 5 to 8 act on the fragment's selected names or hidden paths: the delete
 * confirmation, unhide, passing the path list to setPathList, and sharing. Any other value toggles
 * the fragment's mode. The listener holds no state of its own, so every branch reads the
 * fragment's fields (selectedNames, filePath, position, fromGallery, repeatEnabled,
 * hiddenAudioPath) as they are when the click arrives.
 */
package app.audio.hidden;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioPreviewFragment;
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import ads.AdsHelper;
import app.resources2.StringRes;
import utils.ToastUtils;

import java.util.List;

public final class AudioPreviewClickListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs; any value outside 0 to 8 falls through to the
     * toggleMode branch.
     */
    public final /* synthetic */ int action;
    /**
     * Fragment whose view model and fields are read at click time, not when the listener is built,
     * so later changes to its fields are seen.
     */
    public final /* synthetic */ FileHiderAudioPreviewFragment fragment;

    public /* synthetic */ AudioPreviewClickListener(FileHiderAudioPreviewFragment fileHiderAudioPreviewFragment, int action) {
        this.action = action;
        this.fragment = fileHiderAudioPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Position handed to sendShareAndDelete by actions 5 and 7; it stays 0 when
        // fragment.position is null, and because it is a local it starts at 0 on every click.
        int index = 0;
        // Fallback path used by actions 5, 6 and 7 whenever fragment.filePath is null, so
        // sendShareAndDelete is never given a null path from here.
        String currentEspecialFile = "";
        switch (this.action) {
            case 0: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // The log reads the playing state before the toggle below, so it shows the state
                // the click is leaving.
                Log.d("FileHiderAudi", AdsHelper.concat("onViewCreated: ", Boolean.valueOf(fragment.getViewModel().isAudioPlaying())));
                FileHiderAudioPreviewViewModel viewModel = fragment.getViewModel();
                // Passes the negation of the current state: a click while playing sends false, and
                // a click while paused sends true.
                viewModel.startPausePlayer(!fragment.getViewModel().isAudioPlaying());
                return;
            }
            case 1: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // Action 1 passes true and action 2 passes false, each with the same repeatEnabled
                // flag; that flag is written by AudioPreviewObserver actions 4 and 5.
                fragment.getViewModel().handleNextPreviousClick(true, fragment.repeatEnabled);
                return;
            }
            case 2: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                fragment.getViewModel().handleNextPreviousClick(false, fragment.repeatEnabled);
                return;
            }
            case 3: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                FileHiderAudioPreviewViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // Only the view model is changed here; no icon is touched, and
                // AudioPreviewObserver action 6 is the code that draws the loop icon from a
                // Boolean.
                viewModel.setLooping();
                return;
            }
            case 4: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                FileHiderAudioPreviewViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // As with looping, no icon changes here; AudioPreviewObserver action 2 draws the
                // shuffle icon.
                viewModel.setShuffle();
                return;
            }
            case 5: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                List<String> selectedItems = fragment.selectedNames;
                // Nothing happens unless a selection exists and the fragment still has an
                // activity, which showDeleteConfirmation needs.
                if (selectedItems != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FileHiderAudioPreviewViewModel viewModel = fragment.getViewModel();
                        boolean appLocked = fragment.fromGallery;
                        viewModel.getClass();
                        // The source flag and the selection are stored in the view model before
                        // showDeleteConfirmation is called, so both are already in place for
                        // whatever the confirmation reads.
                        viewModel.getFromGallery().setValue(appLocked);
                        viewModel.getSelectedPathsList().setValue(selectedItems);
                        viewModel.showDeleteConfirmation(activity);
                        String filePath = fragment.filePath;
                        String path = filePath == null ? currentEspecialFile : filePath;
                        Integer position = fragment.position;
                        if (position != null) {
                            index = position.intValue();
                        }
                        // Runs as soon as showDeleteConfirmation returns; this code does not wait
                        // for any answer from the dialog.
                        fragment.sendShareAndDelete(path, index);
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // Shown before anything else in this branch; AudioPreviewObserver action 0
                // dismisses it when it receives TRUE.
                fragment.showProgressDialog();
                List<String> selectedItems = fragment.selectedNames;
                if (selectedItems != null) {
                    FileHiderAudioPreviewViewModel viewModel = fragment.getViewModel();
                    String hiddenFiles = "AUDIO_FILES";
                    viewModel.getClass();
                    // Sends the selected names, tagged AUDIO_FILES, to the view model's unhide
                    // request.
                    viewModel.setUnhidePathList(selectedItems, hiddenFiles);
                    String filePath = fragment.filePath;
                    String path = filePath == null ? currentEspecialFile : filePath;
                    Integer position = fragment.position;
                    // Same path and position fallbacks as action 5, written inline: a null
                    // position becomes 0.
                    fragment.sendShareAndDelete(path, position == null ? 0 : position.intValue());
                    Context context = fragment.getContext();
                    // The toast is skipped when the fragment is no longer attached to a context,
                    // but the unhide request has already been sent by then.
                    if (context != null) {
                        String string = fragment.getString(StringRes.midden_visible);
                        AdsHelper.checkNotNull(string, "getString(R.string.midden_visible)");
                        ToastUtils.showToast(context, string);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                List<AudioPath> hiddenAudioPaths = fragment.hiddenAudioPath;
                // hiddenAudioPath is filled by the default branch of AudioPreviewObserver. When it
                // is null the view-model update is skipped, but sendShareAndDelete below still
                // runs.
                if (hiddenAudioPaths != null) {
                    FileHiderAudioPreviewViewModel viewModel = fragment.getViewModel();
                    String hiddenFiles = "AUDIO_FILES";
                    viewModel.getClass();
                    viewModel.setPathList(hiddenAudioPaths, hiddenFiles);
                }
                String filePath = fragment.filePath;
                String path = filePath == null ? currentEspecialFile : filePath;
                Integer position = fragment.position;
                if (position != null) {
                    index = position.intValue();
                }
                fragment.sendShareAndDelete(path, index);
                return;
            }
            case 8: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                List<String> selectedItems = fragment.selectedNames;
                if (selectedItems != null) {
                    FileHiderAudioPreviewViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    // Shares the selected names; a null selection makes the click do nothing.
                    viewModel.shareFile(selectedItems);
                    return;
                }
                return;
            }
            default: {
                FileHiderAudioPreviewFragment fragment = this.fragment;
                int defaultPosition = FileHiderAudioPreviewFragment.defaultPosition;
                AdsHelper.checkParameterNotNull(fragment, "this$0");
                // Reached for any action other than 0 to 8.
                fragment.toggleMode();
                return;
            }
        }
    }
}
