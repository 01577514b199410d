package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The splash screen's state: whether this is a first run that still has to accept the terms
 * (stored as "getFirsttimeString"), over the default preferences.
 */
public class AppPrefs {
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences.Editor editor;
    private boolean firstTime;

    public AppPrefs(Context context) {
        this.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = sharedPrefs.edit();
    }

    public boolean isFirstTime() {
        return firstTime;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    /** How many audio, document and APK files have been hidden so far (counts toward the free limit). */
    public int getCount() {
        return sharedPrefs.getInt("KEY_APP_MEDIA_OTHERS_HIDING", 0);
    }
}
