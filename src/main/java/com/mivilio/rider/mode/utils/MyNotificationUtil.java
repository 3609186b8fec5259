/*
 * Posts the app's order alerts in the status bar. onMsgComing is the entry point: it makes sure
 * channel 1 exists, builds an Intent that reopens MainActivity, and hands it to
 * showChannel1Notification, which wraps it in a PendingIntent and posts it. The channel id and the
 * notification id are constants, so all alerts share one channel and one slot in the shade.
 */
package com.mivilio.rider.mode.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mivilio.rider.R;
import com.mivilio.rider.view.activity.MainActivity;

/**
 * 通知栏工具类
 * Every notification goes to channel 1, the order channel.
 */
public class MyNotificationUtil {
    /**
     * Every post names this id; if it changed, a new channel would be created and the old one
     * would stay in the system settings.
     */
    private static final String CHANNEL_ID_1 = "channel_1";
    private static final String CHANNEL_NAME_1 = "订单消息";
    private static final int NOTIFICATION_ID_1 = 1;

    /**
     * Creates channel 1. Needed before posting on Android O and later; creating it again does
     * nothing.
     */
    public static void initNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_HIGH allows heads-up alerts. Once a channel exists, code cannot raise its
            // importance, so a change to this value only affects devices where the channel does
            // not yet exist.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_1, CHANNEL_NAME_1, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Posts a notification on channel 1 that starts the given intent when tapped. A new one
     * replaces the one before.
     */
    public static void showChannel1Notification(Context context, Intent intent, String title, String content) {
        // Request code 0 is used on every call, so the same PendingIntent is reused and
        // FLAG_UPDATE_CURRENT swaps in the new intent's extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 12 and later reject a PendingIntent without a mutability flag, so immutable
            // is set wherever the flag exists.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID_1)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID_1, builder.build());
    }

    /**
     * 新订单消息
     * Shows the message; a tap opens MainActivity as a push would.
     */
    public static void onMsgComing(Context context, String title, String content) {
        initNotificationChannel(context);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("come_from", "JPush");
        // NEW_TASK is needed because the context may not be an Activity; CLEAR_TOP closes any
        // screens above an existing MainActivity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        showChannel1Notification(context, intent, title, content);
    }
}
