package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.resources2.LayoutIds;

/** A plain "please wait" dialog: the progress layout on its own, not cancelable. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.progress_dialoag_layout);
        setCancelable(false);
    }
}
