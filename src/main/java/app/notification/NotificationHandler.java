/*
 * Each handler reads a pushed NotificationData and calls show, passing an optional style and large
 * icon. show makes sure the channel exists, gives the notification an id, and puts that id into
 * the tap intent as well. picture fetches the push's image over the network and blocks while it
 * does. TypedNotificationHandler therefore calls it from a new thread.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.model.NotificationData;
import engine.app.ui.MapperActivity;

/**
 * Shows one type of pushed notification. A tap on it opens MapperActivity with the push's click
 * extras and the notification's id.
 */
public interface NotificationHandler {
    /**
     * Every notification posted by show uses this one channel id.
     */
    String CHANNEL = "engine_push";

    void handle(Context context, NotificationData notification);

    static void show(Context context, NotificationData data, NotificationCompat.Style style, Bitmap largeIcon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are only needed from Android O on; creating a channel that already exists
            // changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Updates", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Keeps the low 31 bits of the clock, so the id is never negative. For example, a time of
        // 0x1_8000_0005 gives 5.
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        Intent intent = new Intent(context, MapperActivity.class)
                .putExtra("click_type", data.clickType)
                .putExtra("click_value", data.clickValue)
                .putExtra("from_inhouse", data.fromInhouse)
                .putExtra("PackageName", data.packageName)
                .putExtra("keynotiId", id);
        // The id also serves as the request code, so each notification gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT would only refresh the extras if two ids ever matched.
        PendingIntent tap = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.title)
                .setContentText(data.message)
                .setStyle(style)
                .setLargeIcon(largeIcon)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    /** The push's picture, fetched on the calling thread; null when there is none or it can't be had. */
    static Bitmap picture(NotificationData data) {
        if (data.image == null || data.image.isEmpty()) {
            return null;
        }
        // Opens the URL on the calling thread, so it must not run on the main thread.
        try (InputStream input = new URL(data.image).openStream()) {
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            // A network or read failure gives no icon, and the notification is still shown without
            // one.
            return null;
        }
    }
}
