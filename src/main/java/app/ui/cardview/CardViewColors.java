/*
 * Integer resource ids for the card view's dark and light backgrounds and its shadow start and end
 * colours.
 */
package app.ui.cardview;

public final class CardViewColors {
    public static final int cardview_dark_background = 2131099778;
    public static final int cardview_light_background = 2131099779;
    public static final int cardview_shadow_end_color = 2131099780;
    public static final int cardview_shadow_start_color = 2131099781;
}
