/*
 * Stand-in for the JPush push service SDK (cn.jpush.android), which no registry serves.
 * There is no push server behind it: only the members the app calls are here, so the app runs.
 */
package cn.jpush.android.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * The app's receiver for push events. No push server delivers anything here, so the callbacks
 * run only when called. By default onMessage passes the message on to the app's old-style
 * receiver as the JPushInterface ACTION_MESSAGE_RECEIVED broadcast; the others do nothing.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * The body is empty, so a broadcast delivered to this receiver reaches none of the callbacks.
     * The JPush SDK's receiver turns its broadcasts into these calls.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /**
     * The notification to show for a message; null shows the default one, which this stand-in
     * does not draw.
     */
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        return null;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
        Intent intent = appIntent(context, JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, customMessage.message);
        context.sendBroadcast(intent);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    private static Intent appIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        return intent;
    }
}
