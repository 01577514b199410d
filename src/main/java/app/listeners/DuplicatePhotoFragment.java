/*
 * Shows duplicate images found under the public DCIM directory in a three-column grid and deletes
 * the ones the user marks. startScan clears the old groups and runs DuplicateFinderTask on the
 * thread pool. Its listener callbacks arrive off the UI thread, so progress and each sorted group
 * are posted through runOnUiThread. onDuplicateFindFinished then refreshes the adapter and
 * publishes the total size through preferences and a local broadcast. DeleteDuplicatesTask removes
 * marked items from the adapter's groups, resets the stored size and opens the completion screen.
 * Views, adapter and prefsHelper are set in onViewCreated, so startScan and the receiver depend on
 * it having run.
 */
package app.listeners;

import app.ui.PromptFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import engine.app.adshandler.AHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.duplicates.DuplicateAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.gallery.DuplicateFinderTask;
import app.gallery.DuplicateFinderTask.DuplicateGroup;
import app.gallery.DuplicateFinderTask.ImageItem;
import app.gallery.DuplicateFinderTask.DuplicateListener;
import motion.DispatchRunnable;
import app.prefs.PrefsManager;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringRes;
import app.sections.SectionSpanLookup;
import app.di2.ClickDispatcher;

public class DuplicatePhotoFragment extends PromptFragment implements DuplicateListener {
    /**
     * Index of the only grant result the permission handler inspects.
     */
    public static final int DEFAULT_INDEX = 0;


    /**
     * Cleared at every scan start, together with the adapter's groups.
     */
    public final List<DuplicateGroup> sections = new ArrayList<>();

    /** What the permission dialog's Grant button acts for (MultiClickListener kind 0). */
    public static class PermissionDialogCallback implements PromptFragment.DialogCallback {
        public final DuplicatePhotoFragment fragment;

