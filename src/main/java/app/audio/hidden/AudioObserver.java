/*
 * Reacts to values posted from the audio view model by updating the shared FileHiderAudioFragment,
 * with the reaction picked by an integer fixed at construction. Kind 0 handles an unhide result by
 * clearing the adapter's selection lists. Kind 1 renders the hidden-file list, switching between
 * the placeholder and the list, rebinding the adapter, setting the toolbar title or count, and
 * dismissing the progress dialog opened by the unhide click. Any other kind shows a visibility
 * toast and posts false back to the view model's done flag.
 */
package app.audio.hidden;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioFragment;

import utils.ToastUtils;

import databinding.FileHiderAudioBinding;

import ads.AdsHelper;

import java.util.List;

import java.util.Collections;

import app.adapter.FileHiderListAdapter;

import app.resources2.StringRes;

public final class AudioObserver implements Observer<Object> {
    /**
     * Picks the branch in onChanged: 0 unhide result, 1 hidden-file list, any other value
     * visibility notice.
     */
    public final int kind;
    public final FileHiderAudioFragment fragment;

    public AudioObserver(FileHiderAudioFragment fileHiderAudioFragment, int kind) {
        this.kind = kind;
        this.fragment = fileHiderAudioFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int currentKind = this.kind;
        FileHiderAudioFragment fileHiderAudioFragment = this.fragment;
        boolean isEmpty = true;
        switch (currentKind) {
            case 0:
                // Kinds 0 and default expect a Boolean value and kind 1 a List; any other type
                // fails with ClassCastException at the cast.
                Boolean isUnHide = (Boolean) obj;
                int unhideIndex = FileHiderAudioFragment.defaultIndex;
                AdsHelper.checkParameterNotNull(fileHiderAudioFragment, "this$0");
                AdsHelper.checkNotNull(isUnHide, "isUnHide");
                // Only true clears anything; positions and paths are cleared together so the two
                // selection lists stay in step, and false leaves them untouched.
                if (isUnHide.booleanValue()) {
                    FileHiderListAdapter fileHiderListAdapter = fileHiderAudioFragment.adapter;
                    List<Integer> selectedPositions;
                    if (!(fileHiderListAdapter == null || (selectedPositions = fileHiderListAdapter.selectedPositions) == null)) {
                        selectedPositions.clear();
                    }
                    FileHiderListAdapter pathsAdapter = fileHiderAudioFragment.adapter;
                    List<String> selectedPaths;
                    if (!(pathsAdapter == null || (selectedPaths = pathsAdapter.selectedPaths) == null)) {
                        selectedPaths.clear();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                List list = (List) obj;
                int listIndex = FileHiderAudioFragment.defaultIndex;
                AdsHelper.checkParameterNotNull(fileHiderAudioFragment, "this$0");
                // isEmpty starts true, so a null list is handled exactly like an empty one.
                if (list != null) {
                    isEmpty = list.isEmpty();
                }
                if (isEmpty) {
                    // An empty list ends selection mode and sets the toolbar title to the
                    // hidden-audios string.
                    fileHiderAudioFragment.selectionMode = false;
                    fileHiderAudioFragment.getToolbar().setTitle(fileHiderAudioFragment.getString(StringRes.hidden_audios));
                    ViewGroup viewGroup = fileHiderAudioFragment.recyclerView;
                    if (viewGroup != null) {
                        // The empty state hides the list and shows the placeholder.
                        viewGroup.setVisibility(View.GONE);
                    }
                    LinearLayout linearLayout = fileHiderAudioFragment.noFilesLayout;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    FileHiderAudioBinding emptyBinding = fileHiderAudioFragment.binding;
                    ImageView emptyImageView;
                    if (!(emptyBinding == null || (emptyImageView = emptyBinding.ivDotArrow) == null)) {
                        emptyImageView.setVisibility(View.VISIBLE);
                    }
                    FileHiderAudioBinding emptyFabBinding = fileHiderAudioFragment.binding;
                    FloatingActionButton emptyFab;
                    if (!(emptyFabBinding == null || (emptyFab = emptyFabBinding.addIconAudio) == null)) {
                        // The add button is made visible in both branches, so it shows whether or
                        // not the list is empty.
                        emptyFab.setVisibility(View.VISIBLE);
                    }
                    if (fileHiderAudioFragment.selectionMode) {
                        FileHiderListAdapter emptyAdapter = fileHiderAudioFragment.adapter;
                        List<String> emptyPaths;
                        int emptyCount = (emptyAdapter == null || (emptyPaths = emptyAdapter.selectedPaths) == null) ? 0 : emptyPaths.size();
                        fileHiderAudioFragment.selectedSize(emptyCount);
                    } else {
                        fileHiderAudioFragment.getToolbar().setTitle(fileHiderAudioFragment.getString(StringRes.hidden_audios));
                    }
                    // The select-all state is driven by the current selection mode on both
                    // branches.
                    fileHiderAudioFragment.setAllItemsSelected(fileHiderAudioFragment.selectionMode);
                } else {
                    Log.d("TAG", AdsHelper.concat("observeHiddenFilesList: ", Boolean.valueOf(fileHiderAudioFragment.selectionMode)));
                    // In selection mode the toolbar shows the selected count from the adapter's
                    // selectedPaths, 0 when there is no adapter; otherwise it shows the title.
                    if (fileHiderAudioFragment.selectionMode) {
                        FileHiderListAdapter currentAdapter = fileHiderAudioFragment.adapter;
                        List<String> currentPaths;
                        int selectedCount = 0;
                        if (!(currentAdapter == null || (currentPaths = currentAdapter.selectedPaths) == null)) {
                            selectedCount = currentPaths.size();
                        }
                        fileHiderAudioFragment.selectedSize(selectedCount);
                    } else {
                        fileHiderAudioFragment.getToolbar().setTitle(fileHiderAudioFragment.getString(StringRes.hidden_audios));
                    }
                    ViewGroup listViewGroup = fileHiderAudioFragment.recyclerView;
                    if (listViewGroup != null) {
                        listViewGroup.setVisibility(View.VISIBLE);
                    }
                    LinearLayout noFilesLayout = fileHiderAudioFragment.noFilesLayout;
                    if (noFilesLayout != null) {
                        noFilesLayout.setVisibility(View.GONE);
                    }
                    FileHiderAudioBinding listBinding = fileHiderAudioFragment.binding;
                    ImageView listImageView;
                    if (!(listBinding == null || (listImageView = listBinding.ivDotArrow) == null)) {
                        listImageView.setVisibility(View.GONE);
                    }
                    FileHiderAudioBinding listFabBinding = fileHiderAudioFragment.binding;
                    FloatingActionButton floatingActionButton;
                    if (!(listFabBinding == null || (floatingActionButton = listFabBinding.addIconAudio) == null)) {
                        floatingActionButton.setVisibility(View.VISIBLE);
                    }
                    fileHiderAudioFragment.setAllItemsSelected(fileHiderAudioFragment.selectionMode);
                    // The adapter is created on the first non-empty list and reused afterwards, so
                    // selections stored in it survive later updates.
                    if (fileHiderAudioFragment.adapter == null) {
                        fileHiderAudioFragment.adapter = new FileHiderListAdapter();
                    }
                    FileHiderListAdapter listAdapter = fileHiderAudioFragment.adapter;
                    if (listAdapter != null) {
                        // The two other lists are passed empty, and the fragment's callbacks and
                        // the "AUDIO_FILES" tag go with the data.
                        listAdapter.setData(list, Collections.emptyList(), Collections.emptyList(), fileHiderAudioFragment.onSelectionMode, fileHiderAudioFragment.onSelectedCount, "AUDIO_FILES");
                    }
                    RecyclerView recyclerView = fileHiderAudioFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(fileHiderAudioFragment.adapter);
                    }
                    // The count is read again after setData, so the toolbar reflects the adapter's
                    // selection after the new data is loaded.
                    if (fileHiderAudioFragment.selectionMode) {
                        FileHiderListAdapter updatedAdapter = fileHiderAudioFragment.adapter;
                        List<String> updatedPaths;
                        int updatedCount = 0;
                        if (!(updatedAdapter == null || (updatedPaths = updatedAdapter.selectedPaths) == null)) {
                            updatedCount = updatedPaths.size();
                        }
                        fileHiderAudioFragment.selectedSize(updatedCount);
                    }
                }
                // Runs after both branches, closing the progress dialog opened by
                // AudioClickHandler case 2 whatever the list turned out to be.
                fileHiderAudioFragment.dismissProgressDialog();
                return;
            default:
                Boolean isVisibleAgain = (Boolean) obj;
                int visibleIndex = FileHiderAudioFragment.defaultIndex;
                AdsHelper.checkParameterNotNull(fileHiderAudioFragment, "this$0");
                AdsHelper.checkNotNull(isVisibleAgain, "isUnHide");
                // Only true triggers the toast; false, including the false posted below, does
                // nothing.
                if (isVisibleAgain.booleanValue()) {
                    Context context = fileHiderAudioFragment.getContext();
                    if (context != null) {
                        String string = fileHiderAudioFragment.getString(StringRes.midden_visible);
                        AdsHelper.checkNotNull(string, "getString(R.string.midden_visible)");
                        ToastUtils.showToast(context, string);
                    }
                    // postValue delivers false to observers later on the main thread, resetting
                    // the flag once this notice has been handled.
                    fileHiderAudioFragment.getViewModel().getFileHideUnHideDone().postValue(Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
