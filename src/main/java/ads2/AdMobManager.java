/*
 * Loads adaptive AdMob banners into newly built AdView instances and reports the outcome through
 * an AdLoadCallback tagged ADS_ADMOB. One shared manager comes from getInstance, and its
 * constructor starts Mobile Ads SDK initialization with a listener that does nothing. Both load
 * methods follow the same path: reject an empty ad unit id, size the view to the screen width,
 * apply the request configuration from LogFormatter, attach a BannerAdListener holding the view
 * and callback, then start the load.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import engine.app.enginev4.AdsEnum;

import listeners.AdLoadCallback;

import config.LogFormatter;

public class AdMobManager {

    /**
     * Stays null until the first getInstance call sets it.
     */
    public static AdMobManager instance;

    public AdMobManager(Context context) {
        // Nothing in this class waits for initialization to finish before loading ads.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    public static AdMobManager getInstance(Context context) {
        // Only the context of the first call builds the instance; contexts passed on later calls
        // are ignored.
        if (instance == null) {
            synchronized (AdMobManager.class) {
                if (instance == null) {
                    instance = new AdMobManager(context);
                }
            }
        }
        return instance;
    }

    public void loadBanner(Activity activity, String str, AdLoadCallback adLoadCallback) {
        AdsEnum adsEnum = AdsEnum.ADS_ADMOB;
        // A null or empty id fails at once with "Banner Id null", before any view is created.
        if (str == null || str.equals("")) {
            adLoadCallback.onAdFailed(adsEnum, "Banner Id null");
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(str);
        adView.setAdSize(getAdSize(activity));
        AdRequest build = new AdRequest.Builder().build();
        MobileAds.setRequestConfiguration(LogFormatter.getRequestConfiguration());
        try {
            // Only exceptions thrown while attaching the listener or starting the load are caught
            // here; results that arrive later go through BannerAdListener.
            adView.setAdListener(new BannerAdListener(adView, adLoadCallback));
            adView.loadAd(build);
        } catch (Exception e) {
            adLoadCallback.onAdFailed(adsEnum, e.getMessage());
            e.printStackTrace();
        }
    }

    public void loadCollapsibleBanner(Activity activity, String str, String str2, AdLoadCallback adLoadCallback) {
        AdsEnum adsEnum = AdsEnum.ADS_ADMOB;
        if (str == null || str.equals("")) {
            adLoadCallback.onAdFailed(adsEnum, "Banner Id null");
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(str);
        adView.setAdSize(getAdSize(activity));
        Bundle bundle = new Bundle();
        // The caller's str2 is sent as is under the "collapsible" key of the AdMob adapter extras.
        bundle.putString("collapsible", str2);
        AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        MobileAds.setRequestConfiguration(LogFormatter.getRequestConfiguration());
        try {
            adView.setAdListener(new BannerAdListener(adView, adLoadCallback));
            adView.loadAd(build);
        } catch (Exception e) {
            adLoadCallback.onAdFailed(adsEnum, e.getMessage());
            e.printStackTrace();
        }
    }

    public final AdSize getAdSize(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Converts the width from pixels to dp. For example, 1080 px at density 2.75 is 392.7, and
        // the int cast truncates it to 392 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

}
