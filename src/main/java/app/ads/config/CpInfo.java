/*
 * Gson model of the cp object in the ads server reply, with every value kept as a string.
 */
package app.ads.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CpInfo {
    @SerializedName("camp_click_link")
    @Expose
    public String camp_click_link;
    @SerializedName("camp_img")
    @Expose
    public String camp_img;
    @SerializedName("cpname")
    @Expose
    public String cpName;
    @SerializedName("navigation_count")
    @Expose
    public String navigation_count;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("is_exit")
    @Expose
    public String is_exit;
    @SerializedName("is_start")
    @Expose
    public String is_start;
    @SerializedName("startday")
    @Expose
    public String startday;
}
