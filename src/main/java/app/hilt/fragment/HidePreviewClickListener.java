/*
 * Click handling for the video preview fragment, where one listener class serves several buttons
 * and the action number chosen at construction selects the branch. Each branch reads the
 * fragment's selectedPaths, filePath, startPosition or view model as it needs. Action 0 only pops
 * the back stack and action 1 opens a delete confirmation; action 2, action 3 and the default hand
 * the selection to the view model and then call sendShareAndDelete with the current file and start
 * position.
 */
package app.hilt.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoPreviewFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import res.R;
import utils.ToastUtils;

public final class HidePreviewClickListener implements View.OnClickListener {
    public final FileHiderVideoPreviewFragment fragment;

    // Selects which of the merged click handlers runs
    public final int action;

    public HidePreviewClickListener(FileHiderVideoPreviewFragment fileHiderVideoPreviewFragment, int action) {
        this.action = action;
        this.fragment = fileHiderVideoPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        // Fallbacks for sendShareAndDelete when the fragment's filePath or startPosition is null:
        // a null path with start position 5 gives ("", 5), and both null give ("", 0).
        String filePath = "";
        int defaultPosition = 0;
        switch (this.action) {
            case 0: {
                FileHiderVideoPreviewFragment fragment = this.fragment;
                int defaultIndex = FileHiderVideoPreviewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Leaves the preview by popping the current destination off the fragment's
                // navigation back stack.
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            case 1: {
                FileHiderVideoPreviewFragment fragment = this.fragment;
                int defaultIndex = FileHiderVideoPreviewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List<String> selectedPaths = fragment.selectedPaths;
                // Does nothing unless there is a selection and the fragment is attached to an
                // activity, because that activity is passed to the confirmation.
                if (selectedPaths != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FileHiderVideoPreviewViewModel viewModel = fragment.getViewModel();
                        boolean isHiddenMode = fragment.isHiddenMode;
                        viewModel.getClass();
                        // Both LiveData values are set synchronously with setValue before the
                        // confirmation is shown, so by then they already hold this click's mode
                        // and paths.
                        viewModel.getFromGallery().setValue(isHiddenMode);
                        viewModel.getSelectedPathsList().setValue(selectedPaths);
                        viewModel.showDeleteConfirmation(activity);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                FileHiderVideoPreviewFragment fragment = this.fragment;
                int defaultIndex = FileHiderVideoPreviewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The progress dialog is shown before the null check, so it appears even when
                // there is no selection and the branch then returns.
                fragment.showProgressDialog();
                List<String> selectedPaths = fragment.selectedPaths;
                if (selectedPaths != null) {
                    FileHiderVideoPreviewViewModel viewModel = fragment.getViewModel();
                    String str = "VIDEO_FILES";
                    viewModel.getClass();
                    // Passes the selection with the string VIDEO_FILES to the view model, then
                    // shows the midden_visible toast only when a Context is still available.
                    viewModel.setUnhidePathList(selectedPaths, str);
                    Context context = fragment.getContext();
                    if (context != null) {
                        String string = fragment.getString(R.string.midden_visible);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.midden_visible)");
                        ToastUtils.showToast(context, string);
                    }
                    String str2 = fragment.filePath;
                    if (str2 == null) {
                        str2 = filePath;
                    }
                    Integer num = fragment.startPosition;
                    if (num != null) {
                        defaultPosition = num.intValue();
                    }
                    // Reports the current file and start position, using the fallbacks above,
                    // after the unhide request has gone to the view model.
                    fragment.sendShareAndDelete(str2, defaultPosition);
                    return;
                }
                return;
            }
            case 3: {
                FileHiderVideoPreviewFragment fragment = this.fragment;
                int defaultIndex = FileHiderVideoPreviewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Set before sharing, whether or not a selection exists.
                fragment.pendingRefresh = true;
                List<String> selectedPaths = fragment.selectedPaths;
                if (selectedPaths != null) {
                    FileHiderVideoPreviewViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    Log.d("share click>>", Intrinsics.stringPlus("share file?>>11 = ", Integer.valueOf(selectedPaths.size())));
                    // Sharing runs only when there is a selection, but sendShareAndDelete below
                    // runs either way.
                    viewModel.shareFile(selectedPaths);
                }
                String str2 = fragment.filePath;
                if (str2 == null) {
                    str2 = filePath;
                }
                Integer num = fragment.startPosition;
                if (num != null) {
                    defaultPosition = num.intValue();
                }
                fragment.sendShareAndDelete(str2, defaultPosition);
                return;
            }
            // Covers every action other than 0 to 3: the selection goes to setPathList with
            // VIDEO_FILES, and sendShareAndDelete runs even when there is no selection.
            default: {
                FileHiderVideoPreviewFragment fragment = this.fragment;
                int defaultIndex = FileHiderVideoPreviewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List<String> selectedPaths = fragment.selectedPaths;
                if (selectedPaths != null) {
                    FileHiderVideoPreviewViewModel viewModel = fragment.getViewModel();
                    String str = "VIDEO_FILES";
                    viewModel.getClass();
                    viewModel.setPathList(selectedPaths, str);
                }
                String str2 = fragment.filePath;
                if (str2 == null) {
                    str2 = filePath;
                }
                Integer num = fragment.startPosition;
                if (num != null) {
                    defaultPosition = num.intValue();
                }
                fragment.sendShareAndDelete(str2, defaultPosition);
                return;
            }
        }
    }
}
