/*
 * Observes view-model values for the gallery picker fragment, with the index fixed at construction
 * choosing how each new value is read. Index 0 is a hide-finished flag, 1 a loaded flag, 2 an APK
 * list, 3 a gallery path list, and any other index an audio list. The flag branches close the
 * progress dialog; after a hide, branch 0 also clears the view model and moves to the file-hidden
 * page. Each list branch creates its adapter on the fragment if needed, gives it the list,
 * attaches it to the recycler view and switches between the list and empty layouts. When the
 * fragment has a selection, it also reports how many items are checked.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileSelectAdapter;
import app.resources2.IdResources;
import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter;
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment;
import com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel;
import com.dorvitra.hidemedia.main.viewmodel.MakeListNullKt;

import java.util.List;

import kotlin.collections.EmptyList;

public final class GalleryPickerObserver implements Observer {
    public final int index;

    public final GalleryPickerFragment fragment;

    public GalleryPickerObserver(GalleryPickerFragment galleryPickerFragment, int i) {
        this.index = i;
        this.fragment = galleryPickerFragment;
    }

    @Override
    public final void onChanged(Object fileBase) {
        final GalleryPickerFragment fragment = this.fragment;
        // Stays null unless branch 3 finds checked paths. Branch 2 logs it in place of a size when
        // its list is null.
        Integer selectedSize = null;
        // Remains 0 when the adapter or its checked list is null, so the fragment is told that
        // zero items are selected.
        int selectedCount = 0;
        switch (this.index) {
            case 0: {
                Boolean isHidden = (Boolean) fileBase;
                Log.d("TAG", "observeFileHiddenBoolean: " + isHidden);
                // Only a true value acts; false and null are ignored.
                if (Boolean.TRUE.equals(isHidden)) {
                    fragment.dismissProgressDialog();
                    // Reset to false at once, so a later delivery of this value, for example to an
                    // observer attached after returning, does not repeat the navigation.
                    fragment.getViewModel().getFileHiddenBoolean().setValue(false);
                    GalleryPickerViewModel model = fragment.getViewModel();
                    // Clear the view model's lists on the main dispatcher
                    MakeListNullKt.makeListNull(model);
                    // The picker is popped from the back stack first, so going back from the
                    // file-hidden page does not return to the picker.
                    NavHostFragment.findNavController(fragment).popBackStack();
                    NavHostFragment.findNavController(fragment).navigate(IdResources.nav_file_hidden_page, null, null);
                }
                return;
            }
            case 1: {
                Boolean isLoaded = (Boolean) fileBase;
                if (Boolean.TRUE.equals(isLoaded)) {
                    fragment.dismissProgressDialog();
                }
                return;
            }
            case 2: {
                List list = (List) fileBase;
                System.out.println("GalleryPickerFragment.onViewCreated  55 "
                        + (list != null ? Integer.valueOf(list.size()) : selectedSize));
                // A null or empty list switches to the empty layout and leaves the adapter
                // untouched.
                if (list != null && !list.isEmpty()) {
                    fragment.handleLayoutVisibility(true);
                    // The adapter is created once and kept on the fragment; each later emission
                    // passes the new list to setData.
                    if (fragment.apkAdapter == null) {
                        fragment.apkAdapter = new FileSelectAdapter();
                    }
                    FileSelectAdapter apkAdapter = fragment.apkAdapter;
                    if (apkAdapter != null) {
                        EmptyList emptyList = EmptyList.INSTANCE;
                        // APK items go in the third list slot with the first two empty. The
                        // default branch puts audio in the first slot instead.
                        apkAdapter.setData(emptyList, emptyList, list, fragment.fileType,
                                fragment.onSelectedCount,
                                fragment.onSelectAllDone);
                    }
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(fragment.apkAdapter);
                    }
                    if (fragment.hasSelection) {
                        FileSelectAdapter currentAdapter = fragment.apkAdapter;
                        if (currentAdapter != null) {
                            List<ApkPath> selectedItems = currentAdapter.getCheckedApkPaths();
                            if (selectedItems != null) {
                                selectedCount = selectedItems.size();
                            }
                        }
                        fragment.selectedFilesSize(selectedCount);
                    }
                } else {
                    fragment.handleLayoutVisibility(false);
                }
                // Unlike branches 1 and 3 and the default branch, this branch never closes the
                // progress dialog.
                return;
            }
            case 3: {
                List list = (List) fileBase;
                Log.d("TAG", "observeGalleryFilesList: " + (list == null ? null : Integer.valueOf(list.size())));
                if (list != null && !list.isEmpty()) {
                    fragment.handleLayoutVisibility(true);
                    if (fragment.imageAdapter == null) {
                        fragment.imageAdapter = new GalleryPickerAdapter();
                    }
                    GalleryPickerAdapter filesAdapter = fragment.imageAdapter;
                    if (filesAdapter != null) {
                        String fileType = fragment.fileType;
                        // A null fileType is passed to the adapter as an empty string for its
                        // media type.
                        String type = fileType == null ? "" : fileType;
                        kotlin.reflect.KFunction<kotlin.Unit> onItemClick = fragment.onSelectedCount;
                        kotlin.reflect.KFunction<kotlin.Unit> onSelectionChanged = fragment.onSelectAllDone;
                        // The image adapter is given its list, type and listeners directly rather
                        // than through setData.
                        filesAdapter.filePaths = list;
                        filesAdapter.mediaType = type;
                        filesAdapter.setSelectionListener(onItemClick);
                        filesAdapter.setSelectAllListener(onSelectionChanged);
                    }
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(fragment.imageAdapter);
                    }
                    GalleryPickerAdapter loggedAdapter = fragment.imageAdapter;
                    if (loggedAdapter != null) {
                        List<String> selectedItems = loggedAdapter.getCheckedPaths();
                        if (selectedItems != null) {
                            selectedSize = selectedItems.size();
                        }
                    }
                    Log.d("TAG", "observeGalleryFilesList: " + selectedSize + ' ' + false);
                    if (fragment.hasSelection) {
                        GalleryPickerAdapter currentAdapter = fragment.imageAdapter;
                        if (currentAdapter != null) {
                            List<String> selectedItems = currentAdapter.getCheckedPaths();
                            if (selectedItems != null) {
                                selectedCount = selectedItems.size();
                            }
                        }
                        fragment.selectedFilesSize(selectedCount);
                    }
                } else {
                    fragment.handleLayoutVisibility(false);
                }
                // Closes the progress dialog whether or not the list had items.
                fragment.dismissProgressDialog();
                return;
            }
            default: {
                List list = (List) fileBase;
                if (list != null && !list.isEmpty()) {
                    fragment.handleLayoutVisibility(true);
                    if (fragment.audioAdapter == null) {
                        fragment.audioAdapter = new FileSelectAdapter();
                    }
                    FileSelectAdapter audioAdapter = fragment.audioAdapter;
                    if (audioAdapter != null) {
                        EmptyList emptyList = EmptyList.INSTANCE;
                        // Audio items fill the first slot, leaving the other two empty.
                        audioAdapter.setData(list, emptyList, emptyList, fragment.fileType,
                                fragment.onSelectedCount,
                                fragment.onSelectAllDone);
                    }
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(fragment.audioAdapter);
                    }
                    if (fragment.hasSelection) {
                        FileSelectAdapter currentAdapter = fragment.audioAdapter;
                        if (currentAdapter != null) {
                            List<AudioPath> selectedItems = currentAdapter.getCheckedAudioPaths();
                            if (selectedItems != null) {
                                selectedCount = selectedItems.size();
                            }
                        }
                        fragment.selectedFilesSize(selectedCount);
                    }
                } else {
                    fragment.handleLayoutVisibility(false);
                }
                fragment.dismissProgressDialog();
                return;
            }
        }
    }
}
