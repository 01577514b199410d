/*
 * Holds one billing product entry as Gson reads it from JSON, with each public field mapped to a
 * snake_case key through @SerializedName. @Expose marks every field, so a Gson instance that
 * filters on that annotation still fills them all. Prices and priority stay as text, so any
 * numeric use is left to the caller. Being Serializable, an instance can travel in an Intent or
 * Bundle extra.
 */
package engine.app.server.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Billing implements Serializable{

    @SerializedName("product_id")
    @Expose
    public String productId;

    @SerializedName("product_price")
    @Expose
    public String productPrice;

    @SerializedName("pre_product_price")
    @Expose
    public String preProductPrice;

    @SerializedName("button_text")
    @Expose
    public String buttonText;

    @SerializedName("product_description")
    @Expose
    public String productDescription;

    @SerializedName("feature_src")
    @Expose
    public String featureSrc;

    @SerializedName("button_sub_text")
    @Expose
    public String buttonSubText;

    @SerializedName("details_page_type")
    @Expose
    public String detailsPageType;

    @SerializedName("details_src")
    @Expose
    public String detailsSrc;

    @SerializedName("details_description")
    @Expose
    public String detailsDescription;

    /**
     * This is the only non-string field, and a JSON object without this key leaves it false.
     */
    @SerializedName("product_offer_status")
    @Expose
    public boolean productOfferStatus;

    @SerializedName("product_offer_text")
    @Expose
    public String productOfferText;

    @SerializedName("product_offer_sub_text")
    @Expose
    public String productOfferSubText;

    @SerializedName("product_offer_src")
    @Expose
    public String productOfferSrc;

    @SerializedName("iap_trial_des")
    @Expose
    public String iapTrialDes;

    @SerializedName("iap_product_trial_des")
    @Expose
    public String iapProductTrialDes;

    @SerializedName("billing_type")
    @Expose
    public String billingType;

    /**
     * Kept as text, so comparing two priorities as strings puts "10" before "9".
     */
    @SerializedName("priority")
    @Expose
    public String priority;
}
