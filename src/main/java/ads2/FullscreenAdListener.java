/*
 * Adapts AppLovin MAX interstitial callbacks to the engine's AppFullAdsListener. A successful load
 * is forwarded as onAdLoaded and a hide as onAdClosed. Load and display failures reach onAdError
 * only while reportErrors is true, and display and click events are only logged. The constructor
 * keeps the listener and flag and refuses a null ad view or listener.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public class FullscreenAdListener implements MaxAdListener {

      public final AppFullAdsListener listener;
      /**
       * Not final, so error forwarding can be switched on or off after construction; it is read at
       * each failure callback.
       */
      public boolean reportErrors;

    /**
     * The fields are assigned before the null check, but when adView or listener is null the
     * checked Exception means no instance reaches the caller.
     */
    public FullscreenAdListener( Activity applicationContext, String admobFullUnitId, MaxInterstitialAd adView, AppFullAdsListener listener, boolean reportErrors) throws Exception {
        this.listener = listener;
        this.reportErrors = reportErrors;
        Log.d("AppLovinMaxFullAds", "loadAppLovinFullAds 111111: "+ listener );
        if ( ( adView == null) || (listener == null) ) {
            throw new Exception("AdView and AppAdsListener cannot be null ");
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {


        Log.d("AppLovinMaxFullAds", "NewEngine getNewCacheFullPageAd medaition applovinMax " + ad.getNetworkName() + " " + ad.getNetworkPlacement() + "  " + ad.getPlacement() + "  " + ad.getFormat() + "  " + ad.getWaterfall());

        listener.onAdLoaded();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Hiding is the dismissal of the interstitial, so it is reported to the engine as a close.
        listener.onAdClosed();
        Log.d("AppLovinMaxFullAds", "onAdHidden: ");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("AppLovinMaxFullAds", "onAdClicked: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AppLovinMaxFullAds", "onAdLoadFailed: ");
        // Load and display failures use the same AdsEnum tag, so the listener can only tell them
        // apart by the message text.
        if(reportErrors) listener.onAdError(AdsEnum.FULL_ADS_APPLOVIN_MAX,error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayFailed: ");
        if(reportErrors) listener.onAdError(AdsEnum.FULL_ADS_APPLOVIN_MAX,error.getMessage());
    }
}
