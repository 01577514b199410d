/*
 * Turns engine server replies into app state. Master replies are decrypted, parsed into
 * AdsServerResponse and applied. Version replies decide whether a new master is needed.
 * Cross-promotion, push-registration and referral replies each set their own preferences.
 * loadResponse is the shared path: it saves the JSON and the update key, then copies the first
 * AdConfig into AdConfig2 and BillingHolder.
 */
package app.ads.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import adconfig.LaunchAdEntry;
import app.ads.providers.AdProvider;
import crypto.PayloadDecryptor;
import engine.app.server.v2.DataHubConstant;
import listeners.AdEventCallback;
import model.EncryptedPayload;
import utils.AppInfoUtils;

/**
 * Opens the engine server's replies and puts the config they carry into AdConfig2, BillingHolder
 * and the preferences.
 */
public class PushDataProcessor {
    public final Gson gson = new Gson();
    public final PayloadDecryptor cipher = new PayloadDecryptor();

    public interface ResponseHandler {
        void handle(InhouseAd ad);
    }

    public interface Callback {
        void onAdReceived(InhouseAd ad);
    }

    /**
     * Implemented by the caller of processVersionData, which calls these to start whichever
     * fetches it decides on.
     */
    public interface Callback2 {
        void requestMaster();

        void requestCrossPromotion();
    }

    public interface Listener {
        void onData(String data);
    }

    private String open(String envelope) {
        // The envelope is JSON whose data field is decrypted, and the result becomes a String in
        // the platform's default charset. A malformed envelope or a failed decryption throws, and
        // every caller catches this.
        return new String(cipher.decrypt(gson.fromJson(envelope, EncryptedPayload.class).data));
    }

    /**
     * Applies a config (the master JSON), keeps it as the saved one and tells the callback.
     */
    public void loadResponse(Context context, String json, AdEventCallback callback) {
        AdsServerResponse response = gson.fromJson(json, AdsServerResponse.class);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The reply is saved before it is applied. Even a reply with no adsResponse becomes the
        // saved config, and its update key becomes the saved key.
        editor.putString("_ads_response_3", json);
        editor.putString("_json__3", json);
        editor.putString("_application_version", AppInfoUtils.getVersionName(context));
        if (response != null && response.update_key != null) {
            editor.putString("_update_key_3", response.update_key);
        }
        // commit writes synchronously, so a later processVersionData call sees this reply and key.
        editor.commit();
        // Only the first entry of adsResponse is applied; a null or empty list leaves AdConfig2
        // unchanged.
        if (response != null && response.adsResponse != null && !response.adsResponse.isEmpty()) {
            apply(response.adsResponse.get(0));
            AdConfig2.trialItems = new ArrayList<>(response.more_featureList);
        }
        // On the saved-config path from processVersionData the callback is null, so no launch ad
        // is triggered there.
        if (callback != null) {
            callback.showFullAdsOnLaunch();
        }
    }

    private static String text(String value, String fallback) {
        // A null value means the field was not sent, so the current value is kept.
        return value != null ? value : fallback;
    }

    private void apply(AdConfig config) {
        AdConfig2.OPEN_LINK_URL = text(config.termsAndConditions, AdConfig2.OPEN_LINK_URL);
        AdConfig2.OPEN_ALT_LINK_URL = text(config.privacyPolicy, AdConfig2.OPEN_ALT_LINK_URL);
        AdConfig2.webUrl = text(config.moreUrl, AdConfig2.webUrl);
        // moreUrl feeds both webUrl and externalLinkUrl.
        AdConfig2.externalLinkUrl = text(config.moreUrl, AdConfig2.externalLinkUrl);
        AdConfig2.linkUrl = text(config.appUrl, AdConfig2.linkUrl);
        AdConfig2.rateAppUrl = text(config.rateUrl, AdConfig2.rateAppUrl);
        AdConfig2.email = text(config.email, AdConfig2.email);
        AdConfig2.shareLink = text(config.shareUrl, AdConfig2.shareLink);
        AdConfig2.shareMessage = text(config.shareText, AdConfig2.shareMessage);
        AdConfig2.ADS_VISIBLE_FLAG = text(config.adsStatus, AdConfig2.ADS_VISIBLE_FLAG);
        AdConfig2.nativeType = text(config.callNative, AdConfig2.nativeType);
        AdConfig2.showThreshold = text(config.show_after, AdConfig2.showThreshold);
        AdConfig2.exitPageType = text(config.exit_type, AdConfig2.exitPageType);
        AdConfig2.updateType = text(config.updateType, AdConfig2.updateType);
        AdConfig2.updateVersion = text(config.version, AdConfig2.updateVersion);
        AdConfig2.updateMessage = text(config.promptText, AdConfig2.updateMessage);
        AdConfig2.exitRepeat = text(config.exit, AdConfig2.exitRepeat);
        AdConfig2.rateRepeat = text(config.rate, AdConfig2.rateRepeat);
        AdConfig2.fullAdsRepeat = text(config.full, AdConfig2.fullAdsRepeat);
        AdConfig2.removeAdsRepeat = text(config.removeAds, AdConfig2.removeAdsRepeat);
        AdConfig2.launchAdsInterval = text(config.launchFull, AdConfig2.launchAdsInterval);
        AdConfig2.admobBannerId = text(config.admobBannerId, AdConfig2.admobBannerId);
        AdConfig2.admobBannerRectId = text(config.admobBannerrectId, AdConfig2.admobBannerRectId);
        AdConfig2.admobNativeMediumId = text(config.admobNativeMediumId, AdConfig2.admobNativeMediumId);
        AdConfig2.admobFullId = text(config.admobFullId, AdConfig2.admobFullId);
        AdConfig2.titleText = text(config.int_top_title, AdConfig2.titleText);
        AdConfig2.subtitleText = text(config.int_benefit_title, AdConfig2.subtitleText);
        AdConfig2.thumbnailUrl = text(config.int_thumb_url, AdConfig2.thumbnailUrl);
        AdConfig2.videoThumbnailUrl = text(config.int_video_url, AdConfig2.videoThumbnailUrl);
        AdConfig2.dontShowAgain = text(config.is_dontshow_button, AdConfig2.dontShowAgain);
        AdConfig2.hideLimit = text(config.show_count, AdConfig2.hideLimit);
        // The list fields below are replaced only when the reply carries them; otherwise the
        // earlier lists stay.
        if (config.launchCounts != null) {
            AdConfig2.launchList = config.launchCounts;
        }
        if (config.counts != null) {
            AdConfig2.launchAds = new ArrayList<>();
            for (Object count : config.counts) {
                // A numeric count is cut to an int, so 5.0 is stored as "5". Any other value keeps
                // its String.valueOf form.
                AdConfig2.launchAds.add(new LaunchAdEntry(count instanceof Number
                        ? String.valueOf(((Number) count).intValue()) : String.valueOf(count)));
            }
        }
        if (config.providerdatum != null) {
            AdConfig2.bannerRectProviders = new ArrayList<>();
            AdConfig2.nativeMediumProviders = new ArrayList<>();
            for (AdProvider provider : config.providerdatum) {
                // Providers with no type are skipped. The rect check comes first, and a type that
                // matches neither rule is dropped. For example, "X_Banner_Rect" goes to rect and
                // "Inhouse_Medium_2" goes to native.
                if (provider.type == null) {
                    continue;
                }
                if (provider.type.contains("Banner_Rect")) {
                    AdConfig2.bannerRectProviders.add(provider);
                } else if (provider.type.contains("Native_M") || provider.type.startsWith("Inhouse_Medium")) {
                    AdConfig2.nativeMediumProviders.add(provider);
                }
            }
        }
        if (config.billing != null) {
            BillingHolder.instance.billingList = config.billing;
        }
    }

