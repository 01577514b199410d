/*
 * Gson model of one ad and app configuration entry from the server reply. Each field is filled
 * from the JSON key named in its @SerializedName, and @Expose keeps it when Gson is set to exclude
 * unannotated fields. Flags, counts, colours and dates all arrive as strings and stay unparsed, so
 * readers convert them. Nested lists carry LaunchConfig, AdProvider and Billing entries, and
 * exitprompt maps to one object. No field has an initializer, so any key missing from the JSON
 * leaves its field null.
 */
package app.ads.config;

import app.ads.providers.AdProvider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engine.app.server.v2.Billing;
import engine.app.server.v2.ExitPromptButtomResponce;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    @SerializedName("call_native")
    @Expose
    public String callNative;
    @SerializedName("ads_status")
    @Expose
    public String adsStatus;
    @SerializedName("ppolicy")
    @Expose
    public String privacyPolicy;
    @SerializedName("tandc")
    @Expose
    public String termsAndConditions;
    @SerializedName("version")
    @Expose
    public String version;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("provider_id")
    @Expose
    public String providerId;
    @SerializedName("updatetype")
    @Expose
    public String updateType;
    @SerializedName("prompttext")
    @Expose
    public String promptText;
    @SerializedName("appurl")
    @Expose
    public String appUrl;
    /**
     * The key is spelled "nevigation"; changing the annotation string would stop this field from
     * being filled.
     */
    @SerializedName("nevigation")
    @Expose
    public String navigation;
    @SerializedName("shareurl")
    @Expose
    public String shareUrl;
    @SerializedName("moreurl")
    @Expose
    public String moreUrl;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("rateurl")
    @Expose
    public String rateUrl;
    @SerializedName("sharetext")
    @Expose
    public String shareText;
    @SerializedName("rateapptext")
    @Expose
    public String rateAppText;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("ourapp")
    @Expose
    public String ourApp;
    @SerializedName("facebook")
    @Expose
    public String facebook;
    @SerializedName("instagram")
    @Expose
    public String instagram;
    @SerializedName("twitter")
    @Expose
    public String twitter;
    /**
     * Typed as Object, so Gson fills it with generic values: JSON numbers become Double, objects
     * become maps and strings stay String.
     */
    @SerializedName("counts")
    @Expose
    public ArrayList<Object> counts;
    @SerializedName("exit")
    @Expose
    public String exit;
    @SerializedName("rate")
    @Expose
    public String rate;
    @SerializedName("full")
    @Expose
    public String full;
    @SerializedName("removeads")
    @Expose
    public String removeAds;
    /**
     * Each element holds the same four launch_ keys as the single launch_exit, launch_rate,
     * launch_full and launch_removeads strings below.
     */
    @SerializedName("launch_counts")
    @Expose
    public ArrayList<LaunchConfig> launchCounts;
    @SerializedName("launch_exit")
    @Expose
    public String launchExit;
    @SerializedName("launch_rate")
    @Expose
    public String launchRate;
    @SerializedName("launch_full")
    @Expose
    public String launchFull;
    @SerializedName("launch_removeads")
    @Expose
    public String launchRemoveads;
    /**
     * Filled from the "providers" array into AdProvider objects.
     */
    @SerializedName("providers")
    @Expose
    public List<AdProvider> providerdatum;
    @SerializedName("admob_banner_id")
    @Expose
    public String admobBannerId;
    @SerializedName("admob_bannerlarge_id")
    @Expose
    public String admobBannerlargeId;
    @SerializedName("admob_bannerrect_id")
    @Expose
    public String admobBannerrectId;
    @SerializedName("admob_full_id")
    @Expose
    public String admobFullId;
    @SerializedName("admob_native_medium_id")
    @Expose
    public String admobNativeMediumId;
    @SerializedName("admob_native_large_id")
    @Expose
    public String admobNativeLargeId;
    @SerializedName("clicklink")
    @Expose
    public String clicklink;
    /**
     * Read from "is_timer"; the value stays a string, so the reader decides what it means as a
     * flag.
     */
    @SerializedName("is_timer")
    @Expose
    public String is_Timer;
    /**
     * Dates, here and in the experiment fields, stay as raw strings, and this model enforces no
     * format.
     */
    @SerializedName("start_date")
    @Expose
    public String startDate;
    /**
     * The "exitprompt" object maps to one ExitPromptButtomResponce instance.
     */
    @SerializedName("exitprompt")
    @Expose
    public ExitPromptButtomResponce exitPromptButtomResponce;
    @SerializedName("app_id")
    @Expose
    public String appId;
    /**
     * Billing entries are parsed in place here; BillingHolder keeps a separate process-wide list
     * of the same type.
     */
    @SerializedName("billing")
    @Expose
    public ArrayList<Billing> billing;
    @SerializedName("faq")
    @Expose
    public String faq;
    @SerializedName("experiment_status")
    @Expose
    public String experimentStatus;
    @SerializedName("experiment_start_date")
    @Expose
    public String experimentStartDate;
    @SerializedName("experiment_end_date")
    @Expose
    public String experimentEndDate;
    @SerializedName("experiment_type")
    @Expose
    public String experimentType;
    @SerializedName("experiment_id")
    @Expose
    public String experimentId;
    @SerializedName("experiment_banner_id")
    @Expose
    public String experimentBannerId;
    @SerializedName("show_native_ad_on_exit_prompt")
    @Expose
    public String showNativeAdOnExitPrompt;
    @SerializedName("show_ad_on_exit_prompt")
    @Expose
    public String showAdOnExitPrompt;
    @SerializedName("websitelink")
    @Expose
    public String websiteLink;
    @SerializedName("src")
    @Expose
    public String src;

    @SerializedName("etc1")
    @Expose
    public String etc1;

    @SerializedName("etc2")
    @Expose
    public String etc2;
    @SerializedName("etc3")
    @Expose
    public String etc3;
    @SerializedName("etc4")
    @Expose
    public String etc4;
    @SerializedName("ad_id")
    @Expose
    public String ad_id;

    @SerializedName("etc5")
    @Expose
    public String etc5;
    /**
     * Most iap_ keys from here on fill fields with an int_ prefix or no prefix, so a search by
     * JSON key must go through the annotations.
     */
    @SerializedName("iap_thumb_url")
    @Expose
    public String int_thumb_url;
    @SerializedName("iap_video_url")
    @Expose
    public String int_video_url;
    @SerializedName("iap_is_dontshow_button")
    @Expose
    public String is_dontshow_button;
    @SerializedName("show_banner_collapsible")
    @Expose
    public String show_banner_collapsible;
    @SerializedName("iap_show_after_launch")
    @Expose
    public String show_after_launch;
    @SerializedName("iap_show_count")
    @Expose
    public String show_count;
    @SerializedName("iap_top_title")
    @Expose
    public String int_top_title;
    @SerializedName("iap_benefit_title")
    @Expose
    public String int_benefit_title;
    @SerializedName("iap_benefit_subtitle")
    @Expose
    public String int_benefit_subtitle;

    @SerializedName("show_after")
    @Expose
    public String show_after;

    /**
     * Read from "exit_type" alongside the exit-screen text and colour fields that follow.
     */
    @SerializedName("exit_type")
    @Expose
    public String exit_type;
    @SerializedName("headertext")
    @Expose
    public String headertext;
    /**
     * Colour values are plain strings, and this model does not check their format.
     */
    @SerializedName("bgcolor")
    @Expose
    public String bgcolor;
    @SerializedName("textcolor")
    @Expose
    public String textcolor;
    @SerializedName("rate_button_text_color")
    @Expose
    public String rate_button_text_color;
    @SerializedName("rate_button_bg")
    @Expose
    public String rate_button_bg;
    @SerializedName("rate_button_text")
    @Expose
    public String rate_button_text;
}
