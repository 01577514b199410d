/*
 * Dialog key handler that treats the back key as a cancel: it calls the ActionCallback's onError
 * and then dismisses the dialog.
 */
package listeners;

import android.content.DialogInterface;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import app.callbacks.ActionCallback;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final ActionCallback listener;

    public DialogKeyListener(ActionCallback dialogListner) {
        this.listener = dialogListner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface,
                               int n, android.view.KeyEvent keyEvent) {
        ActionCallback actionCallback = this.listener;
        int n2 = BaseActivity.DEFAULT_INDEX;
        // Key code 4 is the back key
        if (n == 4) {
            actionCallback.onError();
            dialogInterface.dismiss();
        }
        // Returning true for every key marks each event as consumed, so the dialog performs none
        // of its own default key handling.
        return true;
    }
}
