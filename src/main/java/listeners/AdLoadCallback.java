package listeners;

import android.view.View;

import engine.app.enginev4.AdsEnum;

/**
 * Result of one ad load: the ad's view, or the provider that failed. An error is a failure.
 */
public interface AdLoadCallback {
    void onAdLoaded(View adView);

    void onAdFailed(AdsEnum provider, String message);

    default void onAdError(AdsEnum provider, String message) {
        onAdFailed(provider, message);
    }
}
