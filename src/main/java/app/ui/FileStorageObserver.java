/*
 * Applies storage-screen LiveData to FileStorageFragment, choosing behaviour by caseId. Case 0
 * writes five per-category counts into the binding's TextViews through the StringRes.files format
 * string. Every other caseId starts one AnimationThread per count, passing the count, the fragment
 * and the list index.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dorvitra.hidemedia.main.ui.fragments.FileStorageFragment;

import app.resources2.StringRes;
import ads.AdsHelper;
import databinding.StorageBinding;

import java.util.List;

public final class FileStorageObserver implements Observer {
    // Selects which of the storage screen's LiveData values this observer handles.
    public final int caseId;
    public final FileStorageFragment fragment;

    public FileStorageObserver(FileStorageFragment fileStorageFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fileStorageFragment;
    }

    @Override
    public final void onChanged(Object p) {
        switch (this.caseId) {
            case 0: {
                List it = (List) p;
                FileStorageFragment this$0 = this.fragment;
                int defaultValue = FileStorageFragment.defaultValue;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                // A non-empty list must hold at least five entries, with indices 0 to 4 filling
                // the photos, videos, audios, doc and APK views; an empty or null list changes
                // nothing.
                if (it != null && (!it.isEmpty())) {
                    TextView fifthText = null;
                    StorageBinding binding = this$0.binding;
                    // Each view is looked up from the current binding separately and skipped when
                    // the binding or that view is null.
                    TextView firstText = binding == null ? null : binding.tvTotalPhotos;
                    if (firstText != null) {
                        firstText.setText(this$0.getString(StringRes.files, it.get(0)));
                    }
                    StorageBinding binding2 = this$0.binding;
                    TextView secondText = binding2 == null ? null : binding2.tvTotalVideos;
                    if (secondText != null) {
                        secondText.setText(this$0.getString(StringRes.files, it.get(1)));
                    }
                    StorageBinding binding3 = this$0.binding;
                    TextView thirdText = binding3 == null ? null : binding3.tvTotalAudios;
                    if (thirdText != null) {
                        thirdText.setText(this$0.getString(StringRes.files, it.get(2)));
                    }
                    StorageBinding binding4 = this$0.binding;
                    TextView fourthText = binding4 == null ? null : binding4.tvTotalDoc;
                    if (fourthText != null) {
                        fourthText.setText(this$0.getString(StringRes.files, it.get(3)));
                    }
                    StorageBinding binding5 = this$0.binding;
                    if (binding5 != null) {
                        fifthText = binding5.tvTotalApk;
                    }
                    if (fifthText != null) {
                        fifthText.setText(this$0.getString(StringRes.files, it.get(4)));
                    }
                }
                return;
            }
            default: {
                List counts = (List) p;
                FileStorageFragment this$0 = this.fragment;
                int defaultValue = FileStorageFragment.defaultValue;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                int index = 0;
                // The list must be non-null here and each element a Number; for example, [3, 0, 7]
                // starts three threads for indices 0, 1 and 2.
                int size = counts.size();
                while (index < size) {
                    int next = index + 1;
                    // intValue narrows wider numbers, so a Long or Double count becomes an int
                    // before animating.
                    int count = ((Number) counts.get(index)).intValue();
                    new AnimationThread(count, this$0, index).start();
                    index = next;
                }
                return;
            }
        }
    }
}
