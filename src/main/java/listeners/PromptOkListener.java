/*
 * Button handler that reports a prompt's outcome to a PermissionCallback and then closes the
 * dialog. An actionId of 0 reports onPermissionDenied, and any other value reports
 * onPermissionGranted. In both cases the callback runs before dismiss, so an exception thrown by
 * the callback leaves the dialog open.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

public final class PromptOkListener implements View.OnClickListener {
    public final int actionId;
    public final BaseActivity.PermissionCallback promptListener;
    public final Dialog dialog;

    public PromptOkListener(BaseActivity.PermissionCallback promptOkListener, Dialog dialog, int n) {
        this.actionId = n;
        this.promptListener = promptOkListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view2) {
        if (this.actionId == 0) {
            BaseActivity.PermissionCallback permissionCallback = this.promptListener;
            Dialog dialog = this.dialog;
            int n = BaseActivity.DEFAULT_INDEX;
            permissionCallback.onPermissionDenied();
            dialog.dismiss();
            return;
        }
        BaseActivity.PermissionCallback permissionCallback = this.promptListener;
        Dialog dialog = this.dialog;
        int n = BaseActivity.DEFAULT_INDEX;
        permissionCallback.onPermissionGranted();
        dialog.dismiss();
    }
}
