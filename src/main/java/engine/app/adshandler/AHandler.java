package engine.app.adshandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdsHelper;
import ads.IntHolder;
import ads2.AdMobManager;
import ads2.AdUtils;
import app.ads.AdEventListener;
import app.ads.config.AdConfig2;
import app.ads.glue.BannerRectAdListener;
import app.ads.glue.LaunchAdsListener;
import app.ads.glue.NativeAdLoadListener;
import app.ads.glue.RateDialog;
import banner.BannerCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.DataHubConstant;
import listeners.AdDismissCallback;
import listeners.AdLoadCallback;
import listeners.LaunchAdsHost;

/**
 * The ads facade: banners and native ads through the configured waterfalls, one cached
 * full-screen ad, the exit and premium pages. A user who bought a plan gets no ads. When no ad
 * is there to show, the caller goes on at once.
 */
public class AHandler {
    private static AHandler instance;

    public ViewGroup bannerLayout;
    public FrameLayout adsLoaderLayout;
    public RateDialog rateDialog;
    public InterstitialAd fullAd;

    public static synchronized AHandler getInstance() {
        if (instance == null) {
            instance = new AHandler();
        }
        return instance;
    }

    public static void addNativeView(AHandler handler, ViewGroup container, View adView) {
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public int getDimensionSize(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * A banner (AdMob, the configured unit) in a container; the callback hears whether it came.
     */
    public View getBannerHeader(Activity activity, final BannerCallback callback) {
        final LinearLayout container = new LinearLayout(activity);
        if (!AdUtils.canShowAds(activity)) {
            if (callback != null) {
                callback.onBannerFailed();
            }
            return container;
        }
        AdMobManager.getInstance(activity).loadBanner(activity, AdConfig2.admobBannerId, new AdLoadCallback() {
            @Override
            public void onAdLoaded(View adView) {
                addNativeView(AHandler.this, container, adView);
                if (callback != null) {
                    callback.onBannerLoaded();
                }
            }

            @Override
            public void onAdFailed(AdsEnum provider, String message) {
                if (callback != null) {
                    callback.onBannerFailed();
                }
            }
        });
        return container;
    }

    public View getBannerHeader(Activity activity) {
        return getBannerHeader(activity, null);
    }

    public View getBannerView(Activity activity) {
        return getBannerHeader(activity, null);
    }

    public View getBannerView(Activity activity, final AdEventListener listener) {
        return getBannerHeader(activity, new BannerCallback() {
            @Override
            public void onBannerLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onBannerFailed() {
                listener.onAdClosed();
            }
        });
    }

    public View getTopBanner(Activity activity) {
        return getBannerHeader(activity, null);
    }

    /**
     * A rectangle banner through the configured rectangle waterfall.
     */
    public View getBannerRectangle(Activity activity) {
        LinearLayout container = new LinearLayout(activity);
        if (AdUtils.canShowAds(activity)) {
            IntHolder index = new IntHolder();
            AdsHelper.getInstance().showBannerRectangle(activity, index.value,
                    new BannerRectAdListener(this, index, activity, container));
        }
        return container;
    }

    /**
     * A native medium ad through the configured native waterfall, into the container.
     */
    public void loadNativeMedium(Activity activity, IntHolder index, ViewGroup container, Object adapter) {
        if (AdUtils.canShowAds(activity)) {
            AdsHelper.getInstance().showNativeMedium(activity, index.value,
                    new NativeAdLoadListener(this, container, index, activity));
        }
    }

    public View getNativeLarge(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        loadNativeMedium(activity, new IntHolder(), container, null);
        return container;
    }

    /**
     * Loads a full-screen ad (AdMob, the configured unit) to keep for the next show.
     */
    public void cacheFullAds(Activity activity, IntHolder attempt) {
        if (!AdUtils.canShowAds(activity) || fullAd != null || AdConfig2.admobFullId.isEmpty()) {
            return;
        }
        InterstitialAd.load(activity, AdConfig2.admobFullId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                fullAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                fullAd = null;
            }
        });
    }

    /** A launch that skips the splash: the full-screen ad is loaded, then the callback is told. */
    public void prepareAds(Activity activity, listeners.AdEventCallback callback) {
        cacheFullAds(activity, new IntHolder());
        callback.showFullAdsOnLaunch();
    }

    /** MainActivity's launch-time preload of the full-screen ad. */
    public void loadFullAds(Activity activity, kotlin.jvm.internal.Ref.IntRef attempt) {
        cacheFullAds(activity, new IntHolder());
    }

