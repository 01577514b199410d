/*
 * Click handler that routes a tap to an ActionCallback and closes the activity's popupDialog if
 * one is set. Its behaviour is chosen by actionId, which is fixed at construction. A value of 0
 * calls onComplete before dismissing, 1 dismisses before calling onComplete, and any other value
 * dismisses and then calls onError. The two-argument constructor always produces actionId 0.
 */
package listeners;

import android.view.View;

import app.callbacks.ActionCallback;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

public final class BaseActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseActivity activity;
    public final ActionCallback listener;

    public BaseActivityClickListener(BaseActivity baseActivity, ActionCallback dialogListner, int n) {
        this.actionId = n;
        this.activity = baseActivity;
        this.listener = dialogListner;
    }

    public BaseActivityClickListener(ActionCallback dialogListner, BaseActivity baseActivity) {
        this.actionId = 0;
        this.listener = dialogListner;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.actionId == 0) {
            ActionCallback actionCallback = this.listener;
            BaseActivity baseActivity = this.activity;
            int n = BaseActivity.DEFAULT_INDEX;
            actionCallback.onComplete();
            // With no popupDialog set, the dismiss is skipped but the callback still runs.
            if (baseActivity.popupDialog != null) {
                baseActivity.popupDialog.dismiss();
            }
            return;
        }
        // Reached for any value other than 0 and 1, for example 2 or -1, which take the error
        // path.
        if (this.actionId != 1) {
            BaseActivity baseActivity = this.activity;
            ActionCallback actionCallback = this.listener;
            int n = BaseActivity.DEFAULT_INDEX;
            if (baseActivity.popupDialog != null) {
                baseActivity.popupDialog.dismiss();
            }
            actionCallback.onError();
            return;
        }
        BaseActivity baseActivity = this.activity;
        ActionCallback actionCallback = this.listener;
        int n = BaseActivity.DEFAULT_INDEX;
        if (baseActivity.popupDialog != null) {
            baseActivity.popupDialog.dismiss();
        }
        actionCallback.onComplete();
    }
}
