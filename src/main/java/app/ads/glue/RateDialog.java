/*
 * Builds both dialogs in code from an activity, with no layout resource. The rate dialog is a
 * vertical box holding a star bar and a submit button, and the button's ControlsClickListener
 * receives the bar, the activity and the dialog. The update prompt's single button hands the
 * activity to AdUtils to open the app update.
 */
package app.ads.glue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import ads2.AdUtils;
import app.player.ui.ControlsClickListener;
import utils.AppInfoUtils;

/**
 * The rate-us dialog (stars and a submit button) and the app-update prompt.
 */
public class RateDialog {

    public void showRateDialog(boolean enableLikeButton, Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // A step of one keeps the rating to whole stars.
        ratingBar.setStepSize(1f);
        Button submit = new Button(activity);
        submit.setText("Submit");
        submit.setOnClickListener(new ControlsClickListener(ratingBar, activity, dialog));
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(submit);
        dialog.setTitle("Rate us");
        dialog.setContentView(layout);
        dialog.show();
    }

    public String getAppVersion(Context context) {
        // Gives the version name from AppInfoUtils, not a version code.
        return AppInfoUtils.getVersionName(context);
    }

    /**
     * Asks the user to update; a forced update can't be dismissed.
     */
    public void showUpdateDialog(final Activity activity, String message, boolean force) {
        // There is no cancel button, so a prompt that is not forced can only be closed with back
        // or an outside tap.
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage(message)
                .setCancelable(!force)
                .setPositiveButton("Update", (dialog, which) -> new AdUtils().openAppUpdate(activity))
                .show();
    }
}
