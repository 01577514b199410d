/*
 * Decides, four seconds after showFullAdsOnLaunch is called, whether this app launch shows a
 * full-screen ad. DataHubConstant.launchCount is first compared with each configured launch entry
 * and then with the configured interval. A match calls AHandler.showFullAds with the stored
 * dismiss callback. If nothing matches, that callback is never invoked.
 */
package app.ads.glue;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import app.ads.config.AdConfig2;
import adconfig.LaunchAdEntry;
import engine.app.adshandler.AHandler;
import engine.app.server.v2.DataHubConstant;
import listeners.AdDismissCallback;
import listeners.AdEventCallback;
import ads2.AdUtils;

import java.util.ArrayList;

public class LaunchFullAdsHandler implements AdEventCallback {

    public final AHandler handler;
    public final Activity activity;
    public final AdDismissCallback callback;

    public LaunchFullAdsHandler( AHandler handler, Activity activity, AdDismissCallback callback) {
        this.handler=handler;
        this.activity=activity;
        this.callback=callback;

    }

    @Override
    public  void showFullAdsOnLaunch() {

        Log.d("DataHubHandler", "Test DataHubHandler old hjhjhjhjh");

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread; the check runs there after 4000 ms.
        Handler handler1 = new Handler();
        handler1.postDelayed(() -> {
            Log.d("DataHubHandler", "NewEngine showFullAdsOnLaunch Test DataHubHandler old hjhjhjhjh111");
            // The full ad is shown when the launch count equals a configured count
            // or is a multiple of the configured interval.
            try {
                System.out.println("cacheHandle >>1 " + DataHubConstant.launchCount);
                ArrayList<LaunchAdEntry> launchAds = AdConfig2.launchAds;
                if (launchAds != null && launchAds.size() > 0) {
                    for (int i = 0; i < AdConfig2.launchAds.size(); i++) {
                        int launchAdsCount = AdUtils.toInt(AdConfig2.launchAds.get(i).launchCount);
                        System.out.println("cacheHandle >>2 launchCount = " + DataHubConstant.launchCount
                                + " | launchAdsCount = " + launchAdsCount);
                        if (DataHubConstant.launchCount == launchAdsCount) {
                            System.out.println("cacheHandle >>3 " + launchAdsCount);
                            this.handler.showFullAds(activity, callback);
                            // Returning skips the interval test, so one call shows at most one ad
                            // even when both rules match.
                            return;
                        }
                    }
                }
                System.out.println("cacheHandle >>4 " + AdConfig2.launchAdsInterval);
                String interval = AdConfig2.launchAdsInterval;
                // With interval 3 and launch count 6, 6 % 3 == 0 and the ad shows; count 7 does
                // not. An interval that converts to 0 makes the modulo throw, and the catch below
                // leaves the ad unshown.
                if (interval != null && !interval.equalsIgnoreCase("")
                        && DataHubConstant.launchCount % AdUtils.toInt(AdConfig2.launchAdsInterval) == 0) {
                    System.out.println("cacheHandle >>5 " + AdConfig2.launchAdsInterval);
                    this.handler.showFullAds(activity, callback);
                }
            } catch (Exception e) {
                System.out.println("cacheHandle excep ");
            }
        }, 4000);
    }

}
