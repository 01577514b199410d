/*
 * Holds the root, header, divider and footer views of a content layout as public final fields for
 * direct access by callers.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import bindings.LayoutPoweredByBinding;

public final class ContentBinding {
    public final RelativeLayout headerLayout;
    public final View divider;
    public final LinearLayout footerLayout;
    public final RelativeLayout rootLayout;

    /**
     * The fields are assigned only here, so a binding refers to the same views for its whole life.
     */
    public ContentBinding(
            RelativeLayout rootLayout,
            LinearLayout header_cl_ads,
        LinearLayout bannerContainer,
        LayoutPoweredByBinding adView,
            RelativeLayout headerLayout,
            View divider,
            LinearLayout footerLayout,
            LottieAnimationView frNativeAdLayout,
            LinearLayout l1


    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.footerLayout = footerLayout;

    }




}
