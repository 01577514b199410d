package app.di2;

import android.os.Handler;
import android.os.Looper;

import com.galrifen.hidemedia.main.SplashActivity;

import listeners.AdDismissCallback;

/**
 * The splash's launch full-screen ad: once it is gone (or there was none) the splash goes on as
 * its ads are done (DelayedActionRunnable kind 2).
 */
public final class SplashLaunchListener implements AdDismissCallback {
    public final SplashActivity activity;

    public SplashLaunchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismissed() {
        new Handler(Looper.getMainLooper()).post(new DelayedActionRunnable(activity, 2));
    }
}
