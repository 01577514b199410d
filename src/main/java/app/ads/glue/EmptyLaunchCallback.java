/*
 * AdEventCallback whose launch hook does nothing; the handler passed in is ignored.
 */
package app.ads.glue;

import engine.app.adshandler.AHandler;
import listeners.AdEventCallback;

public class EmptyLaunchCallback implements AdEventCallback {
    public EmptyLaunchCallback( AHandler h) {
        // no-op
    }

    @Override
    public void showFullAdsOnLaunch() {
    }
}
