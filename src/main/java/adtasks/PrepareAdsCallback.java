package adtasks;

import app.ads.glue.EmptyLaunchCallback;
import engine.app.adshandler.AHandler;

/** AHandler.prepareAds's callback: nothing more is shown once the ads are prepared. */
public class PrepareAdsCallback extends EmptyLaunchCallback {
    public PrepareAdsCallback(AHandler handler) {
        super(handler);
    }
}
