/*
 * Collects the client's identity for JSON under the keys in @SerializedName: the app version from
 * DeviceInfo, a caller-given type, a stored unique id and the launch count.
 */
package app.ads.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import deviceinfo.DeviceInfo;

import com.google.gson.annotations.SerializedName;

import engine.app.server.v2.DataHubConstant;

public class ClientInfo {
    @SerializedName("app_id")
    public String app_id;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("os")
    public String os;
    @SerializedName("type")
    public String type;
    @SerializedName("unique_id")
    public String unique_id;
    @SerializedName("version")
    public String version;

    public ClientInfo(Context context, String type) {
        int constantValue = DataHubConstant.b;
        this.app_id = "YOUR_APP_ID";
        this.version = DeviceInfo.getAppVersion(context);
        this.type = type;
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context);
        sh.edit();
        // Falls back to "NA" when no unique id is stored under key_unique_id.
        this.unique_id = sh.getString("key_unique_id", "NA");
        // Read from the static DataHubConstant.launchCount at construction, so a later launch
        // count needs a new ClientInfo.
        this.launchCount = String.valueOf(DataHubConstant.launchCount);
        this.os = "1";
    }
}
