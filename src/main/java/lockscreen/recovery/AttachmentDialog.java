package lockscreen.recovery;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The list of security questions; picking one puts it in the recovery screen's question field. */
public class AttachmentDialog {
    private final AlertDialog dialog;

    public AttachmentDialog(Context context, String[] questions, PasswordRecoveryFragment fragment) {
        dialog = new AlertDialog.Builder(context)
                .setItems(questions, (d, which) -> {
                    fragment.securityQuestionText.setText(questions[which]);
                    d.dismiss();
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
