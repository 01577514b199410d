package app.listeners;

import app.ui.PromptFragment;

import android.content.DialogInterface;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

/**
 * Cancel listener chosen by kind; kind 0 reads PromptFragment's default index, any other kind reads
 * BaseActivity's, and neither does anything else.
 */
public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public static final DismissCancelListener ON_CANCEL_ZERO = new DismissCancelListener(0);
    public static final DismissCancelListener ON_CANCEL_ONE = new DismissCancelListener(1);

    public DismissCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                int defaultIndex = PromptFragment.DEFAULT_INDEX;
                break;
            }
            default: {
                int defaultIndex = BaseActivity.DEFAULT_INDEX;
                break;
            }
        }
    }
}
