package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A notification as the push server gives it: status "0" and a type (type1 to type5, or
 * master_update), what it shows, and the click extras it hands to MapperActivity.
 */
public class NotificationData {
    public String status;
    public String type;
    public String title;
    public String message;
    public String image;
    @SerializedName("click_type")
    public String clickType;
    @SerializedName("click_value")
    public String clickValue;
    @SerializedName("from_inhouse")
    public String fromInhouse;
    @SerializedName("package_name")
    public String packageName;
}
