package app.base;

import android.app.Application;

/**
 * The root of the application class chain.
 */
public class BaseApplication extends Application {
}
