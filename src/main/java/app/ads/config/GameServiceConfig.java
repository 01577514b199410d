/*
 * Gson model of the gameservice object in the ads server reply, with all values as strings.
 */
package app.ads.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameServiceConfig {
    /**
     * The JSON key is capitalized "Link", and Gson matches it case-sensitively.
     */
    @SerializedName("Link")
    @Expose
    public String link;
    @SerializedName("icon")
    @Expose
    public String icon;
    @SerializedName("show_status")
    @Expose
    public String show_status;
    @SerializedName("sub_title")
    @Expose
    public String sub_title;
    @SerializedName("title")
    @Expose
    public String title;
}
