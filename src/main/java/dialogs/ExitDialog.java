package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.dorvitra.hidemedia.R;

/** The exit question as a dialog (exit_page: its message, Exit and Cancel). */
public class ExitDialog extends Dialog {

    public ExitDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_page);
    }
}
