/*
 * Hands the notification to NotificationHandler.show with a BigTextStyle holding its full message,
 * so the expanded notification shows all of the text instead of one line; no picture is passed.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.model.NotificationData;

/** type2: the title and the whole message, expanded. */
public class Type2Handler implements NotificationHandler {
    @Override
    public void handle(Context context, NotificationData notification) {
        NotificationHandler.show(context, notification, new NotificationCompat.BigTextStyle().bigText(notification.message), null);
    }
}
