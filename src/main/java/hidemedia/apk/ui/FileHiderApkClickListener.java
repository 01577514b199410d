/*
 * Handles clicks on the hidden-APK screen, where one class serves several buttons and the type
 * code given at construction picks what onClick does. Type 0 hands off to the fragment's back
 * handling, and type 1 leaves selection mode, navigates to the gallery with the "APK_FILES"
 * filename and then shows an ad. Type 2 unhides the adapter's selected paths through the view
 * model, and types 3 and above set every row's selection from the select-all checkbox. The
 * progress dialog shown by type 2 is dismissed by FileHiderApkObserver when the hidden-file list
 * is next emitted.
 */
package hidemedia.apk.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.fragment.NavHostFragment;

import app.adapter.FileHiderListAdapter;
import com.dorvitra.hidemedia.apk.fragment.FileHiderApkFragment;
import com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel;
import ui.FragmentHiddenDocsBinding;
import app.resources2.StringRes;

import java.util.List;

public final class FileHiderApkClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 back, 1 gallery, 2 unhide, 3 select-all from the binding,
     * anything else select-all from getSelectAllCheckBox.
     */
    public final int type;
    public final FileHiderApkFragment fragment;

    public FileHiderApkClickListener(FileHiderApkFragment fileHiderApkFragment, int type) {
        this.type = type;
        this.fragment = fileHiderApkFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays false when the binding or checkbox is missing, so type 3 then clears every
        // selection instead of selecting all.
        boolean checked = false;
        switch (this.type) {
            case 0: {
                FileHiderApkFragment fragment = this.fragment;
                fragment.manageBackPress();
                return;
            }
            case 1: {
                FileHiderApkFragment fragment = this.fragment;
                // Both the adapter and the fragment leave selection mode before navigating, so no
                // checkboxes are still showing when the user comes back.
                fragment.setAdapterSelectionMode(false);
                fragment.setSelectionMode(false);
                ApkToGalleryAction action = new ApkToGalleryAction("APK_FILES");
                NavHostFragment.findNavController(fragment).navigate(action);
                // The ad is shown only after navigate has been called, passing the current
                // activity, which may be null if the fragment is detached.
                fragment.showAd(fragment.getActivity());
                return;
            }
            case 2: {
                FileHiderApkFragment fragment = this.fragment;
                FileHiderListAdapter adapter = fragment.adapter;
                List<String> selectedPaths;
                if (adapter == null) {
                    selectedPaths = null;
                } else {
                    selectedPaths = adapter.selectedPaths;
                }
                // An empty or missing selection skips the unhide and only shows the "select files"
                // toast, so the progress dialog is never opened without work to do.
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    fragment.showProgressDialog();
                    // The selected paths are copied into a new list before being passed on, so
                    // clearing the adapter's selection below cannot change the list the view model
                    // is unhiding.
                    FileHiderApkViewModel viewModel = fragment.getViewModel();
                    // Unhides the selected paths in the view model's scope on a background dispatcher
                    viewModel.setUnhidePathList(new java.util.ArrayList<>(selectedPaths), "APK_FILES");
                    // The adapter is read again here, and the null check covers the case where the
                    // fragment has no adapter at this point.
                    FileHiderListAdapter currentAdapter = fragment.adapter;
                    if (currentAdapter != null) {
                        currentAdapter.clearSelection();
                    }
                    fragment.setAdapterSelectionMode(false);
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        String message = fragment.getString(StringRes.select_files);
                        utils.ToastUtils.showToast(context, message);
                    }
                }
                return;
            }
            case 3: {
                FileHiderApkFragment fragment = this.fragment;
                FragmentHiddenDocsBinding binding = fragment.getBinding();
                if (binding != null) {
                    CheckBox checkBox = binding.cbSelectAll;
                    if (checkBox != null) {
                        // The checkbox state is read after the click has toggled it, so the
                        // adapter and the label follow the new value.
                        checked = checkBox.isChecked();
                    }
                }
                fragment.setAdapterAllSelected(checked);
                fragment.updateSelectAllText(checked);
                return;
            }
            default: {
                FileHiderApkFragment fragment = this.fragment;
                // Unlike case 3, this path reads the checkbox through getSelectAllCheckBox with no
                // null checks.
                boolean isChecked = fragment.getSelectAllCheckBox().isChecked();
                fragment.setAdapterAllSelected(isChecked);
                fragment.updateSelectAllText(isChecked);
                return;
            }
        }
    }
}
