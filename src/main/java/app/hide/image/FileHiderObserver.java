/*
 * A single Observer class serves several values of the image hider fragment and reads its value
 * according to an id fixed at construction. Id 0 receives the hidden-file list and switches the
 * screen between the list and the empty state; it creates the adapter on the first non-empty list
 * and feeds it the data. Id 1 receives an unhide result, clears the adapter's selection lists,
 * shows a toast and posts false back to the view model. Any other id only clears the selection on
 * a true result. Each branch works directly on the fragment's fields.
 */
package app.hide.image;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileHiderAdapter;
import app.resources2.StringRes;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvitra.hidemedia.image.fragment.FileHiderImageFragment;

import databinding.FileHiderImageBinding;

import java.util.List;

public final class FileHiderObserver implements Observer<Object> {
    public final int handlerId;
    public final FileHiderImageFragment fragment;

    public FileHiderObserver(FileHiderImageFragment fileHiderImageFragment, int i) {
        this.handlerId = i;
        this.fragment = fileHiderImageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FileHiderImageFragment fragment = this.fragment;
        // Each id stands for one of the fragment's observers.
        switch (this.handlerId) {
            case 0: {
                // A null list and an empty list both take the empty-state branch below.
                List list = (List) obj;
                if (list != null && !list.isEmpty()) {
                    // In selection mode, selectedSize receives the number of selected paths, which
                    // is 0 when the adapter or its path list is missing. Otherwise the toolbar
                    // title is set to the hidden-photos string.
                    if (fragment.selectionMode) {
                        FileHiderAdapter adapter = fragment.adapter;
                        int size;
                        List<String> selectedPaths;
                        if (adapter != null && (selectedPaths = adapter.selectedPaths) != null) {
                            size = selectedPaths.size();
                        } else {
                            size = 0;
                        }
                        fragment.selectedSize(size);
                    } else {
                        fragment.getToolbar().setTitle(fragment.getString(StringRes.hidden_photos));
                    }
                    // Shows the list, hides the empty-state layout and arrow image, and shows the
                    // add button. Each view is skipped when its binding or field is null.
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    LinearLayout emptyLayout = fragment.noFilesLayout;
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    FileHiderImageBinding binding = fragment.binding;
                    ImageView emptyImage;
                    if (binding == null) {
                        emptyImage = null;
                    } else {
                        emptyImage = (AppCompatImageView) binding.ivDotArrow;
                    }
                    if (emptyImage != null) {
                        emptyImage.setVisibility(View.GONE);
                    }
                    FileHiderImageBinding currentBinding = fragment.binding;
                    FloatingActionButton addButton = null;
                    if (currentBinding != null) {
                        addButton = (FloatingActionButton) currentBinding.addIcon;
                    }
                    if (addButton != null) {
                        addButton.setVisibility(View.VISIBLE);
                    }
                    // The bottom bar follows the fragment's selectionMode, which this branch reads
                    // but never changes.
                    fragment.updateBottomBar(fragment.selectionMode);
                    // The adapter is created on the first non-empty list and reused by every later
                    // one.
                    if (fragment.adapter == null) {
                        fragment.adapter = new FileHiderAdapter();
                    }
                    Log.d("TAG", "observeHiddenFilesList: " + fragment.adapter);
                    FileHiderAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // setData receives the list, the fragment's onSelectionMode and
                        // onSelectedCount fields, and the "IMAGE_FILES" type tag.
                        adapter.setData(list, fragment.onSelectionMode, fragment.onSelectedCount, "IMAGE_FILES");
                    }
                    RecyclerView currentRecyclerView = fragment.recyclerView;
                    if (currentRecyclerView != null) {
                        // The adapter is assigned to the RecyclerView again on every non-empty
                        // update, even if it is already attached.
                        currentRecyclerView.setAdapter(fragment.adapter);
                    }
                } else {
                    // Empty state: the title is reset, the list is hidden, and the add button,
                    // empty layout and arrow image are shown.
                    Toolbar toolbar = fragment.getToolbar();
                    int hiddenPhotos = StringRes.hidden_photos;
                    toolbar.setTitle(fragment.getString(hiddenPhotos));
                    fragment.getString(hiddenPhotos);
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    FileHiderImageBinding binding = fragment.binding;
                    FloatingActionButton addButton;
                    if (binding == null) {
                        addButton = null;
                    } else {
                        addButton = (FloatingActionButton) binding.addIcon;
                    }
                    if (addButton != null) {
                        addButton.setVisibility(View.VISIBLE);
                    }
                    LinearLayout emptyLayout = fragment.noFilesLayout;
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    FileHiderImageBinding currentBinding = fragment.binding;
                    ImageView emptyImage = null;
                    if (currentBinding != null) {
                        emptyImage = (AppCompatImageView) currentBinding.ivDotArrow;
                    }
                    if (emptyImage != null) {
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for both branches, so the progress dialog is dismissed whenever a list
                // value arrives, empty or not.
                fragment.dismissProgressDialog();
                return;
            }
            case 1: {
                // The value is auto-unboxed in the test below, so it has to be non-null.
                Boolean isUnHide = (Boolean) obj;
                Log.d("TAG", "observeFileUnHideDone: " + isUnHide);
                if (isUnHide) {
                    FileHiderAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // Both selection lists are cleared, positions first and then paths, each
                        // only when the adapter and that list exist.
                        List<Integer> selectedPositions = adapter.selectedPositions;
                        if (selectedPositions != null) {
                            selectedPositions.clear();
                        }
                    }
                    FileHiderAdapter currentAdapter = fragment.adapter;
                    if (currentAdapter != null) {
                        List<String> selectedPaths = currentAdapter.selectedPaths;
                        if (selectedPaths != null) {
                            selectedPaths.clear();
                        }
                    }
                    Context context = fragment.getContext();
                    if (context != null) {
                        String string = fragment.getString(StringRes.midden_visible);
                        utils.ToastUtils.showToast(context, string);
                    }
                    // postValue delivers Boolean.FALSE to getFileHideUnHideDone asynchronously on
                    // the main thread; in this branch, false values do nothing.
                    fragment.getViewModel().getFileHideUnHideDone().postValue(Boolean.FALSE);
                }
                return;
            }
            default: {
                // Same clearing as id 1, but with no log, toast or reset post; a false value does
                // nothing.
                Boolean isUnHide = (Boolean) obj;
                if (isUnHide) {
                    FileHiderAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        List<Integer> selectedPositions = adapter.selectedPositions;
                        if (selectedPositions != null) {
                            selectedPositions.clear();
                        }
                    }
                    FileHiderAdapter currentAdapter = fragment.adapter;
                    if (currentAdapter != null) {
                        List<String> selectedPaths = currentAdapter.selectedPaths;
                        if (selectedPaths != null) {
                            selectedPaths.clear();
                        }
                    }
                }
                return;
            }
        }
    }
}
