/*
 * Gson model of a cross-promotion reply: a banner list under crosspromotiondata plus status and
 * message strings; the list stays null when absent.
 */
package app.ads.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrossPromotionResponse {
    @SerializedName("crosspromotiondata")
    @Expose
    public List<CrossPromotionBanner> crossPromotionData;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public String status;
}
