/*
 * Click handling for the hidden-videos list fragment, where one listener class serves several
 * controls and the action number chosen at construction selects the branch. The branches go back,
 * open the gallery destination, unhide the adapter's selected paths, or apply two select-all
 * controls, and they act through the fragment's adapter, binding and view model.
 */
package app.hilt.fragment;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvitra.hidemedia.video.fragment.FileHiderVideoFragment;
import com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel;

import java.util.List;

import app.adapter.FileHiderAdapter;
import databinding.FragmentFileHiderVideoBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import res.R;
import utils.ToastUtils;

public final class HideVideoClickListener implements View.OnClickListener {
    public final FileHiderVideoFragment fragment;

    // Selects which of the merged click handlers runs
    public final int action;

    public HideVideoClickListener(FileHiderVideoFragment fileHiderVideoFragment, int action) {
        this.action = action;
        this.fragment = fileHiderVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox;
        int action = this.action;
        switch (action) {
            case 0: {
                FileHiderVideoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleBack();
                return;
            }
            case 1: {
                FileHiderVideoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Selection state is turned off before navigating to the gallery destination,
                // whose filename argument is the string VIDEO_FILES.
                fragment.onlongClick(false);
                fragment.setSelectMode(false);
                // The constructor never reads the marker argument, so null is accepted.
                ActionVideoToGallery args = new ActionVideoToGallery("VIDEO_FILES", null);
                NavHostFragment.findNavController(fragment).navigate(args);
                // getActivity may return null when the fragment is detached, and that value is
                // passed to showAd as is.
                fragment.showAd(fragment.getActivity());
                return;
            }
            case 2: {
                FileHiderVideoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // hiddenMode is cleared before the selection check, so it is false afterward even
                // when nothing was selected.
                fragment.hiddenMode = false;
                FileHiderAdapter fileHiderAdapter = fragment.adapter;
                // A missing adapter counts as no selection, the same as an empty list, and leads
                // to the select_files toast below.
                List<String> selectedPaths = fileHiderAdapter == null ? null : fileHiderAdapter.selectedPaths;
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    fragment.showProgressDialog();
                    FileHiderVideoViewModel viewModel = fragment.getViewModel();
                    String str = "VIDEO_FILES";
                    viewModel.getClass();
                    viewModel.setUnhidePathList(selectedPaths, str);
                    FileHiderAdapter fileHiderAdapter2 = fragment.adapter;
                    if (fileHiderAdapter2 != null) {
                        // Select mode and selected positions are reset and the list is redrawn
                        // right away; the selectedPaths list is not cleared here, but
                        // HideVideoObserver action 0 and its default action clear it when they
                        // receive TRUE.
                        fileHiderAdapter2.selectMode = false;
                        List<Integer> list = fileHiderAdapter2.selectedPositions;
                        if (list != null) {
                            list.clear();
                        }
                        fileHiderAdapter2.notifyDataSetChanged();
                    }
                    fragment.onlongClick(false);
                    return;
                }
                Context context = fragment.getContext();
                if (context == null) {
                    return;
                }
                String string = fragment.getString(R.string.select_files);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_files)");
                ToastUtils.showToast(context, string);
                return;
            }
            case 3: {
                FileHiderVideoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                boolean isChecked = false;
                FragmentFileHiderVideoBinding binding = fragment.binding;
                // isChecked is true only when the binding and its select-all checkbox both exist
                // and the box is checked; otherwise both calls below get false.
                if (!(binding == null || (checkBox = binding.cbSelectAll) == null || !checkBox.isChecked())) {
                    isChecked = true;
                }
                fragment.selectAllItems(isChecked);
                fragment.updateSelectAllText(isChecked);
                return;
            }
            default: {
                FileHiderVideoFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reads the checkbox from getSelectAllCheckBox rather than the binding, then
                // applies the same two updates as action 3.
                boolean isChecked = fragment.getSelectAllCheckBox().isChecked();
                fragment.selectAllItems(isChecked);
                fragment.updateSelectAllText(isChecked);
                return;
            }
        }
    }
}
