/*
 * One class serves two LiveData observers for the video preview fragment: action 0 takes a list of
 * paths, and any other action takes a Boolean flag.
 */
package app.hilt.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoPreviewFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HidePreviewObserver implements Observer {
    public final FileHiderVideoPreviewFragment fragment;

    // Selects which of the merged observers runs
    public final int action;

    public HidePreviewObserver(FileHiderVideoPreviewFragment fileHiderVideoPreviewFragment, int action) {
        this.action = action;
        this.fragment = fileHiderVideoPreviewFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0: {
                FileHiderVideoPreviewFragment fragment = this.fragment;
                List list = (List) value;
                int defaultIndex = FileHiderVideoPreviewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null or empty list is ignored, so the fragment keeps its previous paths and
                // adapter.
                if (list != null && !list.isEmpty()) {
                    // filePaths is stored first, so it matches the list handed to setupAdapter.
                    fragment.filePaths = list;
                    fragment.setupAdapter(list);
                    return;
                }
                return;
            }
            default: {
                FileHiderVideoPreviewFragment fragment = this.fragment;
                Boolean flag = (Boolean) value;
                int defaultIndex = FileHiderVideoPreviewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // areEqual treats null and FALSE alike here; only an actual TRUE continues.
                if (Intrinsics.areEqual(flag, Boolean.TRUE)) {
                    FileHiderVideoPreviewViewModel viewModel = fragment.getViewModel();
                    // Resetting the flag to FALSE and the hidden list to null before leaving means
                    // a later observer of these LiveData, which receives their latest value when
                    // it becomes active, does not see the old TRUE and pop again.
                    viewModel.getUnhideBoolean().setValue(Boolean.FALSE);
                    viewModel.getHiddenFilesList().setValue(null);
                    // Dismisses the progress dialog, then leaves the screen by popping the back
                    // stack.
                    fragment.dismissProgressDialog();
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return;
                }
                return;
            }
        }
    }
}
