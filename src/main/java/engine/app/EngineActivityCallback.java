/*
 * Tracks the activity in front and reacts to the lifecycle it observes. Stop sets
 * AdUtils.showPasswordOnResume and start sets AppOpenAdsHandler.canShowAd, and neither flag is
 * cleared here. The activity callbacks only keep currentActivity up to date.
 */
package engine.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ads2.AdUtils;
import engine.app.openads.AppOpenAdsHandler;

/**
 * Watches the app's activities and the process: when the app goes to the background, the lock is
 * due again on its return (AdUtils.showPasswordOnResume); coming back re-opens the app-open gate.
 */
public class EngineActivityCallback implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Set on every start and resume, and cleared on destroy only while it still points at the
     * destroyed activity. Example: A starts, then B starts, so this holds B; when A is then
     * destroyed, it stays B.
     */
    public Activity currentActivity;

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        AdUtils.showPasswordOnResume = true;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        AppOpenAdsHandler.canShowAd = true;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
