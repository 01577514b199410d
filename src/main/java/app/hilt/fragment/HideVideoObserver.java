/*
 * Observes LiveData for the hidden-videos list fragment, with the action number choosing the
 * branch: action 0 and the default take a Boolean flag, and action 1 takes the list of hidden
 * paths. The list branch switches the screen between an empty state and the filled list, creates
 * the adapter on first use, rebinds it with the new data, and dismisses the progress dialog on
 * both paths. The flag branches clear the adapter's selection when given TRUE, and the default
 * branch also shows a toast and posts FALSE to the view model's done flag.
 */
package app.hilt.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoFragment;

import java.util.List;

import app.adapter.FileHiderAdapter;
import databinding.FragmentFileHiderVideoBinding;
import kotlin.jvm.internal.Intrinsics;
import res.R;
import utils.ToastUtils;

public final class HideVideoObserver implements Observer {
    public final FileHiderVideoFragment fragment;

    // Selects which of the merged observers runs
    public final int action;

    public HideVideoObserver(FileHiderVideoFragment fileHiderVideoFragment, int action) {
        this.action = action;
        this.fragment = fileHiderVideoFragment;
    }

    @Override
    public final void onChanged(Object value) {
        RecyclerView recyclerView;
        LinearLayout linearLayout;
        ImageView imageView;
        FragmentFileHiderVideoBinding binding;
        switch (this.action) {
            case 0: {
                FileHiderVideoFragment fragment = this.fragment;
                Boolean isUnHide = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The value must not be null: checkNotNullExpressionValue throws
                // NullPointerException before the unboxing on the next line can.
                Intrinsics.checkNotNullExpressionValue(isUnHide, "isUnHide");
                if (isUnHide) {
                    FileHiderAdapter fileHiderAdapter = fragment.adapter;
                    if (fileHiderAdapter != null) {
                        // Positions and paths are cleared in place on the adapter's own lists, and
                        // a missing adapter or list is skipped.
                        List<Integer> clearSelection = fileHiderAdapter.selectedPositions;
                        if (clearSelection != null) {
                            clearSelection.clear();
                        }
                    }
                    FileHiderAdapter fileHiderAdapter2 = fragment.adapter;
                    if (fileHiderAdapter2 != null) {
                        List<String> selectedPaths = fileHiderAdapter2.selectedPaths;
                        if (selectedPaths != null) {
                            selectedPaths.clear();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                FileHiderVideoFragment fragment = this.fragment;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FloatingActionButton floatingActionButton = null;
                // Empty state: a null or empty list hides the recycler view and shows the no-files
                // layout and icon; the add button is shown in both states.
                if (list == null || list.isEmpty()) {
                    // The title is set to the hidden_videos string in the empty state and also in
                    // the filled state outside hidden mode.
                    fragment.getToolbar().setTitle(fragment.getString(R.string.hidden_videos));
                    ViewGroup viewGroup = fragment.recyclerView;
                    if (viewGroup != null) {
                        viewGroup.setVisibility(View.GONE);
                    }
                    linearLayout = fragment.noFilesLayout;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    binding = fragment.binding;
                    if (binding != null && (imageView = binding.ivGalleyNofileIcon) != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    binding = fragment.binding;
                    if (!(binding == null || (floatingActionButton = binding.addIconVideo) == null)) {
                        floatingActionButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // In hidden mode, selectedSize gets the adapter's current selection count
                    // instead of the title being set; a missing adapter or path list counts as 0,
                    // and three selected paths give selectedSize(3).
                    if (fragment.hiddenMode) {
                        FileHiderAdapter fileHiderAdapter3 = fragment.adapter;
                        int size = 0;
                        List<String> selectedPaths;
                        if (!(fileHiderAdapter3 == null || (selectedPaths = fileHiderAdapter3.selectedPaths) == null)) {
                            size = selectedPaths.size();
                        }
                        fragment.selectedSize(size);
                    } else {
                        fragment.getToolbar().setTitle(fragment.getString(R.string.hidden_videos));
                    }
                    ViewGroup viewGroup2 = fragment.recyclerView;
                    if (viewGroup2 != null) {
                        viewGroup2.setVisibility(View.VISIBLE);
                    }
                    linearLayout = fragment.noFilesLayout;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.GONE);
                    }
                    FragmentFileHiderVideoBinding binding2 = fragment.binding;
                    if (!(binding2 == null || (imageView = binding2.ivGalleyNofileIcon) == null)) {
                        imageView.setVisibility(View.GONE);
                    }
                    binding = fragment.binding;
                    if (!(binding == null || (floatingActionButton = binding.addIconVideo) == null)) {
                        floatingActionButton.setVisibility(View.VISIBLE);
                    }
                    // Select mode is set from hiddenMode before the adapter receives the list.
                    fragment.setSelectMode(fragment.hiddenMode);
                    // The adapter is created on the first non-empty list and reused afterward,
                    // with each new list passed to its setData.
                    if (fragment.adapter == null) {
                        fragment.adapter = new FileHiderAdapter();
                    }
                    FileHiderAdapter fileHiderAdapter4 = fragment.adapter;
                    if (fileHiderAdapter4 != null) {
                        // setData receives the list, two callbacks built from this fragment, and
                        // the string VIDEO_FILES.
                        fileHiderAdapter4.setData(list, new com.dorvitra.hidemedia.video.fragment.ObserveHiddenFilesListOnlongClick(fragment), new com.dorvitra.hidemedia.video.fragment.ObserveHiddenFilesListSelectedSize(fragment), "VIDEO_FILES");
                    }
                    recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        // The recycler view is given the adapter on every non-empty list, and that
                        // includes the time it is first created.
                        recyclerView.setAdapter(fragment.adapter);
                    }
                }
                // Reached from both the empty and the filled paths, so any open progress dialog is
                // closed once a list arrives.
                fragment.dismissProgressDialog();
                return;
            }
            default: {
                FileHiderVideoFragment fragment = this.fragment;
                Boolean isUnHide = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isUnHide, "isUnHide");
                // Same selection clearing as action 0, followed by the midden_visible toast when a
                // Context is available.
                if (isUnHide) {
                    FileHiderAdapter fileHiderAdapter5 = fragment.adapter;
                    if (fileHiderAdapter5 != null) {
                        List<Integer> clearSelection2 = fileHiderAdapter5.selectedPositions;
                        if (clearSelection2 != null) {
                            clearSelection2.clear();
                        }
                    }
                    FileHiderAdapter fileHiderAdapter6 = fragment.adapter;
                    if (fileHiderAdapter6 != null) {
                        List<String> selectedPaths2 = fileHiderAdapter6.selectedPaths;
                        if (selectedPaths2 != null) {
                            selectedPaths2.clear();
                        }
                    }
                    Context context = fragment.getContext();
                    if (context != null) {
                        String string = fragment.getString(R.string.midden_visible);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.midden_visible)");
                        ToastUtils.showToast(context, string);
                    }
                    // Posts FALSE to the view model's getFileHideUnHideDone LiveData with
                    // postValue, which applies the value later on the main thread rather than
                    // right away.
                    fragment.getViewModel().getFileHideUnHideDone().postValue(Boolean.FALSE);
                    return;
                }
                return;
            }
        }
    }
}
