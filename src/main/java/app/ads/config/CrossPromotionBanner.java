/*
 * Gson model of one cross-promotion banner: image, title, subtitle, button text and click link,
 * each read as a string from its annotated JSON key.
 */
package app.ads.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrossPromotionBanner {
    @SerializedName("button_text")
    @Expose
    public String buttonText;
    @SerializedName("click_link")
    @Expose
    public String clickLink;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("sub_title")
    @Expose
    public String subTitle;
    @SerializedName("title")
    @Expose
    public String title;
}
