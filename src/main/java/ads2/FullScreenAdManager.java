/*
 * Holds at most one loaded AdMob interstitial in ad. Each successful load replaces it and attaches
 * a FullScreenAdCallback built from this manager, the listener, the activity and the unit id. A
 * failed load sets ad to null, so an older ad is dropped after a failure.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Loads one AdMob full-screen ad and keeps it until it is shown.
 */
public class FullScreenAdManager {
    public InterstitialAd ad;

    public void loadAd(final Activity activity, final String adUnitId, final AppFullAdsListener listener, final boolean reportErrors) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            // With reportErrors false, an empty id and a failed load both pass silently; a
            // successful load is always reported.
            if (reportErrors) {
                listener.onAdError(AdsEnum.FULL_OPEN_ADS_ADMOB, "Full Ads Id null");
            }
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                loaded.setFullScreenContentCallback(new FullScreenAdCallback(FullScreenAdManager.this, listener, activity, adUnitId));
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                ad = null;
                if (reportErrors) {
                    listener.onAdError(AdsEnum.FULL_OPEN_ADS_ADMOB, error.getMessage());
                }
            }
        });
    }
}
