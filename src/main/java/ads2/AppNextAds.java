/*
 * Loads Appnext native ads into a new layout and relays Appnext banner results. Failures from
 * either are tagged ADS_APPNEXT. The one shared instance holds nativeAd, which every successful
 * load overwrites even when no callback is given. A load with a null callback therefore only fills
 * nativeAd.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;

import app.drawables.ViewIds;
import app.resources2.LayoutIds;
import engine.app.enginev4.AdsEnum;
import listeners.AdLoadCallback;

/**
 * Loads Appnext banners and native ads; the last native ad loaded is kept for the next show.
 */
public class AppNextAds {
    private static AppNextAds instance;
    public NativeAd nativeAd;

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized AppNextAds getInstance(Context context) {
        if (instance == null) {
            instance = new AppNextAds();
        }
        return instance;
    }

    public void loadNativeAd(final Activity activity, String placementId, final AdLoadCallback callback) {
        // A null or empty id fails at once. The callback may be null, so each report is guarded.
        if (placementId == null || placementId.isEmpty()) {
            if (callback != null) {
                callback.onAdFailed(AdsEnum.ADS_APPNEXT, "Native Id null");
            }
            return;
        }
        // The id is trimmed, so spaces around it in the config do not change the placement used.
        NativeAd ad = new NativeAd(activity, placementId.trim());
        ad.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd loaded) {
                // Stored before the callback check, so the ad is kept whether or not anyone is
                // waiting for it.
                nativeAd = loaded;
                if (callback != null) {
                    LinearLayout layout = new LinearLayout(activity);
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                            .inflate(LayoutIds.ad_appnext_native_medium, layout, false);
                    bindNativeAd(activity, loaded, adView);
                    layout.addView(adView);
                    callback.onAdLoaded(layout);
                }
            }

            @Override
            public void onError(NativeAd failed, AppnextError error) {
                if (callback != null) {
                    callback.onAdFailed(AdsEnum.ADS_APPNEXT, error.getErrorMessage());
                }
            }
        });
        ad.loadAd(new NativeAdRequest());
    }

    public void bindNativeAd(Activity activity, NativeAd ad, NativeAdView adView) {
        // The title is set only when the inflated layout has that view. Registering the whole ad
        // view then makes any tap on it count as an ad click.
        TextView title = adView.findViewById(ViewIds.title_text_view);
        if (title != null) {
            title.setText(ad.getAdTitle());
        }
        ad.registerClickableViews(adView);
    }

    /**
     * Passes an Appnext banner's load result to the callback.
     */
    public static class BannerListener extends com.appnext.banners.BannerListener {
        public final BannerView bannerView;
        public final AdLoadCallback callback;

        public BannerListener(BannerView bannerView, AdLoadCallback callback) {
            this.bannerView = bannerView;
            this.callback = callback;
        }

        /**
         * The banner string from Appnext is not used; the stored BannerView is what the caller
         * receives.
         */
        @Override
        public void onAdLoaded(String banner) {
            callback.onAdLoaded(bannerView);
        }

        @Override
        public void onError(AppnextError error) {
            callback.onAdFailed(AdsEnum.ADS_APPNEXT, error.getErrorMessage());
        }
    }
}
