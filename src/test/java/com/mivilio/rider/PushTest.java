/*
 * Drives the push service's side of the app under Robolectric: it calls the receivers' callbacks
 * and sends their broadcasts directly, then checks which activities start, which notifications are
 * posted, how many ring players are created and which EventBus message types are posted. Setup
 * gives every MediaPlayer a 1000 ms track with no preparation delay, collects each player created
 * into rings and registers an Events subscriber that records message types into events. Teardown
 * idles the main looper past that track, so a ring started in one step is over before the next.
 * belowO runs a block with SDK_INT forced below O and restores it afterwards.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.view.activity.MainActivity;
import com.mivilio.rider.view.fragment.OrderFragment;
import com.mivilio.rider.view.receiver.MyJPushMessageReceiver;
import com.mivilio.rider.view.receiver.MyReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/** The push jobs: the service's part is done here (broadcasts and callbacks), the app's part is checked. */
public class PushTest extends BackendTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit 4 makes a new instance per test, so this list and events start empty in every test.
     */
    private final List<MediaPlayer> rings = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();

    /** Listens on the app's EventBus as the tabs do. */
    public class Events {
        @Subscribe
        public void event(EventBusUtil.Message message) {
            events.add(message.getType());
        }
    }

    @Before
    public void ringAndEvents() {
        // MediaInfo(1000, 0) is a 1000 ms duration with no preparation delay, so a ring ends after
        // one second of main-looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> rings.add(player));
        EventBus.getDefault().register(new Events());
    }

    /** Lets a started ring play to its end, so the next push may ring again. */
    @After
    public void ringEnds() {
        // Two seconds covers the 1000 ms track set in ringAndEvents, so the player reaches END.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Sets only the title and content fields; the receivers' callbacks get nothing else.
     */
    private static NotificationMessage notification(String title, String content) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = title;
        message.notificationContent = content;
        return message;
    }

    /**
     * The intent carries just the action, the title and the alert text.
     */
    private static Intent broadcast(String action, String title, String content) {
        Intent intent = new Intent(action);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(JPushInterface.EXTRA_ALERT, content);
        return intent;
    }

    private Intent startedFromApp() {
        // Takes the intent off Robolectric's queue, so each call returns the next start and
        // returns null once none is left.
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * 25 is below O (26), so the receivers take their pre-O paths; the finally restores the real
     * value even if the block throws.
     */
    private static void belowO(Runnable r) {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            r.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static void assertOpensOrderTab(Intent intent, int flags) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("JPush", intent.getStringExtra("come_from"));
        // Masking checks that the expected flags are set and allows extra ones; for example,
        // expecting NEW_TASK|CLEAR_TOP fails on an intent that has NEW_TASK alone.
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void tapOpensOrderTabAndArrivalsCloseTogetherRingOnceAndReloadGrabList() throws Exception {
        signIn(RIDER_A);
        // Below O a tap starts the order tab with CLEAR_TOP; the default SDK in the next step
        // gives EXCLUDE_FROM_RECENTS instead.
        belowO(() -> new MyJPushMessageReceiver().onNotifyMessageOpened(app, notification("新订单", "有新订单")));
        assertOpensOrderTab(startedFromApp(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        new MyJPushMessageReceiver().onNotifyMessageOpened(app, notification("新订单", "有新订单"));
        Intent open = startedFromApp();
        assertOpensOrderTab(open, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        // MainActivity is built from the tap's intent, so its "come_from" extra is what selects
        // the order tab checked below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        OrderFragment orders = (OrderFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment).findFirst().get();
        RecyclerView list = main.findViewById(R.id.lv_data);
        await(() -> !orders.isHidden() && list.getAdapter().getItemCount() > 0);
        assertTrue(((RadioButton) main.findViewById(R.id.rbt_order)).isChecked());

        // A new order reaches the server, then its push arrives twice, each to a new receiver.
        int before = list.getAdapter().getItemCount();
        // The order list is changed under the server's monitor; the copy of order 3001 gets new
        // ids 3101 and a new serial, so the grab list should grow by exactly one item.
        synchronized (server) {
            JsonObject order = server.findBy("orders", "order_id", 3001).deepCopy();
            order.addProperty("order_id", 3101);
            order.addProperty("order_sn", "D202400003101");
            server.state().getAsJsonArray("orders").add(order);
        }
        // Two new receiver instances, one per arrival: the single ring and single 10003 event show
        // that closely spaced arrivals are merged beyond one receiver object.
        new MyJPushMessageReceiver().onNotifyMessageArrived(app, notification("新订单", "有新订单"));
        new MyJPushMessageReceiver().onNotifyMessageArrived(app, notification("新订单", "有新订单"));
        assertEquals(1, rings.size());
        assertTrue(rings.get(0).isPlaying());
        assertEquals(1, events.stream().filter(t -> t == 10003).count());
        await(() -> list.getAdapter().getItemCount() == before + 1);

        // Once the ring has ended, the next push rings again with a new player.
        ringEnds();
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(rings.get(0)).getState());
        new MyJPushMessageReceiver().onNotifyMessageArrived(app, notification("新订单", "有新订单"));
        assertEquals(2, rings.size());
        assertEquals(2, events.stream().filter(t -> t == 10003).count());
    }

    @Test
    public void resultsAndCustomMessageAreLoggedAndTheMessageHandedToTheOldReceiver() {
        MyJPushMessageReceiver receiver = new MyJPushMessageReceiver();
        JPushMessage result = new JPushMessage();
        result.alias = "1001";
        result.sequence = 1001;
        // The same JPushMessage goes to all four result callbacks; each log line is the callback
        // name, a space, then the message's toString.
        receiver.onTagOperatorResult(app, result);
        receiver.onCheckTagOperatorResult(app, result);
        receiver.onAliasOperatorResult(app, result);
        receiver.onMobileNumberOperatorResult(app, result);
        CustomMessage message = new CustomMessage();
        message.message = "区域调度通知";
        receiver.onMessage(app, message);
        // Runs what the receiver posted to the main looper, so the custom message has reached the
        // other receiver before the logs are read.
        ShadowLooper.idleMainLooper();

        List<String> logged = logs("极光推送");
        for (String name : new String[]{"onTagOperatorResult", "onCheckTagOperatorResult",
                "onAliasOperatorResult", "onMobileNumberOperatorResult"}) {
            assertTrue(name, logged.contains(name + " " + result));
        }
        assertTrue(logged.contains("onMessage " + message));
        assertTrue(logs("极光").contains("接受自定义消息:区域调度通知"));
        // Results and custom messages never create a ring player.
        assertTrue(rings.isEmpty());
    }

    @Test
    public void oldStyleNotificationRingsOnceAndNotifiesAndItsTapActsPerAndroidVersion() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both broadcasts are sent below O: no channel may be created, and notification 1 is
        // posted with the alert text.
        belowO(() -> {
            new MyReceiver().onReceive(app, broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "新订单", "有新订单"));
            new MyReceiver().onReceive(app, broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, "新订单", "有新订单"));
        });
        assertTrue(Shadows.shadowOf(manager).getNotificationChannels().isEmpty());
        Notification shown = Shadows.shadowOf(manager).getNotification(1);
        assertEquals("有新订单", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertOpensOrderTab(Shadows.shadowOf(shown.contentIntent).getSavedIntent(),
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Below O the tap also starts the order tab at once, besides the content intent of the
        // posted notification.
        assertOpensOrderTab(startedFromApp(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ringEnds();

        // From O on: two arrivals close together, each to a new receiver, ring once; a tap posts a notification.
        new MyReceiver().onReceive(app, broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "新订单", "第二单"));
        new MyReceiver().onReceive(app, broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "新订单", "第三单"));
        assertEquals(2, rings.size());
        assertEquals(2, events.stream().filter(t -> t == 10003).count());
        assertEquals("channel_1", Shadows.shadowOf(manager).getNotification(1).getChannelId());
        new MyReceiver().onReceive(app, broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, "新订单", "点开了"));
        // From O on a tap starts nothing; it re-posts notification 1, so the manager still holds a
        // single notification, now with the tap's text.
        assertNull(startedFromApp());
        shown = Shadows.shadowOf(manager).getNotification(1);
        assertEquals(1, Shadows.shadowOf(manager).size());
        assertEquals("点开了", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent replaces the extras of the one posted on arrival (FLAG_UPDATE_CURRENT), not its flags.
        assertOpensOrderTab(Shadows.shadowOf(shown.contentIntent).getSavedIntent(), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void mainStartsPushAndTheReceiverLogsTheRegistration() throws Exception {
        signIn(RIDER_B);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Idling lets the registration callback run; the log line must contain the same ID that
        // JPushInterface returns.
        assertTrue(logs("极光").contains("注册成功: " + JPushInterface.getRegistrationID(app)));
    }
}
