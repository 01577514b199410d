/*
 * Resource identifier constant for the startup code, referenced by name.
 */
package app.startup;

public final class StartupIds {
    public static final int androidx_startup = 2131951710;
}