    public void prepareAds(Activity activity, Object callback) {
        cacheFullAds(activity, new IntHolder());
    }

    /**
     * Shows the cached full-screen ad; the callback hears when it is gone, or at once when there
     * is none.
     */
    public void showFullAds(Activity activity, final AdDismissCallback callback) {
        Log.d("AHandler", "NewEngine showFullAds " + activity.getClass().getSimpleName());
        InterstitialAd ad = fullAd;
        if (ad == null || !AdUtils.canShowAds(activity)) {
            callback.onDismissed();
            cacheFullAds(activity, new IntHolder());
            return;
        }
        fullAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onShown();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onDismissed();
            }
        });
        ad.show(activity);
    }

    public void showFullAds(Activity activity, boolean fromLaunch) {
        showFullAds(activity, new AdDismissCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismissed() {
            }
        });
    }

    /**
     * The launch full-screen ad; the host goes on when it is gone (or there was none).
     */
    public void showLaunchFullAds(Activity activity, LaunchAdsHost host) {
        final LaunchAdsListener listener = new LaunchAdsListener(host);
        showFullAds(activity, new AdDismissCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismissed() {
                listener.onFinished();
            }
        });
    }

    public void showLaunchFullAds(Activity activity, IntHolder attempt) {
        showLaunchFullAds(activity, (LaunchAdsHost) null);
    }

    /**
     * Leaving the app: the exit page, after a full-screen ad when there is one.
     */
    public void showExitAd(final Activity activity, View view) {
        showFullAds(activity, new AdDismissCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismissed() {
                activity.startActivity(new Intent(activity, ExitAdsActivity.class));
            }
        });
    }

    public void showPremiumPage(Context context, String from) {
        Intent intent = new Intent(context, BillingListActivityNew.class).putExtra("Billing_PageId", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The remove-ads prompt is the premium page. */
    public void showRemoveAdsPrompt(Activity activity, String from) {
        showPremiumPage(activity, from);
    }

    /**
     * The billing page opens on launch when the config asks for it from this launch on, unless the
     * user chose "don't show" on it.
     */
    public boolean shouldShowBillingPage(Activity activity) {
        int from = AdUtils.toInt(AdConfig2.showThreshold);
        String dontShow = android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getString("key_do_not_show", "");
        return !AdConfig2.isPremiumUser(activity) && !"true".equals(dontShow)
                && from > 0 && DataHubConstant.launchCount >= from;
    }

    /**
     * The cross-promotion prompt: opens the first promoted app's link, when the config has one.
     */
    public void showCpPrompt(Activity activity) {
        if (!AdConfig2.Cross_Promotional_Banner_List.isEmpty()) {
            String link = AdConfig2.Cross_Promotional_Banner_List.get(0).clickLink;
            if (link != null && !link.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        }
    }

    /**
     * A push's deep link: more apps, rate, remove ads, feedback, share or update.
     */
    public void handleMapperAction(Activity activity, String value) {
        switch (value) {
            case "gcm_moreapp":
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig2.webUrl)));
                break;
            case "gcm_rateapp":
                new RateDialog().showRateDialog(true, activity);
                break;
            case "gcm_removeads":
                showPremiumPage(activity, "Home_Mapper");
                break;
            case "gcm_feedback":
                new AdUtils().openFeedback(activity, "Please share your valuable feedback.");
                break;
            case "gcm_shareapp":
                new AdUtils().shareApp(activity, "Share this cool & fast performance app with friends & family");
                break;
            case "gcm_force_appUpdate":
                new AdUtils().openAppUpdate(activity);
                break;
        }
    }

    /** The most files a user without a plan may hide; 0 means no limit. */
    public int getLimitValue(String key) {
        return AdUtils.toInt(AdConfig2.hideLimit);
    }

    public boolean checkHideLimit(Context context, int total) {
        int limit = getLimitValue(AdConfig2.COUNT_LIMIT_KEY);
        return AdConfig2.isPremiumUser(context) || limit <= 0 || total <= limit;
    }

    /**
     * The pickers' second check, as the photo picker makes it inline: premium users, no limit, or a
     * total that reaches the limit hide at once; otherwise the limit notice comes first.
     */
    public boolean checkTrialLimit(Context context, int total) {
        int limit = getLimitValue(AdConfig2.COUNT_LIMIT_KEY);
        return AdConfig2.isPremiumUser(context) || limit <= 0 || limit <= total;
    }

    public void release() {
        bannerLayout = null;
        adsLoaderLayout = null;
    }
}
