/*
 * Handles the answer to the version request and decides which ad configuration the EngineState
 * host's PushDataProcessor loads. On a failed request, the host's saved response is loaded, or the
 * built-in default when the saved value is NA. A successful answer is parsed as an
 * EncryptedPayload, decrypted and passed to processVersionData with a callback that can start the
 * master and cross-promotion requests. A null or undecryptable answer falls back to the response
 * stored in default preferences, or to the default.
 */
package app.ads.glue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.ads.config.PushDataProcessor;
import engine.app.server.v2.DataHubConstant;
import model.EncryptedPayload;
import ads.network.AdApiClient;
import ads.network.AdCallback;
import request.RequestParams;

public class VersionResponseHandler implements AdCallback {

    public final EngineState fragment;


    public VersionResponseHandler(EngineState fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorMessage, int apiCode) {
        System.out.println("response version ERROR " + errorMessage);
        System.out.println("EngineHandler.initServices ....33333.." + errorMessage);

        String savedResponse = fragment.getSavedResponse();
        int launchCount = DataHubConstant.launchCount;
        // NA marks that nothing was saved; the comparison ignores case, and the saved value is
        // fetched again for the load.
        if (!savedResponse.equalsIgnoreCase("NA")) {
            fragment.pushProcessor.loadResponse(fragment.context, fragment.getSavedResponse(), null);
        }else{
            fragment.pushProcessor.loadResponse(fragment.context, new DataHubConstant(fragment.context).getDefaultResponse(), null);
        }
    }

    @Override
    public void onSuccess(Object responseData, int apiCode, boolean isCached) {
        System.out.println("response version OK " + responseData);
        System.out.println("EngineHandler.initServices ....222.." + responseData.toString());

        Log.d("hello test override", "Hello onResponseObtained override 001");

        PushDataProcessor processor = fragment.pushProcessor;
        Context context = fragment.context;
        String response = responseData.toString();
        // processVersionData decides whether to call these. Each builds an AdApiClient, type 1 for
        // the master response and 10 for cross-promotion, with its own response callback. Neither
        // sends anything when there is no network.
        PushDataProcessor.Callback2 versionCallback = new PushDataProcessor.Callback2() {

                    @Override
                    public void requestMaster() {
                        Log.d("hello test override", "Hello onResponseObtained override 002");
                        System.out.println("EngineHandler.initServices ....22233.." + responseData.toString());

                        System.out.println("checking version flow domasterRequest");
                        EngineState host = fragment;
                        RequestParams params = new RequestParams();
                        AdApiClient client = new AdApiClient(host.context, new MasterResponseCallback(host), 1);
                        if (client.isNetworkConnected()) {
                            // The request goes to the client's adsResponseUrl; its result is
                            // delivered to MasterResponseCallback for the same host.
                            client.requester.request(client.adsResponseUrl, params, client.adType);
                        }

                    }

                    @Override
                    public void requestCrossPromotion() {
                        Log.d("hello test override", "Hello onResponseObtained override 003");
                        System.out.println("checking version flow doCrossPromotionalBannerRequest");
                        EngineState host = fragment;
                        RequestParams params = new RequestParams();
                        AdApiClient client = new AdApiClient(host.context, new CpbrResponseCallback(host), 10);
                        if (client.isNetworkConnected()) {
                            client.requester.request(client.crossPromotionUrl, params, client.adType);
                        }
                    }


                };

        if (response != null) {
            // Only the data field of the JSON envelope is used; it is decrypted with the
            // processor's cipher before processing.
            EncryptedPayload payload = processor.gson.fromJson(response, EncryptedPayload.class);
            System.out.println("parsing Version data encrypt " + payload.data);
            try {
                String decrypted = new String(processor.cipher.decrypt(payload.data));
                System.out.println("parsing Version data decrypt value " + decrypted);
                processor.processVersionData(context, decrypted, versionCallback);
            } catch (Exception e) {
                System.out.println("exception version response " + e);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                defaultSharedPreferences.edit();
                new DataHubConstant(context);
                // The preference key _ads_response_3 holds the stored response; when it is absent,
                // the default from DataHubConstant is loaded instead.
                processor.loadResponse(context, defaultSharedPreferences.getString("_ads_response_3",
                        new DataHubConstant(context).getDefaultResponse()), null);
            }
        } else {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            defaultSharedPreferences.edit();
            new DataHubConstant(context);
            processor.loadResponse(context, defaultSharedPreferences.getString("_ads_response_3",
                    new DataHubConstant(context).getDefaultResponse()), null);
        }
    }
}
