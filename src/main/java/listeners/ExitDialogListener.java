/*
 * Click handler for prompt buttons that closes its dialog after acting, with actionId choosing the
 * action. Values 0 and 1 both open the premium page and differ only in the source label passed to
 * showPremiumPage. Any other value only dismisses the dialog, first logging a rate-us dismiss
 * event when the context is an ExitAdsActivity.
 */
package listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import analytics.Analytics;

import engine.app.adshandler.AHandler;
import engine.app.exitapp.ExitAdsActivity;

public final class ExitDialogListener implements View.OnClickListener {
    public final int actionId;
    public final Context context;
    public final Dialog bottomSheetDialog;

    public ExitDialogListener(Context context, Dialog dialog, int n) {
        this.actionId = n;
        this.context = context;
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View view2) {
        if (this.actionId == 0) {
            Context context = this.context;
            Dialog dialog = this.bottomSheetDialog;
            int n = BaseActivity.DEFAULT_INDEX;
            AHandler.getInstance().showPremiumPage(context, "showLimitExhaustedHidingPrompt");
            dialog.dismiss();
            return;
        }
        if (this.actionId != 1) {
            Context context = this.context;
            Dialog dialog = this.bottomSheetDialog;
            // For any other context type the event is not logged, but the dialog is still
            // dismissed.
            if (context instanceof ExitAdsActivity) {
                Analytics.logEvent(context, "RATE_US_DISMISS_BTN");
            }
            dialog.dismiss();
            return;
        }
        Context context = this.context;
        Dialog dialog = this.bottomSheetDialog;
        int n = BaseActivity.DEFAULT_INDEX;
        AHandler.getInstance().showPremiumPage(context, "showLimitedMediaHiding");
        dialog.dismiss();
    }
}
