/*
 * Adapts AdMob's AdListener for a banner. A load reports the stored AdView itself so the caller
 * can place it. A failure passes the error message, tagged ADS_ADMOB.
 */
package ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import engine.app.enginev4.AdsEnum;
import listeners.AdLoadCallback;

/**
 * Passes an AdMob banner's load result to the callback.
 */
public class BannerAdListener extends AdListener {
    public final AdView adView;
    public final AdLoadCallback callback;

    public BannerAdListener(AdView adView, AdLoadCallback callback) {
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        callback.onAdLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailed(AdsEnum.ADS_ADMOB, error.getMessage());
    }
}
