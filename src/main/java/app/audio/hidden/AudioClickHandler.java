/*
 * Turns taps on the audio screen into actions on the shared FileHiderAudioFragment, with the
 * action picked by an integer fixed when the listener is built. One listener type serves several
 * buttons: one constructed with code 0 handles back, 1 opens the gallery picker, and 2 unhides the
 * current selection. Code 3 and any other code both copy a select-all checkbox state into the
 * adapter and label. All state lives on the fragment (adapter, binding, selectionMode), so these
 * branches read and change it directly instead of keeping their own.
 */
package app.audio.hidden;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.fragment.NavHostFragment;

import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioFragment;
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel;

import utils.ToastUtils;

import databinding.FileHiderAudioBinding;


import ads.AdsHelper;

import java.util.List;


import app.adapter.FileHiderListAdapter;

import app.resources2.StringRes;

public final class AudioClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 back press, 1 gallery, 2 unhide, 3 select-all read through
     * the binding, any other value select-all read through getSelectAllCheckBox.
     */
    public final int action;
    public final FileHiderAudioFragment fragment;

    public AudioClickHandler(FileHiderAudioFragment fileHiderAudioFragment, int action) {
        this.action = action;
        this.fragment = fileHiderAudioFragment;
    }

    @Override
    public final void onClick(View view) {
        List<String> selectedPaths;
        int currentAction = this.action;
        FileHiderAudioFragment fileHiderAudioFragment = this.fragment;
        switch (currentAction) {
            case 0:
                int backIndex = FileHiderAudioFragment.defaultIndex;
                AdsHelper.checkParameterNotNull(fileHiderAudioFragment, "this$0");
                fileHiderAudioFragment.manageBackPress();
                return;
            case 1:
                int galleryIndex = FileHiderAudioFragment.defaultIndex;
                AdsHelper.checkParameterNotNull(fileHiderAudioFragment, "this$0");
                // Selection is dropped before navigating, so the list is not left in selection
                // mode while the gallery screen is on top.
                fileHiderAudioFragment.onlongClick(false);
                fileHiderAudioFragment.setAllItemsSelected(false);
                // The media tag "AUDIO_FILES" is passed as the required filename argument; the
                // direction's constructor throws IllegalArgumentException if it is null.
                AudioFragmentDirections.ActionAudioToGallery actionAudioToGallery = new AudioFragmentDirections.ActionAudioToGallery("AUDIO_FILES");
                NavHostFragment.findNavController(fileHiderAudioFragment).navigate(actionAudioToGallery);
                fileHiderAudioFragment.showAd(fileHiderAudioFragment.getActivity());
                return;
            case 2:
                int unhideIndex = FileHiderAudioFragment.defaultIndex;
                AdsHelper.checkParameterNotNull(fileHiderAudioFragment, "this$0");
                // Selection mode is switched off before the emptiness check, so it ends up false
                // on both the unhide path and the toast path.
                fileHiderAudioFragment.selectionMode = false;
                FileHiderListAdapter fileHiderListAdapter = fileHiderAudioFragment.adapter;
                if (fileHiderListAdapter == null) {
                    selectedPaths = null;
                } else {
                    selectedPaths = fileHiderListAdapter.selectedPaths;
                }
                // A missing adapter gives null paths, which is treated the same as an empty
                // selection and falls through to the toast.
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    // The progress dialog shown here is dismissed by AudioObserver kind 1 when the
                    // list update arrives.
                    fileHiderAudioFragment.showProgressDialog();
                    FileHiderAudioViewModel viewModel = fileHiderAudioFragment.getViewModel();
                    viewModel.getClass();
                    // The paths are copied into a new ArrayList so that clearSelection on the
                    // adapter below cannot empty the list handed to the view model.
                    viewModel.setUnhidePathList(new java.util.ArrayList<>(selectedPaths), "AUDIO_FILES");
                    FileHiderListAdapter adapterToClear = fileHiderAudioFragment.adapter;
                    if (adapterToClear != null) {
                        adapterToClear.clearSelection();
                    }
                    fileHiderAudioFragment.onlongClick(false);
                    return;
                }
                // With nothing selected, a toast asks the user to pick files; if the fragment has
                // no context, nothing is shown and the click is dropped.
                Context context = fileHiderAudioFragment.getContext();
                if (context != null) {
                    String string = fileHiderAudioFragment.getString(StringRes.select_files);
                    AdsHelper.checkNotNull(string, "getString(R.string.select_files)");
                    ToastUtils.showToast(context, string);
                    return;
                }
                return;
            case 3:
                int checkBoxIndex = FileHiderAudioFragment.defaultIndex;
                AdsHelper.checkParameterNotNull(fileHiderAudioFragment, "this$0");
                FileHiderAudioBinding binding = fileHiderAudioFragment.binding;
                CheckBox checkBox;
                boolean checked = false;
                // The box counts as checked only when the binding, its cbSelectAll and the checked
                // state are all present; any null reads as unchecked.
                if (!(binding == null || (checkBox = binding.cbSelectAll) == null || !checkBox.isChecked())) {
                    checked = true;
                }
                // The same value drives both the adapter selection and the label, so the two
                // cannot disagree after this click.
                fileHiderAudioFragment.setAdapterSelectionMode(checked);
                fileHiderAudioFragment.updateSelectAllLabel(checked);
                return;
            default:
                int selectAllIndex = FileHiderAudioFragment.defaultIndex;
                AdsHelper.checkParameterNotNull(fileHiderAudioFragment, "this$0");
                // Unlike case 3, this branch reads the checkbox through getSelectAllCheckBox with
                // no null check on the binding.
                boolean isChecked = fileHiderAudioFragment.getSelectAllCheckBox().isChecked();
                fileHiderAudioFragment.setAdapterSelectionMode(isChecked);
                fileHiderAudioFragment.updateSelectAllLabel(isChecked);
                return;
        }
    }
}
