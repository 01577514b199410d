/*
 * Handles the referral registration response. A failure clears the referral-done flag. A success
 * parses the JSON text into an encrypted payload, decrypts its data field with the push
 * processor's cipher and hands the plain text to the processor's handleDecryptedData. If
 * decryption or handling throws, the referral registration flag in the default shared preferences
 * is set to false so the registration is not counted as done.
 */
package app.ads.glue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ads.network.AdCallback;
import strings.MessageFormatter;
import model.EncryptedPayload;
import app.ads.config.PushDataProcessor;

public class ReferralResponseCallback implements AdCallback {
    private final EngineState engine;

    public ReferralResponseCallback(EngineState engine)
    {
        this.engine = engine;
    }

    @Override
    public void onFailure(String SOURCE,int i) {
        System.out.println(MessageFormatter.join("response referal Failed app launch 1 ",SOURCE));
        engine.prefs.setReferralDone(false);
    }

    @Override
    public void onSuccess(Object data,int i,boolean value) {
        System.out.println("response referal success ");
        PushDataProcessor processor = engine.pushProcessor;
        Context context = engine.context;
        String json = data.toString();
        if (json != null) {
            // the response carries an encrypted payload that is decrypted before saving
            EncryptedPayload payload = processor.gson.fromJson(json, EncryptedPayload.class);
            System.out.println("parsing FCM data encrypt " + payload.data);
            try {
                String decrypted = new String(processor.cipher.decrypt(payload.data));
                System.out.println("parsing FCM data decrypt value " + decrypted);
                processor.handleDecryptedData(context, decrypted);
            } catch (Exception e) {
                // Only exceptions raised inside the try reach this; a parse failure in fromJson
                // happens before it and propagates to the caller.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean("_referal_register_3", false);
                editor.commit();
            }
        }
    }
}
