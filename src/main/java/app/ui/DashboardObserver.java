/*
 * Routes each dashboard LiveData update into DashboardFragment state, with caseId choosing the
 * handling. List updates replace one of the fragment's lists and call updateCountViews. Storage
 * strings and longs are stored on the fragment, then either rebuild the horizontal
 * DashboardAdapter and its page indicator or trigger a further DashboardViewModel call. The cases
 * read fragment fields directly, so the order in which values arrive decides whether an adapter
 * can be built.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.dorvitra.hidemedia.main.ui.fragments.DashboardFragment;
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel;

import app.adapter.DashboardAdapter;
import ads.AdsHelper;
import databinding.FragmentDashboardBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DashboardObserver implements Observer {
    // Selects which of the dashboard's LiveData values this observer handles.
    public final int caseId;
    public final DashboardFragment fragment;

    public DashboardObserver(DashboardFragment dashboardFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object p) {
        // Case mapping: 0 hiddenFolderNames, 1 hiddenFileCounts, 2 totalStorageText, 3
        // totalStorageBytes, 4 freeStorageBytes, 5 freeStorageText, 6 storageCounts, any other
        // value hiddenFileNames; the payload must have the matching type or the cast throws
        // ClassCastException.
        switch (this.caseId) {
            case 0: {
                List list = (List) p;
                DashboardFragment this$0 = this.fragment;
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                // The double negation equals isEmpty(), so null or empty lists are dropped and the
                // fragment keeps its previous folder names rather than being cleared.
                if (list == null || !(!list.isEmpty())) {
                    return;
                }
                this$0.hiddenFolderNames = list;
                // The fragment already holds the new list when updateCountViews runs.
                this$0.updateCountViews();
                return;
            }
            case 1: {
                List list = (List) p;
                DashboardFragment this$0 = this.fragment;
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                if (list == null || !(!list.isEmpty())) {
                    return;
                }
                this$0.hiddenFileCounts = list;
                this$0.updateCountViews();
                return;
            }
            case 2: {
                String str = (String) p;
                DashboardFragment this$0 = this.fragment;
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                if (str == null) {
                    return;
                }
                this$0.totalStorageText = str;
                FragmentDashboardBinding binding = this$0.binding;
                // The binding can be null, so every view access here is guarded and simply skipped
                // without it.
                RecyclerView recyclerView = binding != null ? binding.rvDash : null;
                if (recyclerView != null) {
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps normal item
                    // order, giving a side-scrolling list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this$0.getContext(), 0, false));
                }
                ArrayList<String> viewTypes = this$0.viewTypes;
                DashboardAdapter dashboardAdapter = null;
                // An adapter is built only when viewTypes and the premium flag are both known;
                // otherwise dashboardAdapter stays null and the RecyclerView receives a null
                // adapter.
                if (viewTypes != null) {
                    Boolean premium = this$0.isMainActivityPremium();
                    if (premium != null) {
                        boolean booleanValue = premium;
                        Context requireContext = this$0.requireContext();
                        AdsHelper.checkNotNull(requireContext, "requireContext()");
                        Long freeBytes = this$0.freeStorageBytes;
                        // Byte counts not yet delivered default to 0; for example, a missing
                        // freeStorageBytes builds the adapter with 0 free bytes next to whatever
                        // total is stored.
                        long longValue = freeBytes != null ? freeBytes : 0L;
                        Long totalBytes = this$0.totalStorageBytes;
                        long longValue2 = totalBytes != null ? totalBytes : 0L;
                        String freeText = this$0.freeStorageText;
                        AdsHelper.checkNotNull(freeText);
                        String totalText = this$0.totalStorageText;
                        AdsHelper.checkNotNull(totalText);
                        dashboardAdapter = new DashboardAdapter(requireContext, viewTypes, longValue, longValue2, freeText, totalText, booleanValue, this$0);
                    }
                }
                // The field is replaced even when no adapter was built, so a previous adapter is
                // dropped.
                this$0.adapter = dashboardAdapter;
                FragmentDashboardBinding binding2 = this$0.binding;
                RecyclerView recyclerView2 = binding2 != null ? binding2.rvDash : null;
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(dashboardAdapter);
                }
                // Any exception while binding the indicator is swallowed, leaving the indicator
                // unbound while the list still shows.
                try {
                    FragmentDashboardBinding binding3 = this$0.binding;
                    if (binding3 != null) {
                        RecyclerViewIndicator recyclerViewIndicator = binding3.circleIndicator;
                        if (recyclerViewIndicator != null) {
                            recyclerViewIndicator.setRecyclerView(binding3.rvDash);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 3: {
                Long totalBytesValue = (Long) p;
                DashboardFragment this$0 = this.fragment;
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                if (totalBytesValue == null) {
                    return;
                }
                // Stored first so the totalStorageBytes read below passes this value into the new
                // adapter.
                this$0.totalStorageBytes = totalBytesValue;
                FragmentDashboardBinding binding = this$0.binding;
                RecyclerView recyclerView = binding != null ? binding.rvDash : null;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this$0.getContext(), 0, false));
                }
                ArrayList<String> viewTypes = this$0.viewTypes;
                String freeText = this$0.freeStorageText;
                DashboardAdapter dashboardAdapter = null;
                // Here both storage texts must already be present as well; if either has not
                // arrived, no adapter is built and the list gets a null adapter.
                if (viewTypes != null && freeText != null) {
                    String totalText = this$0.totalStorageText;
                    if (totalText != null) {
                        Boolean premium = this$0.isMainActivityPremium();
                        if (premium != null) {
                            boolean booleanValue = premium;
                            Context requireContext = this$0.requireContext();
                            AdsHelper.checkNotNull(requireContext, "requireContext()");
                            Long freeBytes = this$0.freeStorageBytes;
                            long longValue = freeBytes != null ? freeBytes : 0L;
                            Long totalBytes = this$0.totalStorageBytes;
                            long longValue2 = totalBytes != null ? totalBytes : 0L;
                            dashboardAdapter = new DashboardAdapter(requireContext, viewTypes, longValue, longValue2, freeText, totalText, booleanValue, this$0);
                        }
                    }
                }
                this$0.adapter = dashboardAdapter;
                FragmentDashboardBinding binding2 = this$0.binding;
                RecyclerView recyclerView2 = binding2 != null ? binding2.rvDash : null;
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(dashboardAdapter);
                }
                try {
                    FragmentDashboardBinding binding3 = this$0.binding;
                    if (binding3 != null) {
                        RecyclerViewIndicator recyclerViewIndicator = binding3.circleIndicator;
                        if (recyclerViewIndicator != null) {
                            recyclerViewIndicator.setRecyclerView(binding3.rvDash);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 4: {
                Long freeBytesValue = (Long) p;
                DashboardFragment this$0 = this.fragment;
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                if (freeBytesValue == null) {
                    return;
                }
                // Kept on the fragment so later adapter rebuilds in cases 2 and 3 pass it as the
                // free byte count.
                this$0.freeStorageBytes = freeBytesValue;
                DashboardViewModel viewModel = this$0.getViewModel();
                // Objects.requireNonNull throws NullPointerException if the fragment returns no
                // view model.
                Objects.requireNonNull(viewModel);
                viewModel.getUsedtoragePercentage();
                return;
            }
            case 5: {
                String freeText = (String) p;
                DashboardFragment this$0 = this.fragment;
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                if (freeText == null) {
                    return;
                }
                this$0.freeStorageText = freeText;
                DashboardViewModel viewModel = this$0.getViewModel();
                Objects.requireNonNull(viewModel);
                // Same pattern as case 4: the text is stored first, then loadUsedStorageInGB is
                // called on the view model.
                viewModel.loadUsedStorageInGB();
                return;
            }
            case 6: {
                List list = (List) p;
                DashboardFragment this$0 = this.fragment;
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                if (list == null || !(!list.isEmpty())) {
                    return;
                }
                // Null or empty lists are ignored here, as in cases 0 and 1.
                this$0.storageCounts = list;
                this$0.updateCountViews();
                return;
            }
            default: {
                List list = (List) p;
                DashboardFragment this$0 = this.fragment;
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                if (list == null || !(!list.isEmpty())) {
                    return;
                }
                // Any caseId above 6 lands here and is treated as hidden file names.
                this$0.hiddenFileNames = list;
                this$0.updateCountViews();
                return;
            }
        }
    }
}
