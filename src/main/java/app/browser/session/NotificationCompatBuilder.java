/*
 * Gathers notification settings through chainable setters and turns them into a platform
 * Notification. build hands this object to PlatformNotificationBuilder, lets the style apply
 * itself, and builds by SDK level. It then lays this object's content view and the style's extras
 * over the result. Text setters cap their input, and setLargeIcon may shrink the bitmap before it
 * is stored.
 */
package app.browser.session;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import core.Dimens;

import java.util.ArrayList;
import java.util.Objects;

public class NotificationCompatBuilder {
    /**
     * Caps text at 5120 characters. Longer text is cut to its first 5120, and null passes through
     * as null.
     */
    public static CharSequence truncateText(CharSequence charSequence) {
        return charSequence == null ? charSequence : (charSequence.length() > 5120) ? charSequence.subSequence(0, 5120) : charSequence;
    }

    public Context context;
    public Notification notification;
    public String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public Bitmap largeIcon;
    public int defaults;
    public boolean groupSummary;
    @Deprecated
    public ArrayList<String> people;
    public int number;
    public int priority = 0;
    public int color = 0;
    public boolean localOnly = false;
    public NotificationStyle style;
    public ArrayList<NotificationAction> actions = new ArrayList<>();
    public boolean showWhen = true;
    public Bundle extras;
    public ArrayList<NotificationAction> extraActions = new ArrayList<>();
    public ArrayList<WearableExtender> wearableExtenders = new ArrayList<>();
    public RemoteViews bigContentView;

    public NotificationCompatBuilder(Context context, String str) {
        // The fresh notification gets the current time as its timestamp and audio stream type -1;
        // defaults start at 0 and groupSummary at true.
        Notification notification = new Notification();
        this.notification = notification;
        this.context = context;
        this.channelId = str;
        notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.defaults = 0;
        this.people = new ArrayList<>();
        this.groupSummary = true;
    }

    public Notification build() {
        PlatformNotificationBuilder notificationBuilderCompat = new PlatformNotificationBuilder(this);
        NotificationStyle style = notificationBuilderCompat.compatBuilder.style;
        if (style != null) {
            style.apply(notificationBuilderCompat);
        }
        RemoteViews remoteViews = null;
        Notification notification = null;
        // On API 24 and later the platform builder's result is used as is. Below API 24 the extras
        // are set first, and the content and big content views are copied onto the result.
        if (Build.VERSION.SDK_INT >= 26) {
            notification = notificationBuilderCompat.builder.build();
        } else if (Build.VERSION.SDK_INT >= 24) {
            notification = notificationBuilderCompat.builder.build();
        } else {
            notificationBuilderCompat.builder.setExtras(notificationBuilderCompat.extras);
            notification = notificationBuilderCompat.builder.build();
            RemoteViews remoteViews2 = notificationBuilderCompat.contentView;
            if (remoteViews2 != null) {
                notification.contentView = remoteViews2;
            }
            remoteViews = notificationBuilderCompat.bigContentView;
            if (remoteViews != null) {
                notification.bigContentView = remoteViews;
            }
        }
        // A content view set on this builder overrides whatever the platform build produced, on
        // every SDK level.
        RemoteViews remoteViews3 = notificationBuilderCompat.compatBuilder.contentView;
        if (remoteViews3 != null) {
            notification.contentView = remoteViews3;
        }
        if (style != null) {
            Objects.requireNonNull(notificationBuilderCompat.compatBuilder.style);
        }
        // Style extras are added only when a style exists and the notification has an extras
        // bundle.
        if (!(style == null || notification.extras == null)) {
            style.addCompatExtras(notification.extras);
        }
        return notification;
    }

    public NotificationCompatBuilder setAutoCancel(boolean z) {
        if (z) {
            // 16 is Notification.FLAG_AUTO_CANCEL, and -17 is its bitwise complement, which clears
            // only that bit.
            this.notification.flags |= 16;
        } else {
            this.notification.flags &= -17;
        }
        return this;
    }

    public NotificationCompatBuilder setContentText(CharSequence charSequence) {
        this.contentText = truncateText(charSequence);
        return this;
    }

    public NotificationCompatBuilder setContentTitle(CharSequence charSequence) {
        this.contentTitle = truncateText(charSequence);
        return this;
    }

    public NotificationCompatBuilder setLargeIcon(Bitmap bitmap) {
        // Below API 27, a bitmap larger than the maximum dimensions is scaled by the smaller of
        // the width and height ratios, so its aspect ratio is kept. With limits 200x200, a 400x200
        // bitmap gives min(0.5, 1.0) = 0.5 and becomes 200x100. max(1, ...) prevents division by
        // zero, and ceil rounds each side up.
        if (bitmap != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = this.context.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(Dimens.compat_notification_large_icon_max_width);
            int dimensionPixelSize2 = resources.getDimensionPixelSize(Dimens.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                double min = Math.min(((double) dimensionPixelSize) / ((double) Math.max(1, bitmap.getWidth())), ((double) dimensionPixelSize2) / ((double) Math.max(1, bitmap.getHeight())));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * min), (int) Math.ceil(min * ((double) bitmap.getHeight())), true);
            }
        }
        this.largeIcon = bitmap;
        return this;
    }

    public NotificationCompatBuilder setStyle(NotificationStyle style) {
        // Links builder and style both ways. The recursive call sees this.style already equal to
        // style and returns at once, so the recursion ends after one step.
        if (this.style != style) {
            this.style = style;
            if (style.builder != this) {
                style.builder = this;
                setStyle(style);
            }
        }
        return this;
    }
}
