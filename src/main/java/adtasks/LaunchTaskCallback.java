package adtasks;

import app.ads.glue.EmptyLaunchCallback;
import engine.app.adshandler.AHandler;

/** LaunchTask's callback: such a launch shows no launch ad. */
public class LaunchTaskCallback extends EmptyLaunchCallback {
    public LaunchTaskCallback(AHandler handler) {
        super(handler);
    }
}
