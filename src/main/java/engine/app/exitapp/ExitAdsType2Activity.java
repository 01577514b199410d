package engine.app.exitapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.di2.ClickDispatcher;
import dialogs.ExitDialog;

/**
 * The engine's exit prompt of types 2 and 3: the exit question as a dialog. Exit closes every
 * screen of the app; Cancel (ClickDispatcher) dismisses the dialog, which goes back.
 */
public class ExitAdsType2Activity extends AppCompatActivity {
    public ExitDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitDialog = new ExitDialog(this);
        exitDialog.setOnDismissListener(dialog -> {
            if (!isFinishing()) {
                finish();
            }
        });
        exitDialog.show();
        exitDialog.findViewById(com.dorvitra.hidemedia.R.id.btnExit).setOnClickListener(v -> finishAffinity());
        exitDialog.findViewById(com.dorvitra.hidemedia.R.id.btnCancel).setOnClickListener(new ClickDispatcher(this));
    }
}
