/*
 * Handles clicks on a dialog shown by BillingListActivityNew, with the action fixed at
 * construction. Action 0 cancels the dialog and finishes the activity. Any other value dismisses
 * the dialog, calls setFirstTime(false), stores "getFirsttimeString" as "false", commits, and
 * relaunches the app.
 */
package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import engine.app.inapp.BillingListActivityNew;
import prefs.AppPrefs;

public final class DialogClickListener implements View.OnClickListener {
    // 0: cancel the dialog and close the page, otherwise: restart the app
    public final int action;
    public final Dialog dialog;
    public final BillingListActivityNew activity;

    public DialogClickListener(Dialog dialog, BillingListActivityNew activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Dialog dialog = this.dialog;
                Activity activity = this.activity;
                // cancel() runs the dialog's cancel listener, if one is set, and then dismisses
                // it.
                dialog.cancel();
                activity.finish();
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                BillingListActivityNew activity = this.activity;
                // dismiss() closes the dialog without running a cancel listener.
                dialog.dismiss();
                AppPrefs dataHub = activity.dataHub;
                dataHub.setFirstTime(false);
                AppPrefs prefs = activity.dataHub;
                prefs.editor.putString("getFirsttimeString", "false");
                // The commit runs before the relaunch below, so the stored string is written
                // before the new task starts.
                prefs.editor.commit();
                // Relaunch the app from its launcher activity on a fresh task
                Intent launchIntent = activity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, so nothing is started and only the preference changes remain.
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // CLEAR_TASK only takes effect together with NEW_TASK, and it clears the
                    // current task before the launcher activity starts.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(launchIntent);
                }
                return;
            }
        }
    }
}
