/*
 * Gets the push's picture through NotificationHandler.picture and shows the notification with it
 * in a BigPictureStyle. Both steps run on a new thread, so handle returns at once, and no fourth
 * argument is passed.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.model.NotificationData;

/** type3: the title and message over the push's picture. */
public class Type3Handler implements NotificationHandler {
    @Override
    public void handle(final Context context, final NotificationData notification) {
        new Thread(() -> NotificationHandler.show(context, notification,
                new NotificationCompat.BigPictureStyle().bigPicture(NotificationHandler.picture(notification)), null)).start();
    }
}
