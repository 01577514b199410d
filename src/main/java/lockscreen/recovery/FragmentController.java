package lockscreen.recovery;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A screen drawn into an activity's content view without a Fragment: the activity inflates the
 * root view and hands it over, and closing the screen closes the activity.
 */
public class FragmentController {
    public Activity activity;
    public View rootView;

    public FragmentController(Activity activity) {
        this.activity = activity;
    }

    public void onViewCreated(View view) {
    }

    public Context getContext() {
        return activity;
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    public void onHomeSelected() {
        activity.finish();
    }
}
