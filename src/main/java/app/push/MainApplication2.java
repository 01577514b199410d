/*
 * Starts the application: after the base setup it initialises the Audience Network and AppLovin
 * SDKs. It then registers one EngineActivityCallback both for activity lifecycle events and as an
 * observer of the process lifecycle.
 */
package app.push;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.base.BaseApplication;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

import engine.app.EngineActivityCallback;

public class MainApplication2 extends BaseApplication {
   public EngineActivityCallback activityCallback;

   public void onCreate() {
      super.onCreate();
      AudienceNetworkAds.initialize(this);
      AppLovinSdk.getInstance(this).initializeSdk();
      // The null check stops the same callback from being registered twice.
      if (this.activityCallback == null) {
         EngineActivityCallback engineActivityCallback = new EngineActivityCallback();
         this.activityCallback = engineActivityCallback;
         this.registerActivityLifecycleCallbacks(engineActivityCallback);
         ProcessLifecycleOwner.get().getLifecycle().addObserver(this.activityCallback);
      }

   }
}
