/*
 * Handles JPush broadcasts by logging registration ids and custom messages, ringing and showing a
 * notification when a push notification arrives, and opening MainActivity tagged as coming from
 * JPush when one is tapped. The ring uses one static MediaPlayer shared by all receiver instances.
 * It is guarded by the class lock, created lazily and released when playback completes. On Android
 * O and later, a tap posts a channel notification carrying the launch intent instead of starting
 * the activity directly.
 */
package com.mivilio.rider.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.mivilio.rider.MyApplication;
import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.MyNotificationUtil;
import com.mivilio.rider.view.activity.MainActivity;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Static so it outlives each receiver object; null means no player exists, either not yet
     * created or released after finishing.
     */
    private static MediaPlayer alarmAudio;


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Broadcasts without extras are ignored even for matching actions, since every branch
        // reads from the bundle.
        if (bundle == null)
            return;
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Debug.logI("极光", "注册成功: " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Debug.logI("极光", "接受自定义消息:" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String content = bundle.getString(JPushInterface.EXTRA_ALERT);

            Debug.logI("极光", "接受到推送消息："+title+"/"+content);
            playRing();
            MyNotificationUtil.onMsgComing(MyApplication.getContext(), title, content);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Debug.logI("极光", "用户点击通知");
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String content = bundle.getString(JPushInterface.EXTRA_ALERT);
            // On O and later the channel is initialised before the notification is shown, and the
            // activity is not launched here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MyNotificationUtil.initNotificationChannel(context);
                Intent sendIntent = new Intent(MyApplication.getContext(), MainActivity.class);
                sendIntent.putExtra("come_from", "JPush");
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                MyNotificationUtil.showChannel1Notification(MyApplication.getContext(), sendIntent, title, content);
            } else {
                Intent sendIntent = new Intent(MyApplication.getContext(), MainActivity.class);
                sendIntent.putExtra("come_from", "JPush");
                // NEW_TASK is needed because startActivity runs on the receiver's context rather
                // than an activity; CLEAR_TOP finishes activities above an existing MainActivity.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(sendIntent);
            }

        }
    }

    private void playRing() {
        // Locks on the class because alarmAudio is static, so two broadcasts at once cannot both
        // create a player.
        synchronized (MyReceiver.class) {
            // MediaPlayer.create returns null when the resource cannot be prepared, hence the
            // following null check.
            if (alarmAudio == null)
                alarmAudio = MediaPlayer.create(MyApplication.getContext(), R.raw.order_ring);

            if (alarmAudio != null) {
                // A second notification while ringing neither restarts the sound nor reposts event
                // 10003.
                if (!alarmAudio.isPlaying()) {
                    alarmAudio.start();
                    EventBusUtil<Boolean> eventBusUtil = new EventBusUtil<>();
                    // 10003: new order ring started
                    eventBusUtil.post(10003, true);
                }
                // Set on every call, replacing any earlier listener; releasing and clearing the
                // player makes the next ring create a fresh one.
                alarmAudio.setOnCompletionListener(mediaPlayer -> {
                    if (alarmAudio != null) {
                        alarmAudio.release();
                        alarmAudio = null;
                    }
                });
            }
        }
    }
}
