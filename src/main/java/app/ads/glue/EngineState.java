/*
 * Loads the ad config and reports to the engine's server, holding the context and the two
 * preference stores the other methods share. fetchResponse first applies the saved cross-promotion
 * list and the saved ad response through the push processor. Then, when asked to refresh, it sends
 * a status request whose answer goes to a VersionResponseHandler built on this object.
 * registerTopics and the two report methods each build a RequestParams and post it through a new
 * AdApiClient. Every request is sent only while the network is connected; otherwise nothing is
 * sent and nothing is queued.
 */
package app.ads.glue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.ArrayList;
import java.util.List;

import ads.network.AdApiClient;
import ads.network.AdCallback;
import app.ads.config.AdConfig2;
import app.ads.config.CrossPromotionResponse;
import app.ads.config.PrefsStore;
import app.ads.config.PushDataProcessor;
import deviceinfo.DeviceInfo;
import listeners.AdEventCallback;
import request.RequestParams;

/**
 * The engine's handler: loads the config (saved, then from the server), keeps the push topics and
 * sends the engine's reports.
 */
public class EngineState {
    public final Context context;
    public final PushDataProcessor pushProcessor = new PushDataProcessor();
    public final PrefsStore prefsStore;
    public final EnginePrefs prefs;
    public final String appVersion;
    public String versionTopic;
    public ArrayList<String> topics = new ArrayList<>();
    public ArrayList<String> subscribedTopics = new ArrayList<>();
    /**
     * Not assigned anywhere in this class.
     */
    public InstallReferrerClient referrerConnection;

    public EngineState(Context context) {
        this.context = context;
        this.prefsStore = new PrefsStore(context);
        this.prefs = new EnginePrefs(context);
        // Read once here, so a later app update is only seen by a new instance.
        this.appVersion = DeviceInfo.getAppVersion(context);
    }

    /**
     * Applies the saved config and tells the callback; with refresh, also asks the server whether
     * the config changed (VersionResponseHandler takes the answer).
     */
    public void fetchResponse(boolean refresh, AdEventCallback callback) {
        // The saved cross-promotion list, asked for only while none is saved, stands at each start.
        String crossPromo = prefsStore.getCrossPromoBanner();
        // "NA" is the default for a missing list; the check ignores case, so "na" is skipped as
        // well. A parsed list replaces the static banner list outright.
        if (!crossPromo.equalsIgnoreCase("NA")) {
            AdConfig2.Cross_Promotional_Banner_List = pushProcessor.gson.fromJson(crossPromo, CrossPromotionResponse.class).crossPromotionData;
        }
        // Runs before any network call, so the callback gets the saved config even when offline or
        // when the refresh fails.
        pushProcessor.loadResponse(context, prefsStore.getAds_response(), callback);
        if (refresh) {
            AdApiClient client = new AdApiClient(context, new VersionResponseHandler(this), 4);
            // Offline means no version check at all, and the saved config stays in use.
            if (client.isNetworkConnected()) {
                client.requester.request(client.checkAppStatusUrl, new RequestParams(), client.adType);
            }
        }
    }

    /** The config saved from the server, or "NA". */
    public String getSavedResponse() {
        // Reads through EnginePrefs, not through the PrefsStore that fetchResponse loads from.
        return prefs.sharedPreferences.getString("_ads_response_3", "NA");
    }

    /**
     * Registers the subscribed push topics with the engine's server.
     */
    public void registerTopics(List<String> topicList) {
        RequestParams params = new RequestParams();
        // The topics are sent as one comma-joined field: ["a", "b"] becomes "a,b", and an empty
        // list sends an empty string.
        params.fields.put("topics", String.join(",", topicList));
        AdApiClient client = new AdApiClient(context, new AdCallback() {
            @Override
            public void onFailure(String errorMsg, int requestType) {
            }

            @Override
            public void onSuccess(Object obj, int requestType, boolean isOffline) {
                // The flag is only set on success; a failed or skipped request leaves it unset.
                // commit writes before returning.
                prefs.editor.putBoolean("_register_all_topics", true).commit();
            }
        }, 5);
        if (client.isNetworkConnected()) {
            client.requester.request(client.gcmV4Url, params, client.adType);
        }
    }

    /**
     * Static, so it takes the engine instance explicitly.
     */
    public static void markReferrerSaved(EngineState engine) {
        engine.prefs.editor.putBoolean("key_referrer_saved_3", true).commit();
    }

    /**
     * Reports a purchase step to the engine's in-app reporting.
     */
    public void sendReport(String productId, String pageId, String apiKey, String userId, String appId, String status, String thumbnail) {
        RequestParams params = new RequestParams();
        // String.valueOf turns a null argument into the text "null", so missing values are still
        // sent rather than left out.
        params.fields.put("page_id", String.valueOf(pageId));
        params.fields.put("api_key", String.valueOf(apiKey));
        params.fields.put("user_id", String.valueOf(userId));
        params.fields.put("report_app_id", String.valueOf(appId));
        params.fields.put("thumbnail", String.valueOf(thumbnail));
        // report adds product_id and status to these fields and sends them.
        report(productId, status, params);
    }

    public void sendSimpleReport(String productId, String status) {
        // Sends only product_id and status.
        report(productId, status, new RequestParams());
    }

    /**
     * Shared by both report methods; both callbacks are empty, so the result of the request is
     * ignored.
     */
    private void report(String productId, String status, RequestParams params) {
        params.fields.put("product_id", String.valueOf(productId));
        params.fields.put("status", String.valueOf(status));
        AdApiClient client = new AdApiClient(context, new AdCallback() {
            @Override
            public void onFailure(String errorMsg, int requestType) {
            }

            @Override
            public void onSuccess(Object obj, int requestType, boolean isOffline) {
            }
        }, 7);
        if (client.isNetworkConnected()) {
            client.requester.request(client.inappSuccessUrl, params, client.adType);
        }
    }

    /**
     * The engine's own preferences (default shared preferences).
     */
    public static class EnginePrefs {
        public final SharedPreferences sharedPreferences;
        /**
         * One editor is shared by all the setters below, and each setter commits its own value.
         */
        public final SharedPreferences.Editor editor;

        public EnginePrefs(Context context) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            this.editor = sharedPreferences.edit();
        }

        public void setGcmDone(boolean done) {
            editor.putBoolean("_gcm_registration_3", done).commit();
        }

        public void setReferralDone(boolean done) {
            editor.putBoolean("_referal_register_3", done).commit();
        }

        public String getReferrerId() {
            // "NA" when no referrer id has been stored.
            return sharedPreferences.getString("key_referrerId_3", "NA");
        }

        public long getReferrerClickTime() {
            // 0 when no click time has been stored.
            return sharedPreferences.getLong("key_referrer_click_time_3", 0L);
        }

        /** The version topic the subscriptions were made under ("AV_" and the app version then). */
        public String getVersionTopic() {
            // With nothing saved this gives "AV_NA".
            return "AV_" + sharedPreferences.getString("key_topic_app_ver", "NA");
        }

        /** Where a failed config fetch goes next: "NA" when there is nowhere else. */
        public String primaryUrl() {
            return sharedPreferences.getString("_primary_url_3", "NA");
        }

        public String secondaryUrl() {
            return sharedPreferences.getString("_secondary_url_3", "NA");
        }

        public String backupUrl() {
            return sharedPreferences.getString("_backup_url_3", "NA");
        }
    }
}
