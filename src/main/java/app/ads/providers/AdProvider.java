package app.ads.providers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ad source of a waterfall: the provider and format (type) and its ad unit id.
 */
public class AdProvider {
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("placement_id")
    @Expose
    public String placementId;
}
