package utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import engine.app.server.v2.DataHubConstant;

/** Counts a launch that skips the splash, as the splash counts its own. */
public final class EngineUtils {
    private EngineUtils() {
    }

    /** The launch step a constant names. */
    public static int resolve(int value) {
        return value;
    }

    /** This launch takes the stored launch count, and the store moves on by the step. */
    public static void handleLaunch(Activity activity, int step) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        int count = Integer.parseInt(preferences.getString("_applaunch_count_3", "1"));
        preferences.edit().putString("_applaunch_count_3", String.valueOf(count + step)).commit();
        DataHubConstant.launchCount = count;
    }
}
