/*
 * Turns a server response for an in-house ad into a rendered ad inside the caller's container,
 * reporting results through an AdLoadCallback tagged ADS_INHOUSE. onSuccess parses the body as an
 * EncryptedPayload, decrypts its data, and parses the text as an InhouseAdResponse. It passes the
 * ad to a local callback only when the message is "success" and the ad is present. That callback
 * picks a render path by campaign type, hands drawing to static AdController methods, and stores
 * click details on the owning AdController. onFailure forwards the network message unchanged.
 */
package ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import app.ads.config.InhouseAd;
import app.ads.config.InhouseAdResponse;
import app.ads.config.PushDataProcessor;
import app.resources2.LayoutIds;

import ads.network.AdCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.server.v2.DataHubConstant;

import crypto.PayloadDecryptor;

import listeners.AdLoadCallback;

import model.EncryptedPayload;

public class InHouseAdLoader implements AdCallback {
    @Override
    public void onFailure(String str, int code) {
        this.listener.onAdFailed(AdsEnum.ADS_INHOUSE, str);
    }

    @Override
    public void onSuccess(Object obj, int code, boolean flag) {
        System.out.println("here is the response of INHOUSE " + obj);
        Gson gson = new Gson();
        PayloadDecryptor decoder = new PayloadDecryptor();
        String obj2 = obj.toString();
        PushDataProcessor.Callback callback = new PushDataProcessor.Callback() {
            @Override
            public void onAdReceived(InhouseAd inhouseAd) {
                String str = inhouseAd.campType;
                // A null or empty campaign type renders nothing and calls no listener method.
                if (str != null && !str.equals("")) {
                    // Image campaigns draw a banner from src. The click link is copied to the
                    // owner only when it is non-empty, so a blank link leaves any earlier value in
                    // place.
                    if (inhouseAd.campType.equalsIgnoreCase("image")) {
                        AdController.renderBanner(InHouseAdLoader.this.owner, InHouseAdLoader.this.context, InHouseAdLoader.this.container, inhouseAd.src, InHouseAdLoader.this.layoutParams, InHouseAdLoader.this.listener);
                        String str2 = inhouseAd.clicklink;
                        if (str2 != null && !str2.isEmpty()) {
                            InHouseAdLoader.this.owner.clickLink = inhouseAd.clicklink;
                            return;
                        }
                        return;
                    }
                    // Any type other than image or deeplink (case-insensitive) is treated as HTML.
                    // The web layout is inflated without attaching, filled, and added to the
                    // container, and then onAdLoaded reports the container itself.
                    if (!inhouseAd.campType.equalsIgnoreCase("deeplink")) {
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(InHouseAdLoader.this.context).inflate(LayoutIds.ad_inhouse_web, InHouseAdLoader.this.container, false);
                        AdController.renderHtmlAd(InHouseAdLoader.this.owner, inhouseAd.campType, linearLayout, inhouseAd.html, InHouseAdLoader.this.listener);
                        InHouseAdLoader.this.container.addView(linearLayout);
                        InHouseAdLoader.this.listener.onAdLoaded(InHouseAdLoader.this.container);
                        return;
                    }
                    // Deeplink campaigns draw the same banner, but record the campaign type and
                    // click value on the owner instead of a click link.
                    AdController.renderBanner(InHouseAdLoader.this.owner, InHouseAdLoader.this.context, InHouseAdLoader.this.container, inhouseAd.src, InHouseAdLoader.this.layoutParams, InHouseAdLoader.this.listener);
                    InHouseAdLoader.this.owner.campType = inhouseAd.campType;
                    InHouseAdLoader.this.owner.clickValue = inhouseAd.click_value;
                }
            }
        };
        if (obj2 != null) {
            EncryptedPayload payload = gson.fromJson(obj2, EncryptedPayload.class);
            try {
                // Any exception from decrypting, including one from a JSON body that yields no
                // payload object, goes to the outer catch and is reported as an ADS_INHOUSE
                // failure.
                String str = new String(decoder.decrypt(payload.data));
                try {
                    int statusCode = DataHubConstant.statusCode;
                    // The decrypted text "NA", in any case, ends handling with no listener call.
                    if (str.equalsIgnoreCase("NA")) {
                        return;
                    }
                    InhouseAdResponse inhouseAdResponse = (InhouseAdResponse) gson.fromJson(str, InhouseAdResponse.class);
                    // A null message throws here and is reported through the inner catch. Any
                    // other message, or a missing ad, ends with no listener call.
                    if (inhouseAdResponse != null && inhouseAdResponse.message.equalsIgnoreCase("success")) {
                        InhouseAd inhouseAd = inhouseAdResponse.inhouseResponse;
                        if (inhouseAd != null) {
                            callback.onAdReceived(inhouseAd);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.listener.onAdFailed(AdsEnum.ADS_INHOUSE, e.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.listener.onAdFailed(AdsEnum.ADS_INHOUSE, e.getMessage());
            }
        }
    }

    /**
     * Controller passed to every render call; click details are written onto it.
     */
    public final AdController owner;
    public final AdLoadCallback listener;
    public final Context context;
    public final ViewGroup.LayoutParams layoutParams;
    /**
     * Target layout: HTML ads are added to it here, and it is also passed to
     * AdController.renderBanner.
     */
    public final LinearLayout container;

    public InHouseAdLoader(AdController adController, Context context, LinearLayout linearLayout, ViewGroup.LayoutParams layoutParams, AdLoadCallback adLoadCallback) {
        this.owner = adController;
        this.context = context;
        this.container = linearLayout;
        this.layoutParams = layoutParams;
        this.listener = adLoadCallback;
    }
}
