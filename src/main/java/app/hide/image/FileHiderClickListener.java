/*
 * A single click-listener class serves several buttons of the image hider fragment, taking its
 * behaviour from an integer id fixed at construction. Each branch reads and changes fragment state
 * directly: the adapter's selection lists, the fragment's selectionMode flag, the bound views and
 * the view model. Ids 0 to 3 handle back, open the gallery, unhide the selection and apply
 * select-all from the bound checkbox. Any other id applies select-all from the fragment's checkbox
 * getter.
 */
package app.hide.image;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.navigation.fragment.NavHostFragment;

import app.adapter.FileHiderAdapter;
import app.resources2.StringRes;
import com.dorvitra.hidemedia.image.fragment.FileHiderImageFragment;
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel;

import databinding.FileHiderImageBinding;

import java.util.List;

public final class FileHiderClickListener implements View.OnClickListener {
    public final int handlerId;
    public final FileHiderImageFragment fragment;

    public FileHiderClickListener(FileHiderImageFragment fileHiderImageFragment, int i) {
        this.handlerId = i;
        this.fragment = fileHiderImageFragment;
    }

    @Override
    public final void onClick(View view) {
        FileHiderImageFragment fragment = this.fragment;
        // Starts as false, so if the binding or checkbox is missing, id 3 applies deselect-all
        // rather than failing.
        boolean checked = false;
        // Each id stands for one of the fragment's click handlers.
        switch (this.handlerId) {
            case 0:
                fragment.manageBackPress();
                return;
            case 1: {
                // Clears adapter selection mode and updates the bottom bar for the non-selection
                // state before navigating, passing the literal "IMAGE_FILES" as the filename
                // argument.
                fragment.setAdapterSelectionMode(false);
                fragment.updateBottomBar(false);
                ActionImageToGalleryArgs directions = new ActionImageToGalleryArgs("IMAGE_FILES", null);
                NavHostFragment.findNavController(fragment).navigate(directions);
                fragment.showAd(fragment.getActivity());
                return;
            }
            case 2: {
                // selectionMode is cleared first, so it ends false whether or not anything was
                // selected.
                fragment.selectionMode = false;
                FileHiderAdapter adapter = fragment.adapter;
                List<String> selectedPaths;
                // A null adapter counts as an empty selection and leads to the toast branch.
                if (adapter == null) {
                    selectedPaths = null;
                } else {
                    selectedPaths = adapter.selectedPaths;
                }
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    fragment.showProgressDialog();
                    // Unhide the selected files in the background, then reset the selection.
                    FileHiderImageViewModel viewModel = fragment.getViewModel();
                    // The selected paths are copied into a new list, so later clearing of the
                    // adapter's selection lists does not change what the view model received.
                    viewModel.setUnhidePathList(new java.util.ArrayList<>(selectedPaths), "IMAGE_FILES");
                    FileHiderAdapter currentAdapter = fragment.adapter;
                    if (currentAdapter != null) {
                        // Only the position list is cleared here; the path list stays as it is
                        // until FileHiderObserver receives a true unhide result and clears it.
                        currentAdapter.selectMode = false;
                        List<Integer> selectedPositions = currentAdapter.selectedPositions;
                        if (selectedPositions != null) {
                            selectedPositions.clear();
                        }
                        // notifyDataSetChanged rebinds every row so that all rows reflect the
                        // cleared selection.
                        currentAdapter.notifyDataSetChanged();
                    }
                    fragment.setAdapterSelectionMode(false);
                    fragment.selectionMode = false;
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // getContext is null when the fragment is not attached, and in that case
                        // no toast is shown.
                        String string = fragment.getString(StringRes.select_files);
                        utils.ToastUtils.showToast(context, string);
                    }
                }
                return;
            }
            case 3: {
                FileHiderImageBinding binding = fragment.binding;
                if (binding != null) {
                    // The checkbox's current state decides both the adapter selection and the
                    // label text.
                    CheckBox checkBox = (AppCompatCheckBox) binding.cbSelectAll;
                    if (checkBox != null) {
                        checked = checkBox.isChecked();
                    }
                }
                fragment.selectAllInAdapter(checked);
                fragment.updateSelectAllText(checked);
                return;
            }
            default: {
                // Does the same as id 3 but reads the checkbox through getSelectAllCheckBox, with
                // no null check.
                boolean isChecked = fragment.getSelectAllCheckBox().isChecked();
                fragment.selectAllInAdapter(isChecked);
                fragment.updateSelectAllText(isChecked);
                return;
            }
        }
    }
}
