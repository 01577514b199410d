/*
 * Copies three R.id view ids into constants for navigation code. The static block and the inline
 * initializers give the same values once the class loads.
 */
package app.navigation;

import com.dorvitra.hidemedia.R;

public final class LayoutIds {

    public static final int nav_host_fragment_container;
    public static final int sliding_pane_detail_container = R.id.sliding_pane_detail_container;
    public static final int sliding_pane_layout = R.id.sliding_pane_layout;

    static {
        nav_host_fragment_container = R.id.nav_host_fragment_container;
    }
}
