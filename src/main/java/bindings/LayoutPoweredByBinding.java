/*
 * Pairs a root RelativeLayout with its image view, both supplied by the caller; nothing is looked
 * up or inflated here.
 */
package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The splash's "powered by" block.
 */
public final class LayoutPoweredByBinding {
    public final RelativeLayout rootView;
    public final ImageView ivPoweredBy;

    public LayoutPoweredByBinding(RelativeLayout rootView, ImageView ivPoweredBy) {
        this.rootView = rootView;
        this.ivPoweredBy = ivPoweredBy;
    }
}
