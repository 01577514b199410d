/*
 * A LinearLayout that stacks its children vertically and centres them horizontally. It also keeps
 * the activity it was made for, apart from the context it was built with.
 */
package widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A centred, vertical container for an activity's banner.
 */
public class AdsContainerLayout extends LinearLayout {
    public final Activity activity;

    public AdsContainerLayout(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
