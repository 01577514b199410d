/*
 * Reacts to fetched AppUpdateInfo: when an update is available it tells the callback, then starts
 * a flexible flow if that type is allowed, otherwise an immediate one, both on the manager's
 * Activity. Any other availability is reported as unavailable.
 */
package app.billing;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

import callback.UpdateCallback;

public class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {

    public final InAppUpdateManager updateManager;
    public final UpdateCallback callback;

    public UpdateSuccessListener(InAppUpdateManager inAppUpdateManager, UpdateCallback updateCallback) {
        this.updateManager = inAppUpdateManager;
        this.callback = updateCallback;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        System.out.println("InAppUpdateManager.onSuccess " + appUpdateInfo.updateAvailability());
        // Checks if an update is available.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Called before the allowed types are checked, so it fires even when neither flow is
            // allowed and nothing is started.
            callback.onUpdateAvailable();
            // Checks if the FLEXIBLE AppUpdateType is allowed.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                //Start the listener to listen for the download completion
                updateManager.appUpdateManager.registerListener(updateManager.installStateListener);
                //Starts the flexible in-app update flow; 530 is the request code.
                InAppUpdateManager manager = this.updateManager;
                // The install-state listener was registered just above, before the flow starts, so
                // a DOWNLOADED, FAILED or CANCELED status can unregister it; appUpdateManager and
                // installStateListener must be set before this runs.
                Objects.requireNonNull(manager);
                try {
                    manager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE,
                            manager.activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    // A failed launch unregisters that listener with the same null checks
                    // InstallStateListener uses, so it is not left registered.
                    AppUpdateManager appUpdateManager = manager.appUpdateManager;
                    if (appUpdateManager != null) {
                        InstallStateUpdatedListener listener = manager.installStateListener;
                        if (listener != null) {
                            appUpdateManager.unregisterListener(listener);
                        }
                    }
                }
            } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                //In-app update flow dialog to update the app.
                InAppUpdateManager manager = this.updateManager;
                // Flexible wins when both types are allowed; this immediate path registers no
                // listener and only prints a launch failure.
                Objects.requireNonNull(manager);
                try {
                    manager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                            manager.activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Every availability other than UPDATE_AVAILABLE, including an update already in
            // progress, lands here.
            callback.onUpdateUnavailable();
        }
    }
}
