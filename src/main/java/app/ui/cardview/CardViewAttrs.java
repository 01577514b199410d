/*
 * Integer resource ids for the card view's styleable attributes: background colour, corner radius,
 * elevation and max elevation, the corner-overlap and compat-padding flags, the default style, and
 * content padding overall and per side.
 */
package app.ui.cardview;

public final class CardViewAttrs {
    public static final int cardBackgroundColor = 2130968772;
    public static final int cardCornerRadius = 2130968773;
    public static final int cardElevation = 2130968774;
    public static final int cardMaxElevation = 2130968776;
    public static final int cardPreventCornerOverlap = 2130968777;
    public static final int cardUseCompatPadding = 2130968778;
    public static final int cardViewStyle = 2130968779;
    public static final int contentPadding = 2130968922;
    public static final int contentPaddingBottom = 2130968923;
    public static final int contentPaddingLeft = 2130968925;
    public static final int contentPaddingRight = 2130968926;
    public static final int contentPaddingTop = 2130968928;
}
