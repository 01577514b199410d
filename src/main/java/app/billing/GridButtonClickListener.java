/*
 * Handles a button click on BillingListActivityGrid, with the action fixed at construction. Action
 * 0 stores "key_do_not_show" as "true", commits, and calls finishPage. Any other value calls
 * setFirstTime(false), stores "getFirsttimeString" as "false", commits, relaunches the app on a
 * cleared task, and then ends the process.
 */
package app.billing;

import android.content.Intent;
import android.view.View;

import engine.app.inapp.BillingListActivityGrid;
import prefs.AppPrefs;

public final class GridButtonClickListener implements View.OnClickListener {
    // 0: do not show the page again and close it, otherwise: restart the app
    public final int action;
    public final BillingListActivityGrid activity;

    public GridButtonClickListener(BillingListActivityGrid billingListActivityGrid, int action) {
        this.action = action;
        this.activity = billingListActivityGrid;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BillingListActivityGrid activity = this.activity;
                AppPrefs dataHub = activity.dataHub;
                dataHub.editor.putString("key_do_not_show", "true");
                // The commit comes before finishPage, so the flag is stored before the page
                // closes.
                dataHub.editor.commit();
                activity.finishPage();
                return;
            }
            default: {
                BillingListActivityGrid activity = this.activity;
                activity.dataHub.setFirstTime(false);
                AppPrefs dataHub = activity.dataHub;
                dataHub.editor.putString("getFirsttimeString", "false");
                dataHub.editor.commit();
                // Relaunch the app from its launcher activity on a fresh task
                Intent launchIntent = activity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                // With a null intent nothing is started and the process keeps running.
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(launchIntent);
                    // Unlike DialogClickListener, this also ends the current process right after
                    // the relaunch request. It is reached only when a launch intent was found.
                    System.exit(0);
                }
                return;
            }
        }
    }
}
