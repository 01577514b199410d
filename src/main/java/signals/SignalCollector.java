package signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

/** Collects the ad signals for the given interstitial and rewarded keys and hands them to the handler. */
public interface SignalCollector {
    void collectSignals(Context context, String[] interstitialKeys, String[] rewardedKeys, SignalsHandler handler);
}
