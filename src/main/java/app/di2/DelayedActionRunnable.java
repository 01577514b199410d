/*
 * Runs delayed steps of the splash screen, with a kind code choosing the step. Kind 0 opens the
 * dashboard, kind 1 shows the header when needed, and any other kind handles the end of the splash
 * ad. They all read and write shared SplashActivity state: preferences, adsFinished,
 * splashAdsShown, the binding and two handler/runnable pairs.
 */
package app.di2;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.galrifen.hidemedia.main.SplashActivity;

import java.sql.DriverManager;

import ui.binding.ContentBinding;
import prefs.AppPrefs;

public final class DelayedActionRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public DelayedActionRunnable(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SplashActivity splashActivity = this.activity;
                splashActivity.openDashboard("fromRunnable");
                return;
            case 1:
                SplashActivity splashActivity2 = this.activity;
                Log.d("TAG", "onCacheFullAd: hi ads callinwaaa 007");
                AppPrefs appPrefs = splashActivity2.preferences;
                // The header stays hidden only for a returning user whose ads have finished and
                // whose splash ad was shown. In every other case, such as a first launch, it
                // becomes visible.
                if (!appPrefs.isFirstTime() && splashActivity2.adsFinished && splashActivity2.splashAdsShown) {
                    return;
                }
                Log.d("start button>>", "visibility>>>22");
                ContentBinding contentBinding = splashActivity2.binding;
                contentBinding.headerLayout.setVisibility(View.VISIBLE);
                return;
            default:
                SplashActivity splashActivity3 = this.activity;
                // Marks the splash ad as shown before the checks, so a later kind-1 run sees it.
                splashActivity3.splashAdsShown = true;
                AppPrefs appPrefs2 = splashActivity3.preferences;
                // On a first launch with ads finished, the header appears and the pending
                // splashTimeoutRunnable is removed from adTimeoutHandler, so the timeout no longer
                // fires.
                if (appPrefs2.isFirstTime() && splashActivity3.adsFinished) {
                    Log.d("start button>>", "visibility>>>11");
                    ContentBinding contentBinding2 = splashActivity3.binding;
                    contentBinding2.headerLayout.setVisibility(View.VISIBLE);
                    try {
                        Handler handler = splashActivity3.adTimeoutHandler;
                        if (handler != null) {
                            handler.removeCallbacks(splashActivity3.splashTimeoutRunnable);
                        }
                    } catch (Exception e) {
                        DriverManager.println("exception splash 1 $e");
                    }
                }
                AppPrefs appPrefs3 = splashActivity3.preferences;
                // For a returning user with ads finished, the dashboard opens here, and
                // launchDashboardRunnable is removed from launchHandler so that pending launch
                // does not run afterwards as well.
                if (!appPrefs3.isFirstTime() && splashActivity3.adsFinished) {
                    splashActivity3.openDashboard("openDashboardThroughBannerLoaded");
                    try {
                        Handler handler2 = splashActivity3.launchHandler;
                        if (handler2 != null) {
                            handler2.removeCallbacks(splashActivity3.launchDashboardRunnable);
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        DriverManager.println("exception splash 1 $e");
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
