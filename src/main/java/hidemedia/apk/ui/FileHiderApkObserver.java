/*
 * Observes LiveData for the hidden-APK screen, and the type code given at construction picks how
 * each emitted value is handled. Type 0 receives the unhide-done flag: when it is true it shows a
 * toast and then posts false, so the same completion is not reported again when the observer is
 * next called. Any other type receives the list of hidden files and switches the screen between a
 * populated list and an empty state. It creates the adapter if needed, feeds it the list and
 * reattaches it. Every list emission ends by dismissing the progress dialog that the unhide click
 * opened.
 */
package hidemedia.apk.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileHiderListAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvitra.hidemedia.apk.fragment.FileHiderApkFragment;
import com.dorvitra.hidemedia.apk.fragment.ObserveHiddenFilesListFirst;
import com.dorvitra.hidemedia.apk.fragment.ObserveHiddenFilesListSecond;
import ui.FragmentHiddenDocsBinding;
import app.resources2.StringRes;

import java.util.List;

import java.util.Collections;

public final class FileHiderApkObserver implements Observer {
    /**
     * 0 handles the unhide-done Boolean; any other value treats the emitted object as the
     * hidden-file list.
     */
    public final int type;
    public final FileHiderApkFragment fragment;

    public FileHiderApkObserver(FileHiderApkFragment fileHiderApkFragment, int type) {
        this.type = type;
        this.fragment = fileHiderApkFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                FileHiderApkFragment fragment = this.fragment;
                Boolean isUnHide = (Boolean) obj;
                // The Boolean is unboxed directly, and only a true value triggers the toast and
                // the reset below.
                if (isUnHide) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        String message = fragment.getString(StringRes.midden_visible);
                        utils.ToastUtils.showToast(context, message);
                    }
                    // postValue defers the reset to the main thread, so this observer runs once
                    // more with false and then does nothing.
                    fragment.getViewModel().getFileHideUnHideDone().postValue(Boolean.FALSE);
                }
                return;
            }
            default: {
                FileHiderApkFragment fragment = this.fragment;
                List list = (List) obj;
                // A list arriving while the fragment is in hidden mode clears all selections and
                // leaves selection mode, because the rows that were selected may no longer be in
                // the list.
                if (fragment.hiddenMode) {
                    fragment.setAdapterAllSelected(false);
                    fragment.setSelectionMode(false);
                }
                FloatingActionButton button = null;
                // A null list is handled like an empty one and shows the empty-state views.
                if (list != null && !list.isEmpty()) {
                    fragment.getToolbar().setTitle(fragment.getString(StringRes.hidden_apks));
                    ViewGroup listView = fragment.recyclerView;
                    if (listView != null) {
                        listView.setVisibility(View.VISIBLE);
                    }
                    LinearLayout emptyLayout = fragment.noFilesLayout;
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    FragmentHiddenDocsBinding binding = fragment.getBinding();
                    ImageView emptyImage;
                    if (binding == null) {
                        emptyImage = null;
                    } else {
                        emptyImage = binding.ivDotArrow;
                    }
                    if (emptyImage != null) {
                        emptyImage.setVisibility(View.GONE);
                    }
                    FragmentHiddenDocsBinding currentBinding = fragment.getBinding();
                    if (currentBinding != null) {
                        button = currentBinding.addIconApk;
                    }
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                    }
                    // The adapter is created lazily on the first non-empty list and reused
                    // afterwards, so the selection state kept in it lasts across updates.
                    if (fragment.adapter == null) {
                        fragment.adapter = new FileHiderListAdapter();
                    }
                    FileHiderListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // Only the third list argument holds data for this screen; the other two
                        // are passed empty, and the two fragment-bound callbacks and the
                        // "APK_FILES" tag go with it.
                        adapter.setData(Collections.emptyList(), Collections.emptyList(), list, new ObserveHiddenFilesListFirst(fragment),
                                new ObserveHiddenFilesListSecond(fragment), "APK_FILES");
                    }
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        // The adapter is set on the RecyclerView on every emission, including when
                        // the same adapter was already attached.
                        recyclerView.setAdapter(fragment.adapter);
                    }
                } else {
                    // The toolbar title is the same in both branches, so an empty list still shows
                    // the hidden-APKs heading.
                    fragment.getToolbar().setTitle(fragment.getString(StringRes.hidden_apks));
                    ViewGroup listView = fragment.recyclerView;
                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                    }
                    LinearLayout emptyLayout = fragment.noFilesLayout;
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    FragmentHiddenDocsBinding binding = fragment.getBinding();
                    ImageView emptyImage;
                    if (binding == null) {
                        emptyImage = null;
                    } else {
                        emptyImage = binding.ivDotArrow;
                    }
                    if (emptyImage != null) {
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                    FragmentHiddenDocsBinding currentBinding = fragment.getBinding();
                    if (currentBinding != null) {
                        button = currentBinding.addIconApk;
                    }
                    if (button != null) {
                        // The add button is made visible in both branches, so the user can always
                        // add APKs, whether or not any are hidden.
                        button.setVisibility(View.VISIBLE);
                    }
                }
                // This runs after either branch, so any progress dialog is closed as soon as a new
                // list is shown.
                fragment.dismissProgressDialog();
                return;
            }
        }
    }
}
