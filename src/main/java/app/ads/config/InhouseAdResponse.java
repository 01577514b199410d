/*
 * Gson model of the in-house ad reply; the ad object starts non-null, so a missing key leaves its
 * fields empty.
 */
package app.ads.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InhouseAdResponse {
    @SerializedName("inhouseresponse")
    @Expose
    public InhouseAd inhouseResponse = new InhouseAd();
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
}
