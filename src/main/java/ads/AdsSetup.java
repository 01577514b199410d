package ads;

import android.os.Handler;
import android.os.Looper;

import com.galrifen.hidemedia.main.SplashActivity;

import app.browser.session.ActionDispatcher;
import app.di2.DelayedActionRunnable;

/**
 * The splash's ad set-up: no consent form is needed here, so ads are requested at once
 * (ActionDispatcher.initSplashAds), then the splash is told its ads are requested.
 */
public class AdsSetup {
    public AdsSetup(SplashActivity activity, ActionDispatcher dispatcher) {
        dispatcher.initSplashAds();
        new Handler(Looper.getMainLooper()).post(new DelayedActionRunnable(activity, 2));
    }
}
