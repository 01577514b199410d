package modules;

import android.content.Context;

/**
 * Holds the application context that the components hand to what they build.
 */
public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }
}
