/*
 * Posts one notification on a single high-importance channel named after the app, with a tap that
 * opens the given intent.
 */
package com.hk.garbelix.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtil {
    private static final String CHANNEL_ID = "alarm";

    /**
     * Shows a notification that opens target when tapped. A later one with the same id replaces
     * it.
     */
    public static void notifycation(Context context, int notifyId, int smallIcon, String title, String content,
                                    boolean autoCancel, Intent target) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the user's settings for it, so
            // repeating this on every call only refreshes its name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, Utils.getApplicationName(context),
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // notifyId as request code keeps one PendingIntent per id, and FLAG_UPDATE_CURRENT
        // refreshes its extras; FLAG_IMMUTABLE is added from API 23, where it exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(autoCancel)
                .setContentIntent(PendingIntent.getActivity(context, notifyId, target, flags));
        manager.notify(notifyId, builder.build());
    }
}
