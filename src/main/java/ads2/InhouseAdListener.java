/*
 * Takes the in-house ad server's reply, a JSON envelope whose data field is decrypted and parsed
 * as an InhouseAdResponse. When its message is "success" and it carries a campaign, the handler
 * renders it into the container according to its campaign type. It also stores click details on
 * the AdController for AdClickListener to read. Every path that does not reach the handler ends in
 * onFailure, which reports an ADS_INHOUSE error to the listener.
 */
package ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import ads.network.AdCallback;
import app.ads.config.InhouseAd;
import app.ads.config.InhouseAdResponse;
import app.ads.config.PushDataProcessor;
import app.resources2.LayoutIds;
import listeners.AdLoadCallback;
import crypto.PayloadDecryptor;
import engine.app.enginev4.AdsEnum;
import engine.app.server.v2.DataHubConstant;
import model.EncryptedPayload;

public class InhouseAdListener implements AdCallback {
    public final AdController owner;
    public final Context context;
    public final LinearLayout container;
    public final ViewGroup.LayoutParams layoutParams;
    public final AdLoadCallback listener;

    public InhouseAdListener(AdController owner, Context context, LinearLayout container, ViewGroup.LayoutParams layoutParams, AdLoadCallback listener) {
        this.owner = owner;
        this.context = context;
        this.container = container;
        this.layoutParams = layoutParams;
        this.listener = listener;
    }

    @Override
    public void onFailure(String reason, int status) {
        // Only the reason is passed on; the status code is dropped.
        listener.onAdError(AdsEnum.ADS_INHOUSE, reason);
    }

    @Override
    public void onSuccess(Object data, int index, boolean isSecondTry) {
        System.out.println("here is the response of INHOUSE " + data);
        Gson gson = new Gson();
        PayloadDecryptor payloadDecryptor = new PayloadDecryptor();
        String jsonDat = data.toString();
        PushDataProcessor.ResponseHandler handler = new PushDataProcessor.ResponseHandler() {
            @Override
            public void handle(InhouseAd deps) {
                // A campaign with a null or empty type renders nothing, and because onSuccess then
                // returns, the listener hears neither success nor error from here.
                if (deps.campType != null && !deps.campType.equals("")) {
                    // The type is matched ignoring case, so "IMAGE" and "image" both render a
                    // banner from src.
                    if (deps.campType.equalsIgnoreCase("image")) {
                        AdController.renderBanner(owner, context, container, deps.src, layoutParams, listener);
                        // The stored link is replaced only by a non-empty one, so an earlier link
                        // stays in place otherwise.
                        if (deps.clicklink != null && !deps.clicklink.isEmpty()) {
                            owner.clickLink = deps.clicklink;
                        }
                    } else if (deps.campType.equalsIgnoreCase("deeplink")) {
                        // Storing the campaign type and click value is what makes AdClickListener
                        // open a deep link instead of a plain link.
                        AdController.renderBanner(owner, context, container, deps.src, layoutParams, listener);
                        owner.campType = deps.campType;
                        owner.clickValue = deps.click_value;
                    } else {
                        // Any other type is treated as HTML: the web layout is inflated
                        // unattached, filled, added to the container, and the container is
                        // reported loaded directly.
                        LinearLayout html_container = (LinearLayout) LayoutInflater.from(context).inflate(LayoutIds.ad_inhouse_web, container, false);
                        AdController.renderHtmlAd(owner, deps.campType, html_container, deps.html, listener);
                        container.addView(html_container);
                        listener.onAdLoaded(container);
                    }
                }
            }
        };

        EncryptedPayload enrty = null;
        if (jsonDat != null) {
            // The envelope's data field holds the encrypted payload.
            enrty = gson.fromJson(jsonDat, EncryptedPayload.class);
            try {
                // The decrypted bytes are turned into text with the platform default charset; a
                // decryption error lands in the outer catch and ends in the failure report.
                String decryptedResult = new String(payloadDecryptor.decrypt(enrty.data));
                try {
                    int currentVersion = DataHubConstant.version;
                    // The decrypted text "NA", in any case, means there is no ad, so nothing is
                    // rendered and the failure below is reported.
                    if (!decryptedResult.equalsIgnoreCase("NA")) {
                        InhouseAdResponse response = gson.fromJson(decryptedResult, InhouseAdResponse.class);
                        // A null message throws here, and the inner catch turns that into the
                        // failure report.
                        if (response != null && response.message.equalsIgnoreCase("success")) {

                            InhouseAd model = response.inhouseResponse;
                            if (model != null) {
                                {
                                    handler.handle(model);
                                    // Returning skips the trailing failure report once a campaign
                                    // has been handled.
                                    return;
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    // Errors from parsing or rendering are only logged, and control falls through
                    // to the failure report.
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // No campaign ("NA", another message or an unreadable reply) ends like any provider's
        // "no ad": the waterfall tries the next one.
        onFailure("NA", 0);
    }
}
