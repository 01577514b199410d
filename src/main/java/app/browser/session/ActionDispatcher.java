/*
 * Routes many platform and library callbacks through one class. Each constructor stores a kind
 * code and a single target object. Each callback method casts that target back to the type it
 * expects; where several kinds share a method, it switches on the kind to pick the branch. A
 * caller must therefore hand an instance only to the callback that matches the constructor it
 * used, or the cast throws ClassCastException. initSplashAds is an ordinary method for the splash
 * kind: it records launch and app details in preferences, starts ad and billing setup, and
 * schedules the dashboard.
 */
package app.browser.session;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.galrifen.hidemedia.main.SplashActivity;
import com.dorvitra.hidemedia.doc.fragment.FileHiderDocFragment;
import com.dorvitra.hidemedia.lockscreen.activity.PasswordPageActivity;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryDocExtensionFragemnt;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryDocPickerFragment;

import engine.app.adshandler.AHandler;
import engine.app.server.v2.Billing;
import engine.app.server.v2.DataHubConstant;

import callback.ViewActionCallback;
import app.resources2.LayoutIds;
import app.drawables.DimenRes;
import app.drawables.ViewIds;
import ads.AdsHelper;
import ads.IntHolder;
import ads2.AdUtils;
import app.resources2.IdResources;
import app.resources2.StringRes;
import billing.BillingHandler;
import app.billing.InAppBillingManager;
import app.ads.config.AdConfig2;
import app.ads.config.BillingHolder;
import app.ads.config.PrefsStore;
import ui.binding.ContentBinding;
import java.util.function.Function;
import app.ads.glue.BannerRectAdListener;
import app.ads.glue.EmptyLaunchCallback;
import app.ads.glue.EngineState;
import app.ads.glue.LaunchFullAdsHandler;
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import playcore.PlayCoreHandler;
import prefs.AppPrefs;
import utils.AppInfoUtils;
import app.di2.SplashLaunchListener;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.navigation.fragment.NavHostFragment;
import com.android.billingclient.api.QueryProductDetailsParams;
import widget.AdsContainerLayout;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class ActionDispatcher implements
        OnCommitContentListener,
        Function,
        com.applovin.exoplayer2.e.a_2.d_2,
        com.applovin.exoplayer2.h.s_2.a_2,
        com.applovin.exoplayer2.c.i_2.a_2,
        com.applovin.exoplayer2.m.m_2.b_2.a_2,
        SynchronizationGuard.CriticalSection,
        Deferred.DeferredHandler,
        Continuation,
        TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback,
        Observer,
        OnFailureListener
{

    /**
     * Kind code fixed by the constructor; only releaseOutputBuffer, execute, then and
     * onConfigureTab read it to choose a branch.
     */
    public final int kind;
    /**
     * The object a callback acts on; its real type depends on the kind, and each method casts it
     * without checking.
     */
    public final Object target;

    public ActionDispatcher(View view) {
        this.kind = 1;
        this.target = view;
    }

    public ActionDispatcher(com.applovin.exoplayer2.e.p_2 seekMap) {
        this.kind = 3;
        this.target = seekMap;
    }

    public ActionDispatcher(com.applovin.exoplayer2.e.l_2 extractorsFactory) {
        this.kind = 4;
        this.target = extractorsFactory;
    }

    public ActionDispatcher(com.applovin.exoplayer2.i.c_2 decoder) {
        this.kind = 5;
        this.target = decoder;
    }

    public ActionDispatcher(com.applovin.exoplayer2.i.d_2 decoder) {
        this.kind = 6;
        this.target = decoder;
    }

    public ActionDispatcher(com.applovin.exoplayer2.m.m_2 helper) {
        this.kind = 7;
        this.target = helper;
    }

    public ActionDispatcher(Uploader uploader) {
        this.kind = 8;
        this.target = uploader;
    }

    @Override
    public com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
        // Valid only for kind 4, whose target is cast here and passed to the static factory call.
        return com.applovin.exoplayer2.h.u_2.a_2.b(((com.applovin.exoplayer2.e.l_2) this.target));
    }

    @Override
    public void handle(Provider provider) {
        // The proxy's own handler keeps the native component in a private field, which Crashlytics
        // alone sets; nothing in the app builds this kind.
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        // Valid only for kind 7: hands the target and the new display to a static method on the
        // target's class.
        com.applovin.exoplayer2.m.m_2.a(((com.applovin.exoplayer2.m.m_2) this.target), display);
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 outputBuffer) {
        // Kind 5 goes through a static method on the target's class; every other kind falls to the
        // default, which assumes a kind 6 target. Both cast the buffer to the same k_2 type.
        switch (this.kind) {
            case 5:
                com.applovin.exoplayer2.i.c_2.a(((com.applovin.exoplayer2.i.c_2) this.target),
                        ((com.applovin.exoplayer2.i.k_2) outputBuffer));
                return;

            default:
                ((com.applovin.exoplayer2.i.d_2) this.target)
                        .a(((com.applovin.exoplayer2.i.k_2) outputBuffer));
                return;
        }
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Valid only for kind 3: the time is passed straight to the target and its result returned
        // unchanged.
        return ((com.applovin.exoplayer2.e.p_2) this.target)
                .a(timeUs);
    }

    @Override
    public void onFailure(Exception e) {
        Objects.requireNonNull((PlayCoreHandler) this.target);
    }

    @Override
    public Object execute() {
        // Kinds 9 and 10 return what their store call gives back; the default branch serves kind
        // 11 and returns null once scheduling is ensured.
        switch (this.kind) {
            case 8:
                // The uploader resets its client metrics through its own private store; nothing in
                // the app builds this kind.
                return null;

            case 9:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();

            case 10:
                return ((EventStore) this.target).cleanUp();

            default:
                ((WorkInitializer) this.target).ensureContextsScheduled();
                return null;
        }
    }

    @Override
    public Object then(Task task) {
        // Kind 13 returns a Boolean that reports whether the report was sent; the default branch
        // serves kind 14 and releases one count on the latch, which lets a thread waiting on it go
        // on.
        switch (this.kind) {
            case 13:
                // A report handed to datatransport: its file is deleted once it is sent.
                if (!task.isSuccessful()) {
                    return false;
                }
                ((CrashlyticsReportWithSessionId) task.getResult()).getReportFile().delete();
                return true;
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    public ActionDispatcher(ClientHealthMetricsStore clientHealthMetricsStore) {
        this.kind = 9;
        this.target = clientHealthMetricsStore;
    }

    public ActionDispatcher(EventStore eventStore) {
        this.kind = 10;
        this.target = eventStore;
    }

    public ActionDispatcher(WorkInitializer workInitializer) {
        this.kind = 11;
        this.target = workInitializer;
    }

    public ActionDispatcher(CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy) {
        this.kind = 12;
        this.target = crashlyticsNativeComponentDeferredProxy;
    }

    public ActionDispatcher(SessionReportingCoordinator sessionReportingCoordinator) {
        this.kind = 13;
        this.target = sessionReportingCoordinator;
    }

    public ActionDispatcher(SplashActivity splashActivity) {
        this.kind = 15;
        this.target = splashActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 16 has its own case; the default branch serves kind 19, and any other kind would
        // fail the cast. Both branches label tabs the same way.
        switch (this.kind) {
            default:
                GalleryDocPickerFragment galleryDocPickerFragment = (GalleryDocPickerFragment) this.target;
                AdsHelper.checkParameterNotNull(galleryDocPickerFragment, "this$0");
                AdsHelper.checkParameterNotNull(tab, "tab");
                // Position maps to a label: 0 all, 1 pdf, 2 word, 3 excel, 4 ppt, 5 others, and
                // any other position falls back to all.
                tab.setText(position != 0
                        ? position != 1
                        ? position != 2
                        ? position != 3
                        ? position != 4
                        ? position != 5
                        ? galleryDocPickerFragment.getString(StringRes.all)
                        : galleryDocPickerFragment.getString(StringRes.others)
                        : galleryDocPickerFragment.getString(StringRes.ppt)
                        : galleryDocPickerFragment.getString(StringRes.excel)
                        : galleryDocPickerFragment.getString(StringRes.word)
                        : galleryDocPickerFragment.getString(StringRes.pdf)
                        : galleryDocPickerFragment.getString(StringRes.all)
                );
                return;

            case 16:
                FileHiderDocFragment fileHiderDocFragment = (FileHiderDocFragment) this.target;
                AdsHelper.checkParameterNotNull(fileHiderDocFragment, "this$0");
                AdsHelper.checkParameterNotNull(tab, "tab");
                tab.setText(position != 0
                        ? position != 1
                        ? position != 2
                        ? position != 3
                        ? position != 4
                        ? position != 5
                        ? fileHiderDocFragment.getString(StringRes.all)
                        : fileHiderDocFragment.getString(StringRes.others)
                        : fileHiderDocFragment.getString(StringRes.ppt)
                        : fileHiderDocFragment.getString(StringRes.excel)
                        : fileHiderDocFragment.getString(StringRes.word)
                        : fileHiderDocFragment.getString(StringRes.pdf)
                        : fileHiderDocFragment.getString(StringRes.all)
                );
                return;
        }
    }

    /**
     * Runs on the main thread during splash for kind 15. It writes preferences, fetches ad
     * configuration, starts billing connections, loads ads, fills the ad wrapper and may post the
     * dashboard launch.
     */
    public void initSplashAds() {
        SplashActivity splashActivity = (SplashActivity) this.target;
        int initialValue = SplashActivity.INITIAL_VALUE;

        AdsHelper.checkParameterNotNull(splashActivity, "this$0");
        Log.d("ConsentRequestHandler", "Splash goForCaching ");
        AHandler aHandler = AHandler.getInstance();
        SplashLaunchListener launchListener = new SplashLaunchListener(splashActivity);
        Objects.requireNonNull(aHandler);
        // Records the splash class name, then the app label, committing each write at once.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(splashActivity).edit();
        edit.putString("SplashName", SplashActivity.class.getName());
        edit.commit();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(splashActivity);
        SharedPreferences.Editor edit2 = defaultSharedPreferences.edit();
        new DataHubConstant(splashActivity);
        PackageManager packageManager = splashActivity.getPackageManager();
        ApplicationInfo applicationInfo = null;
        String packageName = splashActivity.getPackageName();
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        // If the package lookup fails, applicationInfo stays null and the stored name falls back
        // to "Dear".
        edit2.putString("_appName_3", (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Dear"));
        edit2.commit();
        // The counter is stored as a string that starts at "1". If "3" is stored, "4" is written
        // back and launchCount becomes 3, the value before the increment. A stored value that is
        // not numeric makes parseInt throw.
        String string = defaultSharedPreferences.getString("_applaunch_count_3", "1");
        int intValue = Integer.parseInt(string);
        StringBuilder sb = new StringBuilder();
        sb.append(intValue + 1);
        sb.append("");
        edit2.putString("_applaunch_count_3", sb.toString());
        edit2.commit();
        DataHubConstant.launchCount = Integer.parseInt(string);
        Log.d("hello test ads load", "Hello onparsingDefault navigation 001");
        EngineState hostFragment = new EngineState(splashActivity);
        PrefsStore prefsStore = hostFragment.prefsStore;
        if (prefsStore != null) {
            // Only when a version was stored earlier (not "NA") and it differs from the current
            // version name are the cached ad response reset to the default and "_cdo_count_3"
            // zeroed. A fresh install, or a launch on the same version, leaves both alone.
            if (!prefsStore.preferences.getString("_application_version", "NA").equalsIgnoreCase("NA") && !hostFragment.prefsStore.preferences.getString("_application_version", "NA").equalsIgnoreCase(AppInfoUtils.getVersionName(hostFragment.context))) {
                hostFragment.prefsStore.editor.putString("_ads_response_3", new DataHubConstant(hostFragment.context).getDefaultResponse());
                hostFragment.prefsStore.editor.commit();
                hostFragment.prefsStore.editor.putInt("_cdo_count_3", 0);
                hostFragment.prefsStore.editor.commit();
            }
        }
        Log.d("AHandler", "NewEngine Hello onparsingDefault navigation 002");
        // Two fetches: the false one carries the handler for the launch full-screen ad, the true
        // one carries a callback that only wraps the handler.
        hostFragment.fetchResponse(false, new LaunchFullAdsHandler(aHandler, splashActivity, launchListener));
        hostFragment.fetchResponse(true, new EmptyLaunchCallback(aHandler));
        BillingHandler billingHandler = new BillingHandler(splashActivity, null);
        // Products are split by billing type: "pro" in any letter case becomes an in-app product,
        // and every other type becomes a subscription.
        ArrayList<Billing> arrayList = BillingHolder.instance.billingList;
        ArrayList<QueryProductDetailsParams.Product> arrayList2 = new ArrayList<>();
        ArrayList<QueryProductDetailsParams.Product> arrayList3 = new ArrayList<>();
        if (arrayList != null && arrayList.size() > 0) {
            int i = 0;
            while (i < arrayList.size()) {
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                Log.d("InAppBillingHandler", new StringBuilder("initializeBilling: ").append(arrayList.get(i).productId).append(" ").append(arrayList.get(i).billingType).toString());
                if (arrayList.get(i).billingType.equalsIgnoreCase("pro")) {
                    productBuilder.setProductId(arrayList.get(i).productId);
                    productBuilder.setProductType("inapp");
                    arrayList2.add(productBuilder.build());
                } else {
                    productBuilder.setProductId(arrayList.get(i).productId);
                    productBuilder.setProductType("subs");
                    arrayList3.add(productBuilder.build());
                }
                i++;
            }
            // Each non-empty group gets its own billing manager connection, so a list with only
            // subscriptions opens one "subs" connection. A null or empty list opens none.
            if (arrayList2.size() > 0) {
                new InAppBillingManager(billingHandler.context, billingHandler).startConnection("inapp", arrayList2, true);
            }
            if (arrayList3.size() > 0) {
                new InAppBillingManager(billingHandler.context, billingHandler).startConnection("subs", arrayList3, true);
            }
        }
        boolean showLaunchAds = false;
        // Premium users skip caching full-screen ads.
        if (!AdConfig2.isPremiumUser(splashActivity)) {
            IntHolder intHolder = new IntHolder();
            intHolder.value = 0;
            aHandler.cacheFullAds(splashActivity, intHolder);
        }
        LayoutInflater from = LayoutInflater.from(splashActivity);
        // The loader layout is kept on the handler and also passed to the banner listener, so the
        // listener can work with the same view.
        aHandler.adsLoaderLayout = (FrameLayout) from.inflate(LayoutIds.native_ads_progress_dialog_ads_loader, null, false);
        LinearLayout linearLayout = (LinearLayout) aHandler.adsLoaderLayout.findViewById(ViewIds.ll_progress_layout);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setMinimumHeight(aHandler.getDimensionSize(splashActivity, DimenRes.native_rect_height));
        IntHolder intHolder2 = new IntHolder();
        intHolder2.value = 0;
        AdsHelper.getInstance().showBannerRectangle(splashActivity, intHolder2.value, new BannerRectAdListener(aHandler, intHolder2, splashActivity, aHandler.adsLoaderLayout));
        // Launch ads are ruled out for premium users, when they are disabled, when the status flag
        // is not the exact string "true", or while the launch count is below the start value.
        // Otherwise the counter is updated with -1 and then compared with the interval.
        if (AdConfig2.isPremiumUser(splashActivity) || !AdUtils.isLaunchAdsEnabled(splashActivity) || !AdConfig2.launchFullAdsStatus.equals("true") || AdUtils.getLaunchCount(splashActivity) < AdUtils.toInt(AdConfig2.launchFullAdsStart)) {
            showLaunchAds = false;
        } else {
            AdUtils.setLaunchAdsCounter(splashActivity, -1);
            // When the counter reaches the interval, the ad is allowed and the counter returns to
            // 0. With an interval of 3, a counter read as 3 shows the ad; one read as 2 does not.
            if (AdUtils.getLaunchAdsCounter(splashActivity) >= AdUtils.toInt(AdConfig2.launchFullAdsInterval)) {
                showLaunchAds = true;
                AdUtils.setLaunchAdsCounter(splashActivity, 0);
            }
        }
        // The premium and status tests are repeated here, so showLaunchAds alone is not enough to
        // show the ad.
        if (showLaunchAds && !AdConfig2.isPremiumUser(splashActivity) && AdConfig2.launchFullAdsStatus.equals("true")) {
            IntHolder intHolder3 = new IntHolder();
            intHolder3.value = 0;
            aHandler.showLaunchFullAds(splashActivity, intHolder3);
        }
        LinearLayout adsContainer = new AdsContainerLayout(splashActivity, splashActivity);
        adsContainer.addView(AHandler.getInstance().getBannerHeader(splashActivity, splashActivity));
        // The wrapper is cleared before the new container goes in, so repeated calls do not stack
        // banners. A null wrapper is skipped on both steps.
        LinearLayout linearLayout2 = splashActivity.adsWrapperLayout;
        if (linearLayout2 != null) {
            linearLayout2.removeAllViews();
        }
        LinearLayout linearLayout3 = splashActivity.adsWrapperLayout;
        if (linearLayout3 != null) {
            linearLayout3.addView(adsContainer);
        }
        AppPrefs appPrefs = splashActivity.preferences;
        AdsHelper.checkNotNull(appPrefs);
        // On the first launch nothing more happens here. On later launches the footer is hidden and
        // the dashboard opens after 5000 ms.
        if (!appPrefs.isFirstTime()) {
            ContentBinding binding = splashActivity.binding;
            if (binding != null) {
                binding.footerLayout.setVisibility(View.GONE);
                splashActivity.launchHandler = new Handler();
                Handler handler = splashActivity.launchHandler;
                AdsHelper.checkNotNull(handler);
                handler.postDelayed(splashActivity.launchDashboardRunnable, 5000);
                return;
            }
            // A null binding reaches this failure helper; the throw after it marks the branch as
            // one that never returns normally.
            AdsHelper.throwUninitializedProperty("binding");
            throw null;
        }
    }

    /**
     * Passes IME content to the view's receive-content pipeline and returns true only when the
     * view takes all of it.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle extras) {
        View targetView = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Content from the IME needs a read permission grant before it can be used
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfo.unwrap();
            // The caller's extras are copied, not changed, before the platform content info is
            // added under the androidx key.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(extras);
        // performReceiveContent returns whatever the view did not consume, so null means it took
        // everything.
        if (ViewCompat.performReceiveContent(targetView, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    public ActionDispatcher(PasswordPageActivity passwordPageActivity) {
        this.kind = 17;
        this.target = passwordPageActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        PasswordPageActivity passwordPageActivity = (PasswordPageActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;

        int i = PasswordPageActivity.INITIAL_VALUE;
        AdsHelper.checkParameterNotNull(passwordPageActivity, "this$0");
        // -1 is Activity.RESULT_OK. Only a successful result is passed up to this activity's
        // caller and closes the activity; any other result leaves it open.
        if (activityResult.getResultCode() == -1) {
            passwordPageActivity.setResult(-1);
            passwordPageActivity.finish();
        }
    }

    public ActionDispatcher(GalleryDocExtensionFragemnt galleryDocExtensionFragemnt) {
        this.kind = 18;
        this.target = galleryDocExtensionFragemnt;
    }

    @Override
    public void onChanged(Object obj) {
        GalleryDocExtensionFragemnt galleryDocExtensionFragemnt = (GalleryDocExtensionFragemnt) this.target;
        Boolean bool = (Boolean) obj;
        AdsHelper.checkParameterNotNull(galleryDocExtensionFragemnt, "this$0");
        Log.d("helloTemp", AdsHelper.concat("observeFileHiddenBoolean: ", bool));
        // Only TRUE acts; null and FALSE are ignored.
        if (AdsHelper.areEqual(bool, Boolean.TRUE)) {
            galleryDocExtensionFragemnt.dismissProgressDialog();
            // Resetting the flag to FALSE keeps a later observer from getting the stale TRUE
            // again. That would repeat the navigation, because LiveData hands its last value to
            // each new observer.
            galleryDocExtensionFragemnt.getViewModel().getFileHiddenBoolean().setValue(Boolean.FALSE);
            galleryDocExtensionFragemnt.getViewModel().setSelectionMode(false);
            // Popping inclusively removes the picker destination from the back stack before the
            // hidden-files page opens, so Back does not return to the picker.
            NavHostFragment.findNavController(galleryDocExtensionFragemnt).popBackStack(
                    IdResources.nav_gallerydocpicker_fragment, true
            );
            NavHostFragment.findNavController(galleryDocExtensionFragemnt).navigate(
                    IdResources.nav_file_hidden_page, null, null
            );
        }
    }

    public ActionDispatcher(GalleryDocPickerFragment galleryDocPickerFragment) {
        this.kind = 19;
        this.target = galleryDocPickerFragment;
    }

    public ActionDispatcher(CountDownLatch countDownLatch) {
        this.kind = 14;
        this.target = countDownLatch;
    }

    public ActionDispatcher(FileHiderDocFragment fileHiderDocFragment) {
        this.kind = 16;
        this.target = fileHiderDocFragment;
    }

    @Override
    public Object apply(Object obj) {
        // Casts the target to a String and hands it to the callback's perform method, always
        // returning null.
        String str = (String) this.target;
        ((ViewActionCallback) obj).perform(str);
        return null;
    }

    public ActionDispatcher(PlayCoreHandler playCoreHandler) {
        this.kind = 20;
        this.target = playCoreHandler;
    }
}
