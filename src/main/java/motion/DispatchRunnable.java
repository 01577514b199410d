/*
 * Bundles fourteen unrelated deferred actions into one Runnable type. Each constructor records a
 * fixed kind code and two captured values. run() switches on that code, casts the two values back
 * to the types that constructor accepted, and performs the matching action. The actions include
 * scrolling a billing list, appending a duplicate group, hiding player controls, finishing a
 * scheduled job, delivering a font, forwarding values to static helpers, throwing a strict-mode
 * violation and filling a dashboard slot with an ad or a placeholder. All state sits in three
 * final fields, so an instance repeats the same action each time it runs.
 */
package motion;

import android.app.Activity;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.l.w_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import ads.AdsHelper;
import ads.IntHolder;
import ads2.AdUtils;
import app.ads.config.AdConfig2;
import app.drawables.DimenRes;
import app.resources2.LayoutIds;
import app.drawables.ViewIds;
import app.gallery.DuplicateFinderTask;
import app.listeners.DuplicatePhotoFragment;
import app.player.ui.PlayerAdapter;
import engine.app.adshandler.AHandler;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Billing;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The three fields are final and written only by the typed constructors, so each cast in run()
 * matches the types stored for that kind.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). The constructors write the distinct values 1 to 14, and 14 has
     * no case label, so it alone reaches the default branch.
     */
    public final int kind;
    /**
     * First captured value; the constructor that set kind fixes its runtime type, and the matching
     * branch casts it back.
     */
    public final Object first;
    /**
     * Second captured value, cast back in the same way as first.
     */
    public final Object second;

    /**
     * Performs only the one action that kind selects; every branch ends in return or throw, so
     * none falls into another.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Used by kind 14, built from a BillingListActivityNew and its RecyclerView, to scroll
            // the list to its last item when it holds more than one entry. Example: three billings
            // give a smooth scroll to position 2, while one or zero billings leave the list in
            // place.
            default: {
                final BillingListActivityNew billingListActivityNew = (BillingListActivityNew) this.first;
                final RecyclerView recyclerView = (RecyclerView) this.second;
                final int defaultIndex = BillingListActivityNew.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(billingListActivityNew, "this$0");
                // Any Exception raised inside this block is caught and dropped, so a failing
                // lookup or scroll ends the runnable quietly.
                try {
                    final ArrayList<Billing> billings = billingListActivityNew.billingList;
                    // size stays null when billingList is null, and the check that follows is
                    // given that null.
                    Integer size = null;
                    if (billings != null) {
                        size = billings.size();
                    }
                    AdsHelper.checkNotNull(size);
                    if (size > 1) {
                        // The list field is read again and null-tested here, with position 0 as
                        // the fallback, rather than reusing the earlier reference.
                        final ArrayList<Billing> current = billingListActivityNew.billingList;
                        recyclerView.smoothScrollToPosition((current != null)
                                ? (current.size() - 1)
                                : 0);
                    }
                } catch (final Exception ex) {
                }
                return;
            }

            // The same group object is appended both to the fragment's sections and to its
            // adapter's items, so the two lists gain one entry each that point at one instance.
            case 12: {
                final DuplicatePhotoFragment duplicatePhotoFragment = (DuplicatePhotoFragment) this.first;
                final DuplicateFinderTask.DuplicateGroup duplicateGroup = (DuplicateFinderTask.DuplicateGroup) this.second;
                final DuplicateFinderTask.DuplicateGroup cgroup = duplicateGroup;
                duplicatePhotoFragment.sections.add(cgroup);
                duplicatePhotoFragment.adapter.items.add(cgroup);
                return;
            }

            // Takes a player view holder and its adapter. GONE also removes the four controls from
            // layout, not only from sight.
            case 11: {
                final PlayerAdapter.ViewHolder viewHolder = (PlayerAdapter.ViewHolder) this.first;
                final PlayerAdapter playerAdapter = (PlayerAdapter) this.second;
                AdsHelper.checkParameterNotNull(viewHolder, "$holder");
                AdsHelper.checkParameterNotNull(playerAdapter, "this$0");
                // The controls are hidden, and the adapter flag is cleared along with them.
                viewHolder.controlsLayout.setVisibility(View.GONE);
                viewHolder.playPauseButton.setVisibility(View.GONE);
                viewHolder.nextButton.setVisibility(View.GONE);
                viewHolder.previousButton.setVisibility(View.GONE);
                playerAdapter.controlsVisible = false;
                return;
            }

            // Reports the job described by jobParameters as done to the job scheduler; false asks
            // that it not be rescheduled.
            case 10: {
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                final JobParameters jobParameters = (JobParameters) this.second;
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }

            // This case and the four after it (kinds 8, 7, 6 and 5) only unpack their pair and
            // pass both values to a static method of the first value's class. Three constructors
            // share the a_2 first type and are told apart by the second argument (o_2, Exception
            // or String), which sets kind 9, 8 or 7.
            case 9: {
                final com.applovin.exoplayer2.m.n_2.a_2 dispatcher = (com.applovin.exoplayer2.m.n_2.a_2) this.first;
                final o_2 argument = (o_2) this.second;
                com.applovin.exoplayer2.m.n_2.a_2.h(dispatcher, argument);
                return;
            }

            case 8: {
                final com.applovin.exoplayer2.m.n_2.a_2 dispatcher = (com.applovin.exoplayer2.m.n_2.a_2) this.first;
                final Exception error = (Exception) this.second;
                com.applovin.exoplayer2.m.n_2.a_2.a(dispatcher, error);
                return;
            }

            case 7: {
                final com.applovin.exoplayer2.m.n_2.a_2 dispatcher = (com.applovin.exoplayer2.m.n_2.a_2) this.first;
                final String s = (String) this.second;
                com.applovin.exoplayer2.m.n_2.a_2.f(dispatcher, s);
                return;
            }

            case 6: {
                final w_2 owner = (w_2) this.first;
                final w_2.b_2 entry = (w_2.b_2) this.second;
                w_2.a(owner, entry);
                return;
            }

            case 5: {
                final com.applovin.exoplayer2.b.g_2.a_2 dispatcher = (com.applovin.exoplayer2.b.g_2.a_2) this.first;
                final String name = (String) this.second;
                com.applovin.exoplayer2.b.g_2.a_2.g(dispatcher, name);
                return;
            }

            // Both values pass AdsHelper's null checks before the captured Runnable is handed to c
            // on the queue object; this branch never calls that Runnable's run() itself.
            case 4: {
                final androidx.lifecycle.g_2 queue = (androidx.lifecycle.g_2) this.first;
                final Runnable runnable = (Runnable) this.second;
                AdsHelper.checkParameterNotNull(queue, "this$0");
                AdsHelper.checkParameterNotNull(runnable, "$runnable");
                queue.c(runnable);
                return;
            }

            // Logs the violation as an error under the FragmentStrictMode tag, with the fragment's
            // name, and then throws it. run() declares no checked exceptions, so Violation is
            // unchecked and leaves run() on whatever thread executes this runnable. The log line
            // comes first because nothing after the throw runs.
            case 3: {
                final String fragmentName = (String) this.first;
                final Violation violation = (Violation) this.second;
                final FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
                AdsHelper.checkParameterNotNull(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }

            // Hands the violation to a on the policy's b member; unlike kind 3, this branch
            // returns normally.
            case 2: {
                final FragmentStrictMode.b_2 policy = (FragmentStrictMode.b_2) this.first;
                final Violation violation = (Violation) this.second;
                final FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
                AdsHelper.checkParameterNotNull(policy, "$policy");
                AdsHelper.checkParameterNotNull(violation, "$violation");
                policy.b.a(violation);
                return;
            }

            // Delivers the retrieved Typeface through the callback's public onFontRetrieved.
            case 1: {
                final ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.first;
                final Typeface typeface = (Typeface) this.second;
                callback.onFontRetrieved(typeface);
                return;
            }

            // Adds one child view to the row's nativeAdsBanner slot. That view is an ad when ads
            // are allowed and the configured type is recognised, and an empty LinearLayout
            // otherwise.
            case 13: {
                final app.adapter.DashboardAdapter.DashboardViewHolder dashboardViewHolder = (app.adapter.DashboardAdapter.DashboardViewHolder) this.first;
                final app.adapter.DashboardAdapter dashboardAdapter = (app.adapter.DashboardAdapter) this.second;
                AdsHelper.checkParameterNotNull(dashboardViewHolder, "$holder");
                AdsHelper.checkParameterNotNull(dashboardAdapter, "this$0");
                LinearLayout linearLayout = dashboardViewHolder.nativeAdsBanner;
                final AHandler handler = AHandler.getInstance();
                // The adapter's context must be an Activity; any other Context fails this cast
                // with ClassCastException.
                final Activity activity = (Activity) dashboardAdapter.context;
                // requireNonNull throws NullPointerException here if getInstance returned null,
                // before any ad method is reached.
                Objects.requireNonNull(handler);
                View view;
                // All three must hold: not a premium user, ads allowed, and a launch count at or
                // above the threshold converted by AdUtils.toInt. Example: with a threshold of 3,
                // a count of 3 qualifies and 2 does not.
                if (!AdConfig2.isPremiumUser(activity) && AdUtils.canShowAds(activity) && AdUtils.getLaunchCount(activity) >= AdUtils.toInt(AdConfig2.showThreshold)) {
                    // nativeType is matched ignoring case, so NATIVE_MEDIUM also selects this
                    // branch. A value matching none of the three formats falls through to the
                    // placeholder below.
                    if ("native_medium".equalsIgnoreCase(AdConfig2.nativeType)) {
                        // Inflates the loader layout without a parent, centers its progress area
                        // and gives it the medium native height as a minimum. The frame then goes
                        // to loadNativeMedium with the adapter and an IntHolder starting at 0, and
                        // is added to the slot straight away.
                        final FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(LayoutIds.native_ads_progress_dialog_ads_loader, null, false);
                        view = frameLayout;
                        final LinearLayout linearLayout2 = (LinearLayout) frameLayout.findViewById(ViewIds.ll_progress_layout);
                        linearLayout2.setGravity(Gravity.CENTER);
                        linearLayout2.setMinimumHeight(handler.getDimensionSize(activity, DimenRes.native_medium_height));
                        final IntHolder intHolder = new IntHolder();
                        intHolder.value = 0;
                        handler.loadNativeMedium(activity, intHolder, frameLayout, dashboardAdapter);
                        linearLayout.addView(view);
                        return;
                    } else if ("native_large".equalsIgnoreCase(AdConfig2.nativeType)) {
                        // The large and top-banner formats take a ready view from the handler and
                        // add it as it is, with no loader frame.
                        final View largeView = handler.getNativeLarge(activity);
                        view = largeView;
                        linearLayout.addView(view);
                        return;
                    } else if ("top_banner".equalsIgnoreCase(AdConfig2.nativeType)) {
                        final View bannerView = handler.getTopBanner(activity);
                        view = bannerView;
                        linearLayout.addView(view);
                        return;
                    }
                }
                // No ad to show: notify the adapter and add an empty placeholder.
                dashboardAdapter.onDuplicateSizeUpdated();
                // A child is added even when there is no ad, so every path that returns normally
                // adds exactly one view to the slot.
                view = new LinearLayout(activity);
                linearLayout.addView(view);
                return;
            }
        }
    }

    /**
     * Each constructor stores its two arguments and fixes kind, and the parameter types pick the
     * branch. A String with a Violation gives kind 3, while a policy with a Violation gives kind
     * 2.
     */
    public DispatchRunnable(final FragmentStrictMode.b_2 first, final Violation second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final androidx.lifecycle.g_2 first, final Runnable second) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final com.applovin.exoplayer2.b.g_2.a_2 first, final String second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final w_2 first, final w_2.b_2 second) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final com.applovin.exoplayer2.m.n_2.a_2 first, final o_2 second) {
        this.kind = 9;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final com.applovin.exoplayer2.m.n_2.a_2 first, final Exception second) {
        this.kind = 8;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final com.applovin.exoplayer2.m.n_2.a_2 first, final String second) {
        this.kind = 7;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final JobInfoSchedulerService first, final JobParameters second) {
        this.kind = 10;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final ResourcesCompat.FontCallback first, final Typeface second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    /**
     * This pair is the one served by the default branch of run().
     */
    public DispatchRunnable(final BillingListActivityNew first, final RecyclerView second) {
        this.kind = 14;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final String first, final Violation second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final DuplicatePhotoFragment first, final DuplicateFinderTask.DuplicateGroup second) {
        this.kind = 12;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final app.adapter.DashboardAdapter.DashboardViewHolder first, final app.adapter.DashboardAdapter second) {
        this.kind = 13;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(final PlayerAdapter.ViewHolder first, final PlayerAdapter second) {
        this.kind = 11;
        this.first = first;
        this.second = second;
    }
}
