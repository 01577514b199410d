/*
 * Holds attribute-id arrays together with the index of each attribute inside its array. Every
 * array has one entry, so every index is 0. DialogFragmentNavigator and FragmentNavigator hold the
 * same single value.
 */
package app.navigation;

public final class Styleables {

    public static final int[] DialogFragmentNavigator;
    public static final int DialogFragmentNavigator_android_name;
    public static final int[] NavHostFragment;
    public static final int[] FragmentNavigator;
    public static final int FragmentNavigator_android_name;

    public static final int NavHostFragment_defaultNavHost;

    static {
        DialogFragmentNavigator = new int[]{16842755};
        DialogFragmentNavigator_android_name = 0;
        FragmentNavigator = new int[]{16842755};
        FragmentNavigator_android_name = 0;
        NavHostFragment = new int[]{2130968970};
        NavHostFragment_defaultNavHost = 0;
    }
}
