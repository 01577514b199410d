/*
 * Keeps one shared instance, created on the first getInstance call. That creation initialises the
 * AppLovin SDK, so later calls reuse the instance without initialising again.
 */
package ads2;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Shared entry to AppLovin; building it starts the SDK.
 */
public class AppLovinAds {
    private static AppLovinAds instance;

    public AppLovinAds(Context context) {
        AppLovinSdk.getInstance(context).initializeSdk();
    }

    public static synchronized AppLovinAds getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinAds(context);
        }
        return instance;
    }
}