    /**
     * A version reply names the config's update key: the config is fetched again when the key
     * differs from the saved one. Cross-promotion is fetched while none is saved.
     */
    public void processVersionData(Context context, String json, Callback2 callback) {
        JsonObject version = gson.fromJson(json, JsonObject.class);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A reply that is null or has no update_key gives an empty key.
        String key = version != null && version.has("update_key") ? version.get("update_key").getAsString() : "";
        String saved = preferences.getString("_ads_response_3", "NA");
        // A master is requested when no config is saved or the key differs from the saved one;
        // otherwise the saved config is applied again with no callback. For example, a saved key
        // k1 and a reply key k2 trigger requestMaster.
        if (saved.equalsIgnoreCase("NA") || !key.equals(preferences.getString("_update_key_3", ""))) {
            callback.requestMaster();
        } else {
            loadResponse(context, saved, null);
        }
        // This check is independent of the master decision. Cross-promotion is asked for only
        // while nothing is saved under its key.
        if (preferences.getString("_data_hub_cross_promotional_banner", "NA").equalsIgnoreCase("NA")) {
            callback.requestCrossPromotion();
        }
    }

    /**
     * Applies the config a master reply carries; a reply that can't be read leaves the saved (or
     * bundled) config in force.
     */
    public void fetchMaster(Context context, String body, AdEventCallback callback) {
        String config;
        try {
            config = open(body);
            // This parse only checks that the decrypted text is a valid reply. Any exception from
            // the envelope, the decryption or the parse falls back to the saved reply, or to the
            // bundled default when none is saved.
            gson.fromJson(config, AdsServerResponse.class);
        } catch (Exception e) {
            config = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("_ads_response_3", new DataHubConstant(context).getDefaultResponse());
        }
        // The fallback also goes through loadResponse, so it is saved again and the callback still
        // fires.
        loadResponse(context, config, callback);
    }

    /**
     * Keeps the cross-promotion banners a reply carries.
     */
    public void fetchCpbr(Context context, String body, AdEventCallback callback) {
        try {
            String json = open(body);
            CrossPromotionResponse response = gson.fromJson(json, CrossPromotionResponse.class);
            // The banners and their saved JSON are replaced only when the reply carries
            // crossPromotionData; otherwise the earlier list stays.
            if (response != null && response.crossPromotionData != null) {
                AdConfig2.Cross_Promotional_Banner_List = response.crossPromotionData;
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("_data_hub_cross_promotional_banner", json).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback fires whether or not the reply could be read.
        if (callback != null) {
            callback.showFullAdsOnLaunch();
        }
    }

    /**
     * A push registration reply: the registration is done.
     */
    public void fetchGcm(Context context, String body) {
        try {
            // The decrypted content is not read. A reply that opens without error marks
            // registration done and stores a fixed key_reg_app_3 value; a failure leaves both
            // unset.
            open(body);
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean("_gcm_registration_3", true)
                    .putString("key_reg_app_3", "v5valculatorvault").commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A referral reply: the install referrer is registered.
     */
    public void handleDecryptedData(Context context, String json) {
        // Any call marks the referrer registered, whatever the reply holds.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("_referal_register_3", true).commit();
    }
}
