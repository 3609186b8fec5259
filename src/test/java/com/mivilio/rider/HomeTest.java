/*
 * Tests the home tab of MainActivity from start to finish. Each test signs a rider in, builds
 * MainActivity, finds HomeFragment's view and waits for the dashboard data. It then taps rows,
 * switches and dialogs, and checks the views, the stored preferences, EventBus traffic, started
 * intents and the StubServer's JSON. Views are looked up inside the home fragment's view only.
 * Screens the tab starts are only recorded by Robolectric. Their results are handed back with
 * receiveResult to check the reload that follows.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.stub.StubServer;
import com.mivilio.rider.view.activity.*;
import com.mivilio.rider.view.fragment.HomeFragment;
import com.sunsky.marqueeview.MarqueeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home tab inside MainActivity: dashboard, duty, check-in, avatar, switches, auto dispatch, rows, log out. */
public class HomeTest extends BackendTest {

    /**
     * Both are set by start() and used by every view lookup.
     */
    private MainActivity main;
    private View home;

    /**
     * Records the type of every EventBusUtil.Message posted on the default bus while registered.
     * Tests register it after open(), so events sent while the tab loaded are not counted.
     */
    public static class Heard {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventBusUtil.Message<?> message) {
            types.add(message.getType());
        }
    }

    /** Opens MainActivity for the rider (the home tab shows first) and lets the home data arrive. */
    private void open(String mobile) throws Exception {
        // The account is stored before the activity exists, so its first requests carry this
        // rider's token.
        signIn(mobile);
        start();
        // The rider name is filled from the first home reply; settle then lets the other home
        // requests finish.
        await(() -> !text(R.id.tv_rider_name).isEmpty());
        settle();
    }

    private void start() {
        // setup() takes the activity through create, start and resume. findFirst().get() throws if
        // no HomeFragment is attached.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Result order follows the ids given; GONE and INVISIBLE both count as false.
     */
    private boolean[] shown(int... ids) {
        boolean[] out = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            out[i] = view(ids[i]).getVisibility() == View.VISIBLE;
        }
        return out;
    }

    /**
     * Entries the server's data turns on or off: rider A is expected to see all seven, the third
     * rider none.
     */
    private static final int[] ENTRIES = {R.id.rl_invite, R.id.tv_bind_lz, R.id.tv_zb_set, R.id.tv_rider_list,
            R.id.tv_code_order, R.id.rl_auto_order, R.id.rl_sign};

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks one start. A tap
     * that starts nothing fails with a NullPointerException.
     */
    private Intent tapOpens(int id, Class<?> screen) {
        click(view(id));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A start for a result is recorded in both queues. The for-result one must hold the very same
     * Intent object that tapOpens popped, which proves it was started for a result.
     */
    private Intent tapOpensForResult(int id, Class<?> screen) {
        Intent next = tapOpens(id, screen);
        assertEquals(next, Shadows.shadowOf(main).getNextStartedActivityForResult().intent);
        return next;
    }

    private static void grant(String... permissions) {
        // Granted on the application's shadow, so permission checks made through the activity see
        // the grant too.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static boolean isChecked(RecyclerView list, int row) {
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // is not scrolled.
        return ((CheckBox) list.getChildAt(row).findViewById(R.id.item_cb_auto_order_status)).isChecked();
    }

    @Test
    public void dashboardShowsRiderServerDataAndEntriesAndReloadsOnPullAndEvent() throws Exception {
        open(RIDER_A);
        // The auto dispatch status and the check-in time come from later requests than the rider
        // name, so they are awaited separately.
        await(() -> "已开启".equals(text(R.id.tv_auto_order_status)) && "10:30-11:00".equals(text(R.id.tv_sign_time)));
        // The six texts are joined with spaces so a single assertion reports them all at once.
        assertEquals("张三 A端 ¥128.50 已认证 接单中 值班打卡", String.join(" ", text(R.id.tv_rider_name),
                text(R.id.tv_rider_type), text(R.id.tv_my_balance), text(R.id.tv_my_face), text(R.id.tv_work_status), text(R.id.tv_sign)));
        // 3005 and 3009 delivered (this month unless it began within the last 80 minutes): 35 and 20 minutes, 3009 on time.
        String month = new SimpleDateFormat("yyyy-MM").format(System.currentTimeMillis());
        // The server dates the delivered orders from the current time. Each of the two counts as
        // this month only when its confirm_time starts with the current "yyyy-MM" in the default
        // time zone, so the expected count is 0, 1 or 2.
        int thisMonth = 0;
        for (int id : new int[]{3005, 3009}) {
            thisMonth += server.findBy("orders", "order_id", id).get("confirm_time").getAsString().startsWith(month) ? 1 : 0;
        }
        assertEquals(thisMonth + " 27 50%", text(R.id.tv_today_order_count) + " " + text(R.id.tv_average_use_time)
                + " " + text(R.id.tv_accuracy_rate));
        // With rider A every entry in ENTRIES must be visible.
        assertArrayEquals(new boolean[]{true, true, true, true, true, true, true}, shown(ENTRIES));
        assertEquals("配送费账户", text(R.id.tv_bind_lz));
        assertTrue(PreferencesHelper.getInstance().getSet());

        MarqueeView marquee = (MarqueeView) view(R.id.marqueeView);
        // One child per notice the server returns for this rider's area.
        assertEquals(2, marquee.getChildCount());
        // The marquee goes on to the second notice, which the rider taps. A flipper runs only in a
        // shown window, which Robolectric's window manager never reports: the marquee is told.
        marquee.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Three seconds of looper time give the flipper time to move on to the second child.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(marquee.getChildAt(1), marquee.getCurrentView());
        click(marquee.getCurrentView().findViewById(R.id.tv_news_content));
        Intent notice = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebContentActivity.class.getName(), notice.getComponent().getClassName());
        // The notice link is built on the server's address with the notice's id.
        assertEquals(server.url() + "mobile/notice/2", notice.getStringExtra("url"));

        // The balance is changed only on the server; the pull to refresh must fetch it again for
        // the new value to show.
        server.rider(RIDER_A).addProperty("rider_money", "135.00");
        drag(view(R.id.refresh), false);
        await(() -> "¥135.00".equals(text(R.id.tv_my_balance)));
        // A third notice is added on the server; event 10002 must make the tab reload the notices,
        // raising the marquee to three children.
        server.state().getAsJsonArray("notices").add(JsonParser.parseString("{area_id:1,title:'新公告',jump_url:''}"));
        new EventBusUtil<>().post(10002, true);
        await(() -> marquee.getChildCount() == 3);
    }

    @Test
    public void dashboardHidesWhatTheServerDoesNotOffer() throws Exception {
        open("13800000003");
        assertEquals("王五", text(R.id.tv_rider_name));
        // A fresh boolean array is all false: none of the entries may be visible.
        assertArrayEquals(new boolean[ENTRIES.length], shown(ENTRIES));
        // The setting stored during loading is false for this rider.
        assertFalse(PreferencesHelper.getInstance().getSet());
    }

    @Test
    public void dutySwitchChangesWorkStatusPushAndTellsTheOrderTab() throws Exception {
        open(RIDER_A);
        // Registered after loading, so only events caused by the taps below are heard.
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        click(view(R.id.cb_work_state));
        await(() -> "休息中".equals(text(R.id.tv_work_status)));
        assertEquals("关闭成功", toast());
        // The app changes the rider's work_status on the server, not only the label.
        assertEquals(0, server.rider(RIDER_A).get("work_status").getAsInt());
        // Event 10001 is how the order tab hears of the change.
        assertTrue(heard.types.contains(10001));

        click(view(R.id.cb_work_state));
        await(() -> "接单中".equals(text(R.id.tv_work_status)));
        assertEquals("开启成功", toast());
        assertEquals(1, server.rider(RIDER_A).get("work_status").getAsInt());
    }

    @Test
    public void checkInIsRecordedOnceAndTheRowShowsIt() throws Exception {
        signIn(RIDER_A);
        // Tapped before the home data has arrived: the server holds every reply until the tap is made.
        synchronized (server) {
            start();
            click(view(R.id.rl_sign));
        }
        await(() -> "已打卡".equals(text(R.id.tv_sign)));
        // Shape only, such as 9:00-10:30, because the range depends on the current time.
        assertTrue(text(R.id.tv_sign_time).matches("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}"));
        JsonArray checkIns = server.state().getAsJsonObject("home").getAsJsonArray("check_ins");
        // Exactly one check-in, though the tap came before the home data loaded.
        assertEquals(1, checkIns.size());
        click(view(R.id.rl_sign));
        // The second tap is refused by the app itself. settle then gives any stray request time to
        // arrive, and the list must still hold one entry.
        assertEquals("您已经打过卡了", toast());
        settle();
        assertEquals(1, checkIns.size());
    }

    @Test
    public void secondCheckInTheSameDayIsRefusedByTheServer() throws Exception {
        open(RIDER_A);
        // Checked in from another phone after this tab loaded.
        JsonArray checkIns = server.state().getAsJsonObject("home").getAsJsonArray("check_ins");
        // Recorded for user 1001 at the current time, so the server counts it as today's; the tab,
        // loaded earlier, still offers the check-in.
        checkIns.add(JsonParser.parseString("{user_id:1001,created_at:'" + StubServer.time(System.currentTimeMillis()) + "'}"));
        click(view(R.id.rl_sign));
        await(() -> "今天已经打过卡了".equals(toast()));
        // The refused request adds nothing: only the entry added above remains.
        assertEquals(1, checkIns.size());
    }

    @Test
    public void avatarNeedsStorageThenIsPickedUploadedAndSaved() throws Exception {
        open(RIDER_A);
        // With storage not granted, the first tap asks for permissions instead of opening the
        // picker.
        click(view(R.id.img_head));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        // Both permissions are denied, in the order they were requested.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        await(() -> "请允许存储权限".equals(toast()));
        // Robolectric records the permission request itself as a start for a result with this
        // action; it is popped here.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                Shadows.shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // Nothing else was started: after the denial the picker did not open.
        assertNull(Shadows.shadowOf(main).getNextStartedActivityForResult());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 40x40 PNG in the cache directory, so the upload sends actual bytes that can be
        // compared afterwards.
        File file = new File(main.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(view(R.id.img_head));
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(main).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getAbsolutePath());
        // Hands the picker's result back as PictureSelector itself would, with the file's path as
        // the chosen image.
        Shadows.shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        await(() -> !server.rider(RIDER_A).get("headimgurl").getAsString().isEmpty());
        String path = server.rider(RIDER_A).get("headimgurl").getAsString();
        // The bytes the server stored under the new path equal the file that was picked.
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.file(path));
        // The stored user info catches up only after the upload reply, hence a second await.
        await(() -> path.equals(PreferencesHelper.getInstance().getUserInfo().getHeadimgurl()));
    }

    @Test
    public void switchesAreStoredAndToldToTheOrderTab() throws Exception {
        open(RIDER_A);
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        click(view(R.id.cb_refresh_state));
        click(view(R.id.cb_refresh_juhe));
        assertTrue(PreferencesHelper.getInstance().isAutoRefresh());
        assertTrue(PreferencesHelper.getInstance().isJuhe());
        // Both switches on: the preferences and both labels agree.
        assertEquals("已开启 已开启", text(R.id.tv_refresh_status) + " " + text(R.id.tv_refresh_juhe));
        click(view(R.id.cb_refresh_state));
        assertFalse(PreferencesHelper.getInstance().isAutoRefresh());
        assertEquals("已关闭", text(R.id.tv_refresh_status));
        // One event per toggle, in tap order: 10004 for the refresh switch and 10005 for the other
        // one.
        assertEquals(Arrays.asList(10004, 10005, 10004), heard.types);
    }

    @Test
    public void autoDispatchSettingsShowSaveAndReloadTheStatus() throws Exception {
        open(RIDER_A);
        Intent asked = tapOpensForResult(R.id.rl_auto_order, AutoOrderActivity.class);
        // The settings screen is built from the exact intent the home tab sent.
        AutoOrderActivity page = Robolectric.buildActivity(AutoOrderActivity.class, asked).setup().get();
        RecyclerView shops = page.findViewById(R.id.rv_shop);
        RecyclerView dorms = page.findViewById(R.id.rv_dorm);
        // Rows come from a reply, so the wait is for two shop rows and three dorm rows.
        await(() -> shops.getChildCount() == 2 && dorms.getChildCount() == 3);
        CheckBox dispatch = page.findViewById(R.id.cb_auto_dispatch);
        assertTrue(dispatch.isChecked());
        assertArrayEquals(new boolean[]{true, false, true, false, true}, new boolean[]{isChecked(shops, 0),
                isChecked(shops, 1), isChecked(dorms, 0), isChecked(dorms, 1), isChecked(dorms, 2)});

        // Row 0's holder shown again for row 1, as scrolling does, leaves row 0's choice alone.
        RecyclerView.ViewHolder first = shops.getChildViewHolder(shops.getChildAt(0));
        // Binding row 1's data to row 0's holder and then binding row 0 again must keep row 0's
        // state. The save below still lists the first shop.
        shops.getAdapter().bindViewHolder(first, 1);
        shops.getAdapter().bindViewHolder(first, 0);
        ((CheckBox) shops.getChildAt(1).findViewById(R.id.item_cb_auto_order_status)).setChecked(true);
        ((CheckBox) dorms.getChildAt(2).findViewById(R.id.item_cb_auto_order_status)).setChecked(false);
        // Turning dispatch off together with the list changes shows that all three parts are
        // saved.
        dispatch.setChecked(false);
        click(page.findViewById(R.id.bt_save));
        await(page::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject saved = server.state().getAsJsonObject("home").getAsJsonArray("auto_dispatch").get(0).getAsJsonObject();
        // Dispatch is off, both shops are chosen and only the first dorm remains.
        assertEquals("0 [201,202] [11]", saved.get("auto_dispatch") + " " + saved.get("shop_ids") + " " + saved.get("dorm_ids"));

        // The result handed to the home tab makes it fetch the status again, which now reads as
        // not on.
        Shadows.shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
        await(() -> "未开启".equals(text(R.id.tv_auto_order_status)));
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        open(RIDER_A);
        // Granted up front, so screens that need these permissions open directly instead of
        // asking.
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Class<?>[] screens = {MyWalletActivity.class, QRScanActivity.class, NewCodeActivity.class,
                DeliveryStatisticsActivity.class, HistoryOrderActivity.class, ComplaintsActivity.class, ShareWebActivity.class};
        int[] rows = {R.id.rl_my_wallet, R.id.rl_scan_code, R.id.tv_code_order, R.id.tv_send_statistics,
                R.id.tv_history_order, R.id.tv_complaints, R.id.rl_invite};
        // Each row is paired by index with the screen it must open.
        for (int i = 0; i < rows.length; i++) {
            tapOpens(rows[i], screens[i]);
        }
        // Both URLs carry rider A's area id 1 and user id 1001 taken from the server's data.
        assertEquals(BaseApi.getBaseImageUrl() + "mobile/index/ranking/area_id/1/type/0.html",
                tapOpens(R.id.tv_rider_list, RiderListActivity.class).getStringExtra("url"));
        assertEquals(BaseApi.getBaseImageUrl() + "mobile/ClockIn/index?user_id=1001",
                tapOpens(R.id.tv_zb_set, WebContentActivity.class).getStringExtra("url"));
        Intent fee = tapOpens(R.id.tv_bind_lz, SimpleWebViewActivity.class);
        assertEquals("配送费账户 " + server.url() + "mobile/fee_account/index", fee.getStringExtra("title") + " " + fee.getStringExtra("url"));
        // Certified: the face row opens nothing.
        click(view(R.id.rl_my_face));
        // Rider A is certified, so the face row starts nothing.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        Intent bind = tapOpensForResult(R.id.tv_bind_zfb, BindAccountActivity.class);
        server.rider(RIDER_A).addProperty("rider_money", "99.00");
        // The balance is changed on the server first; the result from the binding screen must
        // trigger a reload that shows it.
        Shadows.shadowOf(main).receiveResult(bind, Activity.RESULT_OK, null);
        await(() -> "¥99.00".equals(text(R.id.tv_my_balance)));
    }

    @Test
    public void faceCertificationOpensWhileNotCertifiedAndReloadsAfter() throws Exception {
        open(RIDER_B);
        // Rider B has no certification on record, so the label is empty.
        assertEquals("", text(R.id.tv_my_face));
        Intent asked = tapOpensForResult(R.id.rl_my_face, CertificationActivity.class);
        // Certification is added on the server before the result arrives, so the reload shows the
        // certified label.
        server.rider(RIDER_B).add("userauth", JsonParser.parseString("{name:'李四',number:'110101199505051234'}"));
        Shadows.shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
        await(() -> "已认证".equals(text(R.id.tv_my_face)));
    }

    @Test
    public void exitRowAsksAndLogsOutClearingThePushId() throws Exception {
        open(RIDER_A);
        // The app sends a push id after loading; the wait ensures there is one for the logout to
        // clear.
        await(() -> !server.rider(RIDER_A).get("push_id").getAsString().isEmpty());
        click(view(R.id.tv_exit));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出程序", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_sure));
        assertNull(PreferencesHelper.getInstance().getAccountInfo());
        // Login is started from the application, so it is found on the application's shadow, not
        // the activity's.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // Clearing the push id reaches the server after the local logout, so it is awaited.
        await(() -> server.rider(RIDER_A).get("push_id").getAsString().isEmpty());
    }
}
