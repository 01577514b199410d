/*
 * Receives the outcome of a rewarded ad load. A failure is logged and sent to the listener and,
 * when present, to the callback. A success only logs and signals the callback, without passing the
 * loaded ad on.
 */
package ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import callbacks.AdLoadCallback2;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final AdMobInitializer owner;
    public final AppFullAdsListener listener;
    public final AdLoadCallback2 callback;

    public RewardedAdLoadListener(AdMobInitializer owner, AppFullAdsListener listener, AdLoadCallback2 callback) {
        this.owner = owner;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError load) {
        Log.d("AdMobRewardedAds", load.getMessage());
        owner.getClass();
        // The listener must be non-null here, while the callback is optional and null-checked.
        listener.onAdError(AdsEnum.ADS_REWARDED_ADMOB, load.getMessage());
        if (callback != null) {
            callback.onFailed(load.getMessage());
        }
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {

        owner.getClass();
        Log.d("AdMobRewardedAds", "Ad was loaded.");
        if (callback != null) {
            // The listener is told only about failures, never about a successful load.
            callback.onLoaded();
        }
    }
}
