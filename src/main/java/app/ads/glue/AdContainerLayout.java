/*
 * Plain LinearLayout built from a Context, used as the wrapper that holds a loaded
 * banner-rectangle ad.
 */
package app.ads.glue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class AdContainerLayout extends LinearLayout {
    public AdContainerLayout(Context context) {
        super(context);
        LayoutInflater.from(context);
    }
}
