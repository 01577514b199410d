/*
 * Handles the buttons of the image preview screen, with the action id fixed at construction
 * picking the branch in onClick. Ids 0 to 3 take the fragment's current paths and hand them to its
 * view model for deleting, unhiding, sharing or hiding. Ids 0, 1 and 3 then report the file path
 * and position back through sendShareAndDelete. Any other id leaves the screen by popping the back
 * stack.
 */
package app.hide.image;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvitra.hidemedia.image.fragment.FileHiderImagePreviewFragment;
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel;

import java.util.List;

import app.resources2.StringRes;
import utils.ToastUtils;



// Click handler for the image preview actions, chosen by the action id
public final class ImagePreviewActionListener implements View.OnClickListener {
    /**
     * 0 deletes, 1 unhides, 2 shares, 3 hides; any other value goes back.
     */
    public final int _action_id;
    public final FileHiderImagePreviewFragment fragment;

    public ImagePreviewActionListener(final FileHiderImagePreviewFragment fragment, final int action_id) {
        this._action_id = action_id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this._action_id;
        final FileHiderImagePreviewFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Delete: ask for confirmation on the main dispatcher
                final List<String> filePaths = fragment.getCurrentPaths();
                // Null paths, or a detached fragment with no activity, end the click with no
                // effect.
                if (filePaths != null) {
                    final FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        final FileHiderImagePreviewViewModel viewModel = fragment.getViewModel();
                        final boolean fromGallery = fragment.getFromGallery();
                        // The source flag and the paths are set before the confirmation is shown,
                        // so both are already in place when the view model acts on them.
                        viewModel.getFromGallery().setValue(fromGallery);
                        viewModel.getSelectedPathsList().setValue(filePaths);
                        viewModel.showDeleteConfirmation(activity);
                        final String path = fragment.getFilePath();
                        // A null path becomes an empty string and a null position becomes 0, so
                        // sendShareAndDelete always gets non-null values; cases 1 and 3 use the
                        // same defaults.
                        final String safePath = (path != null) ? path : "";
                        final Integer filePosition = fragment.getPosition();
                        fragment.sendShareAndDelete(safePath, (filePosition != null) ? filePosition : 0);
                    }
                }
                return;
            }
            case 1: {
                // Unhide the current paths
                fragment.showProgressDialog();
                final List<String> filePaths = fragment.getCurrentPaths();
                if (filePaths != null) {
                    final FileHiderImagePreviewViewModel viewModel = fragment.getViewModel();
                    viewModel.setUnhidePathList(filePaths, "IMAGE_FILES");
                    final Context context = fragment.getContext();
                    // The toast is skipped when the fragment has no context, but the rest of the
                    // branch still runs.
                    if (context != null) {
                        final String string = fragment.getString(StringRes.midden_visible);
                        ToastUtils.showToast(context, string);
                    }
                    Log.d("broadcast", "onViewCreated: " + fragment.getFilePath());
                    final String path = fragment.getFilePath();
                    final String safePath = (path != null) ? path : "";
                    final Integer filePosition = fragment.getPosition();
                    fragment.sendShareAndDelete(safePath, (filePosition != null) ? filePosition : 0);
                }
                return;
            }
            case 2: {
                // Share the current paths
                final List<String> filePaths = fragment.getCurrentPaths();
                if (filePaths != null) {
                    final FileHiderImagePreviewViewModel viewModel = fragment.getViewModel();
                    viewModel.shareFile(filePaths);
                }
                return;
            }
            case 3: {
                // Hide the current paths
                final List<String> filePaths = fragment.getCurrentPaths();
                if (filePaths != null) {
                    final FileHiderImagePreviewViewModel viewModel = fragment.getViewModel();
                    viewModel.setPathList(filePaths, "IMAGE_FILES");
                }
                // Unlike cases 0 and 1, this report runs even when the paths were null.
                final String path = fragment.getFilePath();
                final String safePath = (path != null) ? path : "";
                final Integer filePosition = fragment.getPosition();
                fragment.sendShareAndDelete(safePath, (filePosition != null) ? filePosition : 0);
                return;
            }
            default: {
                // Any id outside 0 to 3 returns to the previous screen.
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
        }
    }
}
