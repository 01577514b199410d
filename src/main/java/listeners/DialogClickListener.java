package listeners;

import android.content.DialogInterface;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

/**
 * The button argument n is ignored and actionId alone picks the callback: 0 calls onPositive,
 * any other value onNegative. This listener never dismisses the dialog itself.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final BaseActivity.PermissionDialogListener listener;

    public DialogClickListener(BaseActivity.PermissionDialogListener permissionDialogListener,
                                               int n) {
        this.actionId = n;
        this.listener = permissionDialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        if (this.actionId == 0) {
            BaseActivity.PermissionDialogListener permissionDialogListener = this.listener;
            int n2 = BaseActivity.DEFAULT_INDEX;
            permissionDialogListener.onPositive(dialogInterface);
            return;
        }
        BaseActivity.PermissionDialogListener permissionDialogListener = this.listener;
        int n2 = BaseActivity.DEFAULT_INDEX;
        permissionDialogListener.onNegative(dialogInterface);
    }
}
