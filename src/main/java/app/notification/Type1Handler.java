/*
 * Hands the notification to NotificationHandler.show with both the style and the fourth argument
 * null, the plainest of the push handlers.
 */
package app.notification;

import android.content.Context;

import app.model.NotificationData;

/** type1: the title and the message. */
public class Type1Handler implements NotificationHandler {
    @Override
    public void handle(Context context, NotificationData notification) {
        NotificationHandler.show(context, notification, null, null);
    }
}
