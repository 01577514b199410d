/*
 * Integer style resource ids for the base, default, dark and light card view styles.
 */
package app.ui.cardview;

public final class CardViewStyles {
    public static final int Base_CardView = 2132017208;
    public static final int CardView = 2132017468;
    public static final int CardView_Dark = 2132017469;
    public static final int CardView_Light = 2132017470;
}
