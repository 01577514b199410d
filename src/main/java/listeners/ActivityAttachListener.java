/*
 * Runs an activity's dependency injection once its context becomes available: when called,
 * onContextAvailable calls inject() on the Hilt_BaseActivity it was built with.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvitra.hidemedia.main.ui.activities.Hilt_BaseActivity;

public class ActivityAttachListener implements OnContextAvailableListener {

    public final Hilt_BaseActivity baseActivity;
    public ActivityAttachListener(Hilt_BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Inject Activity Information
        baseActivity.inject();
    }

}
