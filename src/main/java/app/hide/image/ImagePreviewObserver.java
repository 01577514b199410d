/*
 * Reacts to view model data for the image preview, with the action id deciding how the received
 * value is read. Id 0 treats it as an unhide-finished flag and leaves the screen; any other id
 * treats it as the list of paths to show.
 */
package app.hide.image;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvitra.hidemedia.image.fragment.FileHiderImagePreviewFragment;
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel;

import java.util.List;

// Observer for the image preview, chosen by the action id
public final class ImagePreviewObserver implements Observer<Object> {
    public final int _action_id;
    public final FileHiderImagePreviewFragment fragment;

    public ImagePreviewObserver(final FileHiderImagePreviewFragment fragment, final int action_id) {
        this._action_id = action_id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this._action_id) {
            case 0: {
                final FileHiderImagePreviewFragment fragment = this.fragment;
                final Boolean b = (Boolean) o;
                if (Boolean.TRUE.equals(b)) {
                    final FileHiderImagePreviewViewModel viewModel = fragment.getViewModel();
                    // Reset to FALSE and null before leaving, so a later observer is not handed
                    // the finished state again and does not pop the screen a second time.
                    viewModel.getUnhideBoolean().setValue(Boolean.FALSE);
                    viewModel.getHiddenFilesList().setValue(null);
                    fragment.dismissProgressDialog();
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }
            default: {
                final FileHiderImagePreviewFragment fragment = this.fragment;
                final List list = (List) o;
                // A null or empty list leaves the current paths and adapter unchanged.
                if (list != null && !list.isEmpty()) {
                    fragment.setAllPaths(list);
                    fragment.setupAdapter(list);
                }
                return;
            }
        }
    }
}
