/*
 * Static helpers over one private SharedPreferences file that look the file up again through the
 * context on every call. Writes use apply, so they return before the disk write finishes, while
 * later reads in the same process already see the new value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock's settings (PIN, recovery question and answer, lock on or off), kept in the
 * "prefs_call_recorder" preferences.
 */
public final class PrefsHelper {
    /**
     * Values saved earlier stay in a file of this name, so renaming it would leave them behind.
     */
    public static final String FILE = "prefs_call_recorder";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
