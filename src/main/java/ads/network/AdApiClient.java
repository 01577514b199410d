/*
 * Wraps an ad-and-push request client for one ad type: each request method checks connectivity
 * through the weak context and, if online, hands a fixed endpoint and the caller's JSON to an
 * AdRequester built in the constructor. The client passes itself to that requester as its
 * callback, and its onFailure and onSuccess relay each result they receive, unchanged, to the
 * callback it was given. setPlacement writes placement names into the requester's placement field.
 */
package ads.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import engine.app.server.v2.DataHubConstant;

import java.lang.ref.WeakReference;

public class AdApiClient implements AdCallback {

    /**
     * Held weakly so this client does not keep a context alive by itself; isNetworkConnected reads
     * it again on each call.
     */
    public WeakReference<Context> contextRef;
    public AdCallback callback;
    public AdRequester requester;
    public String adsResponseUrl;
    public String checkAppStatusUrl;
    public String requestReffUrl;
    public String gcmRequestUrl;
    public String gcmNotificationUrl;
    public String gcmV4Url;
    public String inhouseBannerUrl;
    public String inappSuccessUrl;
    public String experimentReportUrl;
    public String crossPromotionUrl;
    /**
     * Passed as the third argument on every sendRequest call, whatever endpoint is used.
     */
    public int adType;

    public AdApiClient(Context context, AdCallback callback, int adType) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.adType = adType;
        this.requester = new AdRequester(context, this);
        int engv = DataHubConstant.b;
        // Endpoints are fixed at construction; the ad endpoints share one host and the three push
        // endpoints below share another.
        adsResponseUrl = "https://adserver.example/engine/adservicevfour/adsresponse?engv=7";
        checkAppStatusUrl = "https://adserver.example/engine/adservicevfour/checkappstatus?engv=7";
        requestReffUrl = "https://adserver.example/engine/gcm/requestreff?engv=7";
        inhouseBannerUrl = "https://adserver.example/engine/adservicevfour/inhousbanner?engv=7";
        inappSuccessUrl = "https://adserver.example/engine/inappreporting/successInapp?engv=7";
        experimentReportUrl = "https://adserver.example/engine/experimentservice/report?engv=7";
        crossPromotionUrl = "https://adserver.example/engine/crosspromotionapi/data?engv=7";

        gcmRequestUrl = "https://pushserver.example/engine/gcm/requestgcm?engv=7";
        gcmNotificationUrl = "https://pushserver.example/engine/gcm/requestnotification?engv=7";
        gcmV4Url = "https://pushserver.example/engine/gcm/requestgcmv4?engv=7";
    }

    /**
     * Relays failures unchanged, so the requestType the caller sees is the one reported to this
     * client.
     */
    @Override
    public void onFailure(String errorMsg, int requestType) {
        callback.onFailure(errorMsg, requestType);
    }

    @Override
    public void onSuccess(Object obj, int requestType, boolean isOnline) {
        callback.onSuccess(obj, requestType, isOnline);
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network, a missing
     * ConnectivityManager, or any other type such as Ethernet or VPN gives false.
     */
    public final boolean isNetworkConnected() {
        Context context = contextRef.get();
        //noinspection deprecation
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        //noinspection deprecation
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * When offline nothing is sent and neither callback fires, so the caller gets no failure to
     * react to.
     */
    public void requestInhouseBanner(Object inputJson) {
        System.out.println("here is the INHOUSE_URL " + inhouseBannerUrl);
        if (isNetworkConnected()) {
            requester.sendRequest(inhouseBannerUrl, inputJson, adType);
        }
    }
    
    public void requestGcmNotification(Object inputJson) {
        if (isNetworkConnected()) {
            requester.sendRequest(gcmNotificationUrl, inputJson, adType);
        }
    }

    /**
     * Only the listed names change requester.placement, each to the same string; any other name
     * leaves the previous value in place, and a null name throws NullPointerException from the
     * string switch.
     */
    public void setPlacement(String placementName) {
        switch (placementName) {
            case "bottom_banner":
                requester.placement = "bottom_banner";
                break;
            case "native_large":
                requester.placement = "native_large";
                break;
            case "top_banner":
                requester.placement = "top_banner";
                break;
            case "native_medium":
                requester.placement = "native_medium";
                break;
            case "exit_full_ads":
                requester.placement = "exit_full_ads";
                break;
            case "launch_full_ads":
                requester.placement = "launch_full_ads";
                break;
            case "cp_start":
                requester.placement = "cp_start";
                break;
            case "banner_rectangle":
                requester.placement = "banner_rectangle";
                break;
            case "cp_exit":
                requester.placement = "cp_exit";
                break;
            case "banner_large":
                requester.placement = "banner_large";
                break;
            case "full_ads":
                requester.placement = "full_ads";
                break;
        }
    }
}
