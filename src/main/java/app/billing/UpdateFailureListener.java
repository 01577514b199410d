/*
 * Prints the failed task's exception message, then reports the update as unavailable through the
 * UpdateCallback given at construction.
 */
package app.billing;

import com.google.android.gms.tasks.OnFailureListener;

import callback.UpdateCallback;

public class UpdateFailureListener implements OnFailureListener {

    public final UpdateCallback callback;

    public UpdateFailureListener(InAppUpdateManager updateManager, UpdateCallback updateCallback) {
        callback = updateCallback;
    }


    @Override
    public void onFailure(Exception e) {
        // getMessage may return null, which prints as the text null; the callback runs either way.
        System.out.println("InAppUpdateManager.onFailure " + e.getMessage());
        callback.onUpdateUnavailable();
    }
}
