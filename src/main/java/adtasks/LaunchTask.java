package adtasks;

import android.app.Activity;

import app.ads.glue.EngineState;

/**
 * A launch that skips the splash (a notification's tap): the engine applies its saved config and,
 * with refresh, asks the server whether it changed.
 */
public class LaunchTask {
    public final EngineState engine;

    public LaunchTask(Activity activity) {
        this.engine = new EngineState(activity);
    }

    public void execute(boolean refresh, LaunchTaskCallback callback) {
        engine.fetchResponse(refresh, callback);
    }
}
