package app.drawables;

import com.dorvitra.hidemedia.R;

/**
 * Dimension ids, named as in the generated R class.
 */
public final class DimenRes {
    public static final int banner_rectangle_height = R.dimen.banner_rectangle_height;
    public static final int banner_rectangle_width = R.dimen.banner_rectangle_width;
    public static final int native_medium_height = R.dimen.native_medium_height;
    public static final int native_rect_height = R.dimen.native_rect_height;
}
