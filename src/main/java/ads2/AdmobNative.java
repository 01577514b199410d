/*
 * Loads one AdMob native ad per call. The caller gets a new LinearLayout wrapping the inflated
 * medium or large native view, or a failure tagged ADS_ADMOB. One shared instance comes from
 * getInstance, and building it calls AdMobManager.getInstance first.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources2.LayoutIds;
import engine.app.enginev4.AdsEnum;
import listeners.AdLoadCallback;

/**
 * Loads AdMob native ads into the medium or large native layout.
 */
public class AdmobNative {
    private static AdmobNative instance;

    public AdmobNative(Context context) {
        AdMobManager.getInstance(context);
    }

    /**
     * Synchronized, so concurrent first calls share a single instance.
     */
    public static synchronized AdmobNative getInstance(Context context) {
        if (instance == null) {
            instance = new AdmobNative(context);
        }
        return instance;
    }

    public void loadNative(final Activity activity, String adUnitId, final boolean large, final AdLoadCallback callback) {
        // A null or empty unit id fails at once through the callback, and no request is made.
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailed(AdsEnum.ADS_ADMOB, "Native Id null");
            return;
        }
        AdLoader loader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        LinearLayout parent = new LinearLayout(activity);
                        // The parent is passed only for layout params; attachToRoot is false, so
                        // the view is added to the parent explicitly below.
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(
                                large ? LayoutIds.ad_admob_native_large : LayoutIds.ad_admob_native_medium, parent, false);
                        // Ties the loaded ad to this view before it is handed out.
                        adView.setNativeAd(nativeAd);
                        parent.addView(adView);
                        callback.onAdLoaded(parent);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Load failures pass AdMob's message through, tagged ADS_ADMOB.
                        callback.onAdFailed(AdsEnum.ADS_ADMOB, error.getMessage());
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }
}
