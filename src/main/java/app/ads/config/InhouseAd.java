/*
 * Gson model of an in-house ad: HTML or source content, click link and value, campaign type and
 * type, all kept as strings.
 */
package app.ads.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InhouseAd {
    @SerializedName("html")
    @Expose
    public String html;
    @SerializedName("click_value")
    @Expose
    public String click_value;
    @SerializedName("clicklink")
    @Expose
    public String clicklink;
    @SerializedName("campType")
    @Expose
    public String campType;
    @SerializedName("src")
    @Expose
    public String src;
    @SerializedName("type")
    @Expose
    public String type;
}
