/*
 * Gets the push's picture once on a new thread and passes that same Bitmap to
 * NotificationHandler.show twice: inside a BigPictureStyle for the expanded view and as the fourth
 * argument.
 */
package app.services;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import app.model.NotificationData;
import app.notification.NotificationHandler;

/** type5: the push's picture both as the icon and, expanded, under the title and message. */
public class BillingClientBuilder implements NotificationHandler {
    public final int kind;

    public BillingClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(final Context context, final NotificationData notification) {
        new Thread(() -> {
            Bitmap picture = NotificationHandler.picture(notification);
            NotificationHandler.show(context, notification, new NotificationCompat.BigPictureStyle().bigPicture(picture), picture);
        }).start();
    }
}
