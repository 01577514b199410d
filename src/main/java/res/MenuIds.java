package res;

import com.dorvitra.hidemedia.R;

/**
 * Menu ids, named as in the generated R class.
 */
public final class MenuIds {
    public static final int hider_menu = R.menu.hider_menu;
}
