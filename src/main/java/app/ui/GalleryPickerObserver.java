package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileSelectAdapter;
import app.resources2.IdResources;
import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment$observeGalleryApkList$1$1;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment$observeGalleryApkList$1$2;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment$observeGalleryAudioList$1$1;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment$observeGalleryAudioList$1$2;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment$observeGalleryFilesList$1$1;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment$observeGalleryFilesList$1$2;
import com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel;
import com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel$makeListNull$1;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * One observer class serves several LiveData streams, and index picks how the value is cast and
 * handled. Indexes 0 and 1 expect a Boolean; every other index expects a List.
 */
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
        Integer selectedSize = null;
        int selectedCount = 0;
        switch (this.index) {
            case 0: {
                // Only TRUE acts here; false and null are ignored.
                Boolean isHidden = (Boolean) fileBase;
                Log.d("TAG", "observeFileHiddenBoolean: " + isHidden);
                if (Boolean.TRUE.equals(isHidden)) {
                    fragment.dismissLoading();
                    // The hidden flag is reset and the lists are cleared before the calls that
                    // lead on to nav_file_hidden_page.
                    fragment.getViewModel().setFileHidden(false);
                    GalleryPickerViewModel model = fragment.getViewModel();
                    // Clear the view model's lists on the main dispatcher
                    t8.q_2 scope = androidx.activity.k_2.j(model);
                    f8.c_2.b(scope, x8.n_2.a, null, new GalleryPickerViewModel$makeListNull$1(model, null), 2, null);
                    utils.ToastUtils.findNavController(fragment).popBackStack();
                    utils.ToastUtils.findNavController(fragment).navigate(IdResources.nav_file_hidden_page, null, null);
                }
                return;
            }
            case 1: {
                // This only dismisses the loading indicator and never touches the list.
                Boolean isLoaded = (Boolean) fileBase;
                if (Boolean.TRUE.equals(isLoaded)) {
                    fragment.dismissLoading();
                }
                return;
            }
            case 2: {
                // APK list. The adapter is created on the first non-empty emission and reused
                // afterwards.
                List list = (List) fileBase;
                System.out.println("GalleryPickerFragment.onViewCreated  55 "
                        + (list != null ? Integer.valueOf(list.size()) : selectedSize));
                // A null or empty list hides the list. Unlike the files and audio cases, this case
                // never dismisses loading.
                if (list != null && !list.isEmpty()) {
                    fragment.setListVisible(true);
                    if (fragment.apkAdapter == null) {
                        fragment.apkAdapter = new FileSelectAdapter();
                    }
                    FileSelectAdapter apkAdapter = fragment.apkAdapter;
                    if (apkAdapter != null) {
                        EmptyList emptyList = EmptyList.INSTANCE;
                        // The position of the argument tells the adapter which kind it holds: APKs
                        // go third, with empty lists in the first two slots.
                        apkAdapter.setItems(emptyList, emptyList, list, fragment.fileType,
                                new GalleryPickerFragment$observeGalleryApkList$1$1(fragment),
                                new GalleryPickerFragment$observeGalleryApkList$1$2(fragment));
                    }
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(fragment.apkAdapter);
                    }
                    // The selected count is pushed only in selection mode, and a missing adapter
                    // or selection list reports 0.
                    if (fragment.hasSelection) {
                        FileSelectAdapter currentAdapter = fragment.apkAdapter;
                        if (currentAdapter != null) {
                            List<AudioPath> selectedItems = currentAdapter.selectedItems;
                            if (selectedItems != null) {
                                selectedCount = selectedItems.size();
                            }
                        }
                        fragment.updateSelectedCount(selectedCount);
                    }
                } else {
                    fragment.setListVisible(false);
                }
                return;
            }
            case 3: {
                List list = (List) fileBase;
                Log.d("TAG", "observeGalleryFilesList: " + (list == null ? null : Integer.valueOf(list.size())));
                if (list != null && !list.isEmpty()) {
                    fragment.setListVisible(true);
                    if (fragment.filesAdapter == null) {
                        fragment.filesAdapter = new GalleryPickerAdapter();
                    }
                    GalleryPickerAdapter filesAdapter = fragment.filesAdapter;
                    if (filesAdapter != null) {
                        String fileType = fragment.fileType;
                        // A null fileType is passed on as an empty string.
                        String type = fileType == null ? "" : fileType;
                        GalleryPickerFragment$observeGalleryFilesList$1$1 onItemClick = new GalleryPickerFragment$observeGalleryFilesList$1$1(fragment);
                        GalleryPickerFragment$observeGalleryFilesList$1$2 onSelectionChanged = new GalleryPickerFragment$observeGalleryFilesList$1$2(fragment);
                        filesAdapter.items = list;
                        filesAdapter.fileType = type;
                        filesAdapter.onItemClick = onItemClick;
                        filesAdapter.onSelectionChanged = onSelectionChanged;
                    }
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(fragment.filesAdapter);
                    }
                    // selectedSize feeds only the log line and stays null when there is no
                    // selection list.
                    GalleryPickerAdapter loggedAdapter = fragment.filesAdapter;
                    if (loggedAdapter != null) {
                        List<String> selectedItems = loggedAdapter.selectedItems;
                        if (selectedItems != null) {
                            selectedSize = selectedItems.size();
                        }
                    }
                    Log.d("TAG", "observeGalleryFilesList: " + selectedSize + ' ' + false);
                    if (fragment.hasSelection) {
                        GalleryPickerAdapter currentAdapter = fragment.filesAdapter;
                        if (currentAdapter != null) {
                            List<String> selectedItems = currentAdapter.selectedItems;
                            if (selectedItems != null) {
                                selectedCount = selectedItems.size();
                            }
                        }
                        fragment.updateSelectedCount(selectedCount);
                    }
                } else {
                    fragment.setListVisible(false);
                }
                // Loading is dismissed whether the list had items or not.
                fragment.dismissLoading();
                return;
            }
            default: {
                // Audio list, passed as the first setItems argument with empty lists in the other
                // two slots.
                List list = (List) fileBase;
                if (list != null && !list.isEmpty()) {
                    fragment.setListVisible(true);
                    if (fragment.audioAdapter == null) {
                        fragment.audioAdapter = new FileSelectAdapter();
                    }
                    FileSelectAdapter audioAdapter = fragment.audioAdapter;
                    if (audioAdapter != null) {
                        EmptyList emptyList = EmptyList.INSTANCE;
                        audioAdapter.setItems(list, emptyList, emptyList, fragment.fileType,
                                new GalleryPickerFragment$observeGalleryAudioList$1$1(fragment),
                                new GalleryPickerFragment$observeGalleryAudioList$1$2(fragment));
                    }
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(fragment.audioAdapter);
                    }
                    if (fragment.hasSelection) {
                        FileSelectAdapter currentAdapter = fragment.audioAdapter;
                        if (currentAdapter != null) {
                            List<AudioPath> selectedItems = currentAdapter.selectedItems;
                            if (selectedItems != null) {
                                selectedCount = selectedItems.size();
                            }
                        }
                        fragment.updateSelectedCount(selectedCount);
                    }
                } else {
                    fragment.setListVisible(false);
                }
                fragment.dismissLoading();
                return;
            }
        }
    }
}
