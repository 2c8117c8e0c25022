/*
 * Posts a notification each time a broadcast arrives. The receiver first makes sure its channel
 * exists, then builds the notification from the intent's extras. The notification's tap intent
 * starts the app's launch intent, and the notification clears itself when tapped.
 */
package com.dorrimex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrimex.BubbleShooter.R;

/**
 * Posts a notification with the intent's extras "title" and "content"; tapping it opens the
 * app's launch activity.
 */
public class MOMNotification extends BroadcastReceiver {
    private static final String CHANNEL_ID = "MOMNotification";
    /**
     * Every broadcast posts under this one id, so a new notification replaces the one already
     * shown instead of stacking beside it.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android treats creating an existing channel as harmless, so doing it on every broadcast
        // keeps the channel present before the first notify without extra checks.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_notification_icon)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("content"))
                .setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
