/*
 * Handles the push server's reply in three steps: Gson reads the response text as an
 * EncryptedPayload, PayloadDecryptor decrypts its data, and Gson reads the result as
 * NotificationData. handlerFor maps the lower-cased type to a new handler, whose handle runs with
 * the application context. Any exception along the way is printed and swallowed, so a malformed or
 * undecryptable reply simply shows nothing.
 */
package callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.gson.Gson;

import ads.network.AdCallback;
import app.handlers.TypedNotificationHandler;
import app.model.NotificationData;
import app.notification.NotificationHandler;
import app.notification.Type1Handler;
import app.notification.Type2Handler;
import app.notification.Type3Handler;
import app.services.BillingClientBuilder;
import crypto.PayloadDecryptor;
import model.EncryptedPayload;

/**
 * The push server's answer to an alarm's notification request: the decoded notification, when its
 * status is "0", is shown by the handler of its type (type1 to type5).
 */
public class FirebaseNotiCallback implements AdCallback {
    public final BroadcastReceiver receiver;
    public final Context context;

    public FirebaseNotiCallback(BroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onFailure(String message, int type) {
        // A failed request only logs to standard output; no notification is shown and nothing here
        // retries.
        System.out.println("response on alarm notification ERROR " + message);
    }

    @Override
    public void onSuccess(Object response, int type, boolean cached) {
        try {
            EncryptedPayload payload = new Gson().fromJson(response.toString(), EncryptedPayload.class);
            NotificationData notification = new Gson().fromJson(new String(new PayloadDecryptor().decrypt(payload.data)), NotificationData.class);
            // Calling equalsIgnoreCase on the constant tolerates a null status, and the type check
            // guards toLowerCase below. Example: status "0" with type "Type3" lowers to "type3"
            // and is shown by a Type3Handler.
            if (notification != null && "0".equalsIgnoreCase(notification.status) && notification.type != null) {
                NotificationHandler handler = handlerFor(notification.type.toLowerCase());
                if (handler != null) {
                    // The application context is passed because Type3Handler and
                    // BillingClientBuilder use it on their own threads after this method returns.
                    handler.handle(context.getApplicationContext(), notification);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new handler on each call, or null for any other type, which onSuccess then skips;
     * type4 and type5 pass the numbers 3 and 9 to their handlers' constructors.
     */
    static NotificationHandler handlerFor(String type) {
        switch (type) {
            case "type1":
                return new Type1Handler();
            case "type2":
                return new Type2Handler();
            case "type3":
                return new Type3Handler();
            case "type4":
                return new TypedNotificationHandler(3);
            case "type5":
                return new BillingClientBuilder(9);
            default:
                return null;
        }
    }
}
