package callbacks;

import android.app.Activity;

/**
 * Told of an activity.
 */
public interface ActivityCallback {
    void onActivity(Activity activity);
}
