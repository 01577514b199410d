package engine.app;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ads.network.AdApiClient;
import app.ads.glue.EngineState;
import app.push.GcmResponseCallback;
import app.push.NotificationCallback;
import request.RequestParams;

/**
 * The app's push service. FCM hands it a new token, which is kept and registered with the push
 * server, and each message, whose notification the push server gives by the message's "noti_id".
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public EngineState engineHandler;
    public EngineState.EnginePrefs gcmPrefs;

    @Override
    public void onCreate() {
        super.onCreate();
        engineHandler = new EngineState(this);
        gcmPrefs = engineHandler.prefs;
    }

    @Override
    public void onNewToken(String token) {
        gcmPrefs.editor.putString("_real_gcm_id_3", token).commit();
        AdApiClient client = new AdApiClient(this, new GcmResponseCallback(this), 2);
        client.requester.regId = token;
        if (client.isNetworkConnected()) {
            client.requester.request(client.gcmRequestUrl, new RequestParams(), client.adType);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String notiId = message.getData().get("noti_id");
        gcmPrefs.editor.putString("key_fcm_noti_id", notiId).commit();
        AdApiClient client = new AdApiClient(this, new NotificationCallback(this), 3);
        client.requester.notiId = notiId;
        client.requestGcmNotification(new RequestParams());
    }
}
