/*
 * Handles MAX native ad callbacks for the rectangle layout, keeping at most one loaded ad in the
 * shared NativeAdHolder. It passes the rendered view to the AdLoadCallback, and each load failure
 * is reported as onAdError tagged ADS_APPLOVIN_MAX.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import engine.app.enginev4.AdsEnum;
import listeners.AdLoadCallback;

public class NativeRectangleAdListener extends MaxNativeAdListener {

    public final NativeAdHolder holder;
    public final AdLoadCallback listener;

    /**
     * holder.loader must be set before a second load succeeds, because the earlier ad is destroyed
     * through that loader.
     */
    public NativeRectangleAdListener(NativeAdHolder holder, AdLoadCallback listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        Log.d("AppLovinMax", "NewEngine showNativeRectangleAds mediation ApplovinMax " + ad.getNetworkName() + " " + ad.getNetworkPlacement() + "  " + ad.getPlacement() + "  " + ad.getFormat() + "  " + ad.getWaterfall());
        // Release the previously loaded native ad before keeping the new one
        if (holder.nativeAd != null) {
            holder.loader.destroy(holder.nativeAd);
        }
        // Replaces the reference only after the old ad is released, so the holder keeps exactly
        // the latest ad.
        holder.nativeAd = ad;
        listener.onAdLoaded(nativeAdView);
    }
    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AppLovinMax", "NewEngine showNativeRectangleAds mediation ApplovinMax " +error.getMessage());
        // Each failure is forwarded unconditionally, and a previously loaded ad remains in the
        // holder.
        listener.onAdError(AdsEnum.ADS_APPLOVIN_MAX,error.getMessage());
    }

    @Override
    public void onNativeAdClicked(MaxAd nativeAd) {

    }
}
