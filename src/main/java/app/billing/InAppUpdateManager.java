/*
 * Holds the Activity, AppUpdateManager and InstallStateUpdatedListener that UpdateSuccessListener
 * reads to start an update flow and that InstallStateListener unregisters; the latter two start
 * null.
 */
package app.billing;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class InAppUpdateManager {

    public Activity activity;


    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
    }

}
