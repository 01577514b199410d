/*
 * Adapts the MAX banner listener to AdLoadCallback and relays only the load result. Success
 * reports the stored MaxAdView, and failure reports the error message tagged ADS_APPLOVIN_MAX.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import engine.app.enginev4.AdsEnum;
import listeners.AdLoadCallback;

/**
 * Passes an AppLovin MAX banner's load result to the callback.
 */
public class MaxBannerListener implements MaxAdViewAdListener {
    public final MaxAdView adView;
    public final AdLoadCallback callback;

    public MaxBannerListener(MaxAdView adView, AdLoadCallback callback) {
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        callback.onAdLoaded(adView);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        callback.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, error.getMessage());
    }

    /**
     * Display, hide, click, display-failure, expand and collapse events are received but do
     * nothing, so the callback hears only about loading.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
