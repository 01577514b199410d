/*
 * Reacts to the lifecycle of a shown full-screen ad for FullScreenAdManager. On dismissal it
 * clears the manager's held ad, tells the listener the ad closed, and starts loading a replacement
 * with the same activity, unit id and listener. A failure to show is passed to the listener as an
 * error.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final FullScreenAdManager owner;
    public final AppFullAdsListener listener;
    public final Activity activity;
    public final String adUnitId;

    public FullScreenAdCallback(FullScreenAdManager owner, AppFullAdsListener listener, Activity activity, String adUnitId) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A full-screen ad can be shown only once, so the manager drops it before the next load.
        owner.ad = null;
        listener.onAdClosed();
        owner.loadAd(activity, adUnitId, listener, false);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The held ad is not cleared here and no reload starts.
        listener.onAdError(AdsEnum.FULL_OPEN_ADS_ADMOB, adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
