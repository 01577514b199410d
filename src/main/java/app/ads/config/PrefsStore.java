/*
 * Reads cached server data from default shared preferences: the ads response under
 * "_ads_response_3" and the cross-promotion banner string.
 */
package app.ads.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import engine.app.server.v2.DataHubConstant;

public class PrefsStore {
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public PrefsStore(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = this.preferences.edit();
        new DataHubConstant(this.context);
    }

    public String getAds_response() {
        // When nothing is stored, a new DataHubConstant supplies the default response on each
        // call.
        return this.preferences.getString("_ads_response_3", new DataHubConstant(this.context).getDefaultResponse());
    }

    public String getCrossPromoBanner() {
        SharedPreferences sharedPreferences = this.preferences;
        int constantValue = DataHubConstant.b;
        // Returns "NA" when no banner has been stored.
        return sharedPreferences.getString("_data_hub_cross_promotional_banner", "NA");
    }
}
