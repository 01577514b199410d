package app.handlers;

import android.content.Context;

import app.model.NotificationData;
import app.notification.NotificationHandler;

/** type4: the title and message beside the push's picture as the notification's icon. */
public class TypedNotificationHandler implements NotificationHandler {
    public final int kind;

    public TypedNotificationHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(final Context context, final NotificationData notification) {
        new Thread(() -> NotificationHandler.show(context, notification, null, NotificationHandler.picture(notification))).start();
    }
}