        public PermissionDialogCallback(DuplicatePhotoFragment fragment) {
            this.fragment = fragment;
        }
    }
    public DuplicateAdapter adapter;
    public Context context;
    public Activity activity;
    public LinearLayout noDataLayout;
    public LinearLayout progressLayout;
    public RecyclerView recyclerView;
    public PrefsManager prefsHelper;
    /**
     * Requested together, but only the first result is checked in onRequestPermissionsResult.
     */
    public String[] permissionsRequired = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    public TextView totalSizeText;
    public RelativeLayout cleanLayout;
    public TextView updateSizeText;
    public RelativeLayout contentLayout;
    public RelativeLayout permissionLayout;
    /**
     * Read from the KEY_UI_TYPE argument. With 1, a missing permission shows permissionLayout
     * instead of scanning; any other value scans at once.
     */
    public int uiType = 0;
    public Button applyPermissionButton;
    /**
     * Listens on broadcastAction; it is registered in onViewCreated and removed in onDestroyView.
     * When the extra under that same name equals "DuplicateImageActivity", the clean button shows
     * only if the adapter still counts items. A rescan follows for every intent, whatever the
     * extra holds.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String value = intent.getStringExtra(broadcastAction);
            if (value != null && value.equals("DuplicateImageActivity")) {
                if (DuplicatePhotoFragment.this.adapter.totalCount == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    cleanLayout.setVisibility(View.GONE);
                } else {
                    cleanLayout.setVisibility(View.VISIBLE);
                }
            }
            startScan();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.activity_duplicate_images, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        System.out.println("DuplicateImageActivity.onActivityResult " + resultCode + " " + requestCode);
        // Uses the same request code that onRequestPermissionsResult handles. The scan restarts
        // only if both permissions now hold.
        if (requestCode == 174
                && hasPermissions(permissionsRequired, context))
            startScan();
    }

    @Override
    public void onAttach(Context context) {
        // Keeps the first context seen. onDetach resets both fields to null, and that null is what
        // the activity guards in the finder callbacks test.
        if (this.context == null)
            this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        if (this.activity == null)
            this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view may never have been created, so the null check guards the pool clear.
        if (recyclerView != null)
            recyclerView.getRecycledViewPool().clear();
        Picasso.get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated. Both use the activity field, which
        // onDetach only clears after this runs.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        activity = null;
    }

    @Override
    public void onDuplicateFindExecute(String path, long finishedAt) {
        Log.d("DuplicateImageActivity", "onDuplicateFindExecute: " + path + " " + finishedAt);
    }

    @Override
    public void onDuplicateFindProgressUpdate(int percent, int progress) {
        Log.d("DuplicateImageActivity", "onDuplicateFindProgressUpdate: " + percent + " " + progress);
        // Called from the finder task's thread. The update is posted to the UI thread, and it is
        // dropped once the fragment is detached or not added.
        if (activity != null && isAdded()) activity.runOnUiThread(new UpdateCountRunnable(this, percent, progress));
    }

    @Override
    public void onDuplicateSectionFind(DuplicateGroup section) {
        Log.d("DuplicateImageActivity", "onDuplicateSectionFind: " + section.name + " " + section.items.size());
        // Items are sorted in place by their natural order here, before the group is handed to the
        // UI thread.
        Collections.sort(section.items);
        if (activity != null && isAdded()) activity.runOnUiThread(new DispatchRunnable(this, section));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 174) {
            // Only the first result decides. An empty array falls through both branches, and
            // nothing happens.
            if ((grantResults.length > DEFAULT_INDEX)
                    && (grantResults[DEFAULT_INDEX] != PackageManager.PERMISSION_GRANTED)) {
                getString(StringRes.permission_message);
                // When shouldShowRationale reports false, the require-all text is used; otherwise
                // the must-require text is used.
                String message = !shouldShowRationale(permissionsRequired) ?
                        context.getResources().getString(StringRes.require_all_permission) :
                        context.getResources().getString(StringRes.must_require_permission);

                PromptFragment.DialogCallback listener = new PermissionDialogCallback(this);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setMessage(message);
                builder.setCancelable(true);
                // Both buttons share one callback and differ only by the kind passed to
                // MultiClickListener: 0 for Grant, 1 for Deny.
                builder.setPositiveButton("Grant", new MultiClickListener(listener, 0));
                builder.setNegativeButton("Deny", new MultiClickListener(listener, 1));
                builder.setOnCancelListener(DismissCancelListener.ON_CANCEL_ZERO);
                AlertDialog dialog = builder.create();
                // Exceptions from showing the dialog are printed instead of thrown.
                try {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ((grantResults.length > DEFAULT_INDEX)
                    && (grantResults[DEFAULT_INDEX] == PackageManager.PERMISSION_GRANTED)) {
                startScan();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt falls back to 0 when the key is absent, so a fragment without the key scans
            // immediately.
            uiType = getArguments().getInt("KEY_UI_TYPE");
        }
        contentLayout = view.findViewById(IdResources.rlView);
        permissionLayout = view.findViewById(IdResources.permission_layout);
        applyPermissionButton = view.findViewById(IdResources.btn_apply_permission);

        prefsHelper = new PrefsManager(getActivity());
        updateSizeText = view.findViewById(IdResources.updateSize);
        totalSizeText = view.findViewById(IdResources.totalSize);
        progressLayout = view.findViewById(IdResources.progressLL);
        noDataLayout = view.findViewById(IdResources.txt_nodata);
        cleanLayout = view.findViewById(IdResources.btn_clean);
        recyclerView = view.findViewById(IdResources.junk_list);
        // The adapter must exist before the span lookup, which is built from it and the grid
        // manager.
        adapter = new DuplicateAdapter(this);
        recyclerView.setAdapter(adapter);
        // Three columns, with per-position span sizes supplied by SectionSpanLookup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        SectionSpanLookup sectionSpanLookup = new SectionSpanLookup(adapter, gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(sectionSpanLookup);
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        // Only uiType 1 waits for the permission button. With any other uiType the scan starts
        // whether or not the permissions are held.
        if (!hasPermissions(permissionsRequired, context) && uiType == 1) {
            permissionLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            applyPermissionButton.setOnClickListener(new AllFilesAccessClickListener(this));
        } else {
            startScan();
        }

        cleanLayout.setOnClickListener(new ClickDispatcher(this));
        LinearLayout bannerAds = view.findViewById(IdResources.adsbanner);
        bannerAds.addView(AHandler.getInstance().getBannerView(getActivity()));

        // Registered after startScan may already have begun, and removed again in onDestroyView.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(broadcastAction));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The scan is over: the progress goes, the groups show (or the empty note does), and the
     * dashboard hears the duplicates' size.
     */
    public final void onDuplicateFindFinished(int count, long size) {
        progressLayout.setVisibility(View.GONE);
        // The adapter's map and counts are rebuilt before the redraw is requested, so the redraw
        // uses them.
        adapter.rebuildItemMap();
        adapter.updateCounts();
        adapter.notifyDataSetChanged();
        if (adapter.groups.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            cleanLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            cleanLayout.setVisibility(View.VISIBLE);
        }
        // Sums every item of every group, originals included. For example, a group of two 2 MB
        // files and a group of three 1 MB files give 7 MB before formatting.
        long duplicateSize = 0;
        for (DuplicateGroup group : adapter.groups) {
            for (ImageItem item : group.items) {
                duplicateSize += item.size;
            }
        }
        // Stored as the formatted string, then announced with Duplicate_Photo_Size_Update. When
        // the fragment is detached the broadcast is skipped, but the preference is still written.
        prefsHelper.editor.putString("KEY_DUPLICATE_PHOTO_SIZE", app.gallery.FileSizeFormatter.formatSize(duplicateSize).toString());
        prefsHelper.editor.apply();
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("Duplicate_Photo_Size_Update"));
        }
    }

    public final void startScan() {
        // The layout switch happens before the context check, so a detached fragment still shows
        // the content view without starting a scan.
        if (uiType == 1) {
            permissionLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
        if (context == null)
            return;
        // A rescan lists the groups anew.
        sections.clear();
        adapter.groups.clear();
        // Shown here and hidden again in onDuplicateFindFinished.
        progressLayout.setVisibility(View.VISIBLE);
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing on
        // the default serial executor. The single root passed is the public DCIM directory.
        new DuplicateFinderTask(
                this, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()});


        // requireContext throws when the fragment is not attached. The catch leaves the already
        // started scan running and only skips setting KEY_CHECK_DUPLICATE.
        try {
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(requireContext());
            preferences.edit().putBoolean("KEY_CHECK_DUPLICATE", true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes marked items from the adapter's groups off the UI thread, with the list frozen and a
     * progress dialog shown. As an inner class it reads the outer fragment's adapter, views and
     * prefs.
     */
    public class DeleteDuplicatesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Exposed so CleanCompletedLauncher can reach the fragment.
         */
        public final DuplicatePhotoFragment fragment = DuplicatePhotoFragment.this;
        public ProgressDialog progressDialog;

        @Override
        public Void doInBackground(Void... voids) {
            // One try covers the whole loop, so the first exception ends the pass and leaves the
            // remaining groups untouched.
            try {
                int size = adapter.sections.size();
                // Walks the groups from last to first, so a group removed during deleteSelected
                // would not shift the indices still to be visited.
                while (--size >= 0) {
                    DuplicateGroup group = adapter.sections.get(size);
                    Iterator<ImageItem> iterator = group.items.iterator();
                    int markedCount = 0;
                    while (iterator.hasNext()) {
                        ImageItem item = iterator.next();
                        // With invertChecks an item counts when it is not flagged; otherwise it
                        // counts when selected. For example, inverted with three items and one
                        // flagged gives 2, so the group goes to deleteSelected.
                        if (adapter.invertChecks ? !item.flagged : item.selected) {
                            markedCount++;
                        }
                    }
                    if (markedCount > 0) {
                        adapter.deleteSelected(group);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Unfrozen before the refresh so the list can lay out the changed data.
            recyclerView.setLayoutFrozen(false);
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();


            // The stored size is reset to "0 Bytes" rather than recomputed. Listeners are told
            // through the same broadcast the scan uses.
            prefsHelper.editor.putString("KEY_DUPLICATE_PHOTO_SIZE", "0 Bytes");
            prefsHelper.editor.apply();
            Intent intent = new Intent("Duplicate_Photo_Size_Update");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            // The no-argument Handler binds to this UI thread's looper. The completion screen
            // opens 250 ms later through CleanCompletedLauncher.
            new Handler().postDelayed(new CleanCompletedLauncher(this), 250);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Stays frozen until onPostExecute, which blocks layout and scrolling while the groups
            // change.
            recyclerView.setLayoutFrozen(true);
            // Indeterminate and not cancelable, so it stays until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(context, "", getString(StringRes.duplicate_deleting), true, false);
            progressDialog.show();
        }
    }
}
