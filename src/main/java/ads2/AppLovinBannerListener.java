/*
 * Adapts AppLovin's load listener to AdLoadCallback. A received ad is reported as the stored
 * banner view, not the ad object, so the caller gets a view it can place.
 */
package ads2;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import engine.app.enginev4.AdsEnum;
import listeners.AdLoadCallback;

/**
 * Passes an AppLovin banner's load result to the callback.
 */
public class AppLovinBannerListener implements AppLovinAdLoadListener {
    public final AppLovinAdView adView;
    public final AdLoadCallback callback;

    public AppLovinBannerListener(AppLovinAdView adView, AdLoadCallback callback) {
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        callback.onAdLoaded(adView);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // The numeric code becomes text, so code -1 is reported as "Error code -1", tagged
        // ADS_APPLOVIN.
        callback.onAdFailed(AdsEnum.ADS_APPLOVIN, "Error code " + errorCode);
    }
}
