/*
 * Gson model of one launch_counts entry from AdConfig, carrying the same four launch_ keys, all as
 * strings.
 */
package app.ads.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LaunchConfig {
    @SerializedName("launch_exit")
    @Expose
    public String launchExit;
    @SerializedName("launch_full")
    @Expose
    public String launchFull;
    @SerializedName("launch_rate")
    @Expose
    public String launchRate;
    @SerializedName("launch_removeads")
    @Expose
    public String launchRemoveads;
}
