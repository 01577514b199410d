package callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;

/** The push server's answer to the topic alarm's notification request, shown as FirebaseNotiCallback shows one. */
public class TopicNotiCallback extends FirebaseNotiCallback {
    public TopicNotiCallback(BroadcastReceiver receiver, Context context) {
        super(receiver, context);
    }
}
