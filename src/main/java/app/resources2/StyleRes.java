package app.resources2;

import com.dorvitra.hidemedia.R;

/**
 * Style ids, named as in the generated R class.
 */
public final class StyleRes {
    public static final int AlertDialogCustom = R.style.AlertDialogCustom;
    public static final int BaseTheme = R.style.BaseTheme;
    public static final int BottomSheetDialog = R.style.BottomSheetDialog;
}
