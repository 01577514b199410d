/*
 * Stores one boolean per plan in the default shared preferences, under "KEY_PURCHASED_" followed
 * by the plan name. Every getter defaults to false when nothing is stored, and every setter goes
 * through a single private helper.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Which plans the user has bought, kept in the default preferences.
 */
public class SubscriptionStatus {
    public final SharedPreferences preferences;

    public SubscriptionStatus(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private boolean get(String plan) {
        // For example, getWeekly reads "KEY_PURCHASED_weekly".
        return preferences.getBoolean("KEY_PURCHASED_" + plan, false);
    }

    private void set(String plan, boolean purchased) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean("KEY_PURCHASED_" + plan, purchased).apply();
    }

    public boolean getWeekly() {
        return get("weekly");
    }

    public void setWeekly(boolean purchased) {
        set("weekly", purchased);
    }

    public boolean getMonthly() {
        return get("monthly");
    }

    public void setMonthly(boolean purchased) {
        set("monthly", purchased);
    }

    public boolean getQuarterly() {
        return get("quarterly");
    }

    public void setQuarterly(boolean purchased) {
        set("quarterly", purchased);
    }

    public boolean getHalfYear() {
        // The key keeps the camel case: "KEY_PURCHASED_halfYear".
        return get("halfYear");
    }

    public void setHalfYear(boolean purchased) {
        set("halfYear", purchased);
    }

    public boolean getYearly() {
        return get("yearly");
    }

    public void setYearly(boolean purchased) {
        set("yearly", purchased);
    }

    public boolean getPro() {
        return get("pro");
    }

    public void setPro(boolean purchased) {
        set("pro", purchased);
    }
}
