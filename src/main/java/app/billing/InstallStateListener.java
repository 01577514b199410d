package app.billing;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Stops listening once a flexible update finishes downloading, fails or is canceled.
 * UpdateSuccessListener registers it before starting that flow.
 */
public class InstallStateListener implements InstallStateUpdatedListener {

    public final InAppUpdateManager updateManager;

    public InstallStateListener(InAppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        System.out.println("InAppUpdateManager.onStateUpdate " + state.installStatus());
        // Unregisters on DOWNLOADED, FAILED or CANCELED. Both the update manager and the listener
        // are null-checked, since either may be unset.
        if (state.installStatus() == InstallStatus.DOWNLOADED
                || state.installStatus() == InstallStatus.FAILED
                || state.installStatus() == InstallStatus.CANCELED) {
            InAppUpdateManager manager = this.updateManager;
            AppUpdateManager appUpdateManager = manager.appUpdateManager;
            if (appUpdateManager != null) {
                //Unregister the installStateUpdateListener
                InstallStateUpdatedListener listener = manager.installStateListener;
                if (listener != null) {
                    appUpdateManager.unregisterListener(listener);
                }
            }
        }
        System.out.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
    }
}
