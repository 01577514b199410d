/*
 * Click listener that closes the dialog it was given. Kinds 0 to 3 call dismiss(). Any other kind
 * calls cancel(), which in Android also fires the dialog's OnCancelListener before dismissing it.
 * The kind only chooses between these two calls.
 */
package app.listeners;

import app.ui.PromptFragment;

import android.app.Dialog;
import android.view.View;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import ads.AdsHelper;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Values 0 to 3 lead to dismiss, and every other value, including negatives, leads to cancel.
     * No range check is made.
     */
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = this.dialog;
                int defaultIndex = PromptFragment.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                return;
            }
            case 1: {
                Dialog dialog2 = this.dialog;
                int defaultIndex = BaseActivity.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(dialog2, "$bottomSheetDialog");
                dialog2.dismiss();
                return;
            }
            case 2: {
                Dialog dialog3 = this.dialog;
                int defaultIndex = BaseActivity.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(dialog3, "$bottomSheetDialog");
                dialog3.dismiss();
                return;
            }
            case 3: {
                Dialog dialog4 = this.dialog;
                int defaultIndex = BaseActivity.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(dialog4, "$bottomSheetDialog");
                dialog4.dismiss();
                return;
            }
            // Uses cancel rather than dismiss, so a cancel listener registered on the dialog also
            // runs.
            default: {
                Dialog dialog5 = this.dialog;
                AdsHelper.checkParameterNotNull(dialog5, "$sheetDialog");
                dialog5.cancel();
                return;
            }
        }
    }
}
