/*
 * Handles JPush callbacks for the rider app. The tag, alias and mobile-number result callbacks,
 * custom messages and notification building are logged through Debug.logD and then passed to the
 * superclass. When a notification arrives, the receiver logs it and plays the order ring. When a
 * notification is opened, it starts MainActivity with a "come_from" extra set to "JPush". The
 * ring's MediaPlayer sits in one static field shared by every receiver instance. playRing creates
 * it under the class lock, and it is released when playback completes.
 */
package com.mivilio.rider.view.receiver;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.mivilio.rider.MyApplication;
import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.view.activity.MainActivity;

/*
 * 极光推送消息接收处理
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Null means no player exists, so the next ring creates one. Being static, it outlives any
     * single receiver instance, and playRing reads and writes it under the class lock.
     */
    private static MediaPlayer alarmAudio;

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Debug.logD("极光推送","onTagOperatorResult "+jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Debug.logD("极光推送","onCheckTagOperatorResult "+jPushMessage.toString());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Debug.logD("极光推送","onAliasOperatorResult "+jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Debug.logD("极光推送","onMobileNumberOperatorResult "+jPushMessage.toString());
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        Debug.logD("极光推送","getNotification "+notificationMessage.toString());
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Debug.logD("极光推送","onMessage "+customMessage.toString());
        super.onMessage(context, customMessage);
    }

    /**
     * Unlike the other callbacks, this one does not call super: an arriving notification only logs
     * and rings.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Debug.logD("极光推送","onNotifyMessageArrived "+notificationMessage.toString());
        playRing();
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Debug.logD("极光推送","onNotifyMessageOpened "+notificationMessage.toString());
        // Both branches build the same intent and differ only in flags. NEW_TASK is needed because
        // the context is not an Activity. On O and later the task is kept out of recents; below O,
        // CLEAR_TOP brings an existing MainActivity forward and drops the activities above it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(MyApplication.getContext(), MainActivity.class);
            intent.putExtra("come_from","JPush");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(MyApplication.getContext(), MainActivity.class);
            intent.putExtra("come_from","JPush");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * 播放订单铃声
     */
    private void playRing() {
        synchronized (MyJPushMessageReceiver.class) {
            // MediaPlayer.create returns null when the resource cannot be prepared, which is why
            // the next check repeats the null test.
            if (alarmAudio == null) {
                alarmAudio = MediaPlayer.create(MyApplication.getContext(), R.raw.order_ring);
            }
            if (alarmAudio != null) {
                // If the ring is already playing, a second arrival neither restarts it nor posts
                // the event, so overlapping pushes give one ring.
                if (!alarmAudio.isPlaying()) {
                    alarmAudio.start();
                    new EventBusUtil().post(10003,true);
                }
                // The listener is reinstalled on every call. When playback finishes, it releases
                // the player and clears the field so the next arrival builds a fresh one.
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
