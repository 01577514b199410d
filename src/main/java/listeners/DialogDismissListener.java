package listeners;

import android.content.DialogInterface;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import app.ui.PromptFragment;

/**
 * Stateless, so one shared INSTANCE serves every dialog; any dismissal, however triggered, clears
 * PromptFragment.moreOptionShown, so the dialog can open again.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static final DialogDismissListener INSTANCE;

    static {
        INSTANCE = new DialogDismissListener();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int n = BaseActivity.DEFAULT_INDEX;
        PromptFragment.moreOptionShown = false;
    }
}
