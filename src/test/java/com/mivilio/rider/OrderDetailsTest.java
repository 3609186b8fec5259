/*
 * Tests OrderDetailsNewActivity against the StubServer's orders. Each test edits an order's JSON
 * where needed, signs in the rider whose view it wants, and opens the screen with the order id
 * under data_key1. It then waits until the order number shows. Actions go through the screen's
 * confirm dialogs. The checks cover the toast, whether the screen finishes with RESULT_OK, the
 * EventBus events and the order's fields on the server. Several screens may be opened in one test;
 * details always points at the latest, and the helpers read from it.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivilio.rider.mode.utils.BuffetBean;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.stub.StubServer;
import com.mivilio.rider.view.activity.OrderDetailsNewActivity;
import com.mivilio.rider.view.activity.PagerImageActivity;
import com.mivilio.rider.view.dialog.SelectBuffetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Order details: view an order and act on it, opened with the order id as the order tab opens it. */
public class OrderDetailsTest extends BackendTest {

    private OrderDetailsNewActivity details;
    /**
     * Filled through the method below only in tests that register this object on the default bus.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void event(EventBusUtil.Message message) {
        events.add(message.getType());
    }

    /**
     * Tests change an order's properties through this before opening the screen, and read its
     * fields back after an action.
     */
    private static JsonObject order(int id) {
        return server.findBy("orders", "order_id", id);
    }

    private void open(int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsNewActivity.class);
        intent.putExtra("data_key1", orderId);
        details = Robolectric.buildActivity(OrderDetailsNewActivity.class, intent).setup().get();
        // The order number is read from the server on each poll, so the wait ends only once the
        // screen shows this order.
        await(() -> text(R.id.tv_order_number).equals(order(orderId).get("order_sn").getAsString()));
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return details.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void tap(int id) {
        click(details.findViewById(id));
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void sure() {
        // Confirms whatever dialog is showing last.
        click(dialog().findViewById(R.id.tv_sure));
    }

    private void awaitClosedWithOk() {
        await(details::isFinishing);
        // Finishing alone is not enough: the result must be RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(details).getResultCode());
    }

    /** Lets the views' one-second tickers run (looper time) while the wall clock they read moves on. */
    private static void tickUntil(BooleanSupplier condition) throws InterruptedException {
        // Thirty-second cap. The condition is checked before each step, so one that already holds
        // returns at once.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(200);
        }
    }

    @Test
    public void viewShowsTheOrderAsItsStateSays() throws Exception {
        // A fixed creation time, so the shown text can be compared exactly.
        order(3004).addProperty("created_at", "2024-01-02 03:04:05");
        signIn(RIDER_A);
        open(3004);
        assertEquals("东区奶茶", text(R.id.tv_shop_name));
        assertEquals("李同学", text(R.id.tv_customer_name));
        assertEquals("放门口", text(R.id.tv_remark));
        assertEquals(1, ((ListView) details.findViewById(R.id.lv_goods)).getAdapter().getCount());
        assertEquals("2024-01-02 03:04:05", text(R.id.tv_order_create_time_t));
        assertEquals("¥4.50", text(R.id.tv_order_income));
        assertEquals("剩余", text(R.id.tv_order_time_type));
        // finish_time has the form "yyyy-MM-dd HH:mm:ss", so characters 11 to 16 are the hours and
        // minutes: "2024-01-02 03:04:05" gives "03:04".
        assertEquals(order(3004).get("finish_time").getAsString().substring(11, 16), text(R.id.tv_order_finish_time));
        assertEquals("确认送达", text(R.id.bt_state_content));
        assertTrue(shown(R.id.ll_order_ongoing) && shown(R.id.bt_state_content));
        // None of the relay, locker, pickup code, report, photo or completed blocks may show for
        // an order that is being delivered.
        assertFalse(shown(R.id.rl_ps_info) || shown(R.id.bt_buffet) || shown(R.id.ll_qc) || shown(R.id.tv_bb)
                || shown(R.id.rl_delivery_img) || shown(R.id.ll_complete_order_info));

        open(3005);
        assertEquals("配送完成", text(R.id.tv_order_time));
        assertEquals("准时送达", text(R.id.tv_order_time_type));
        assertEquals("张三", text(R.id.tv_full_time_rider_name));
        assertEquals("报备内容:已送到宿舍门口", text(R.id.tv_bb));
        assertTrue(shown(R.id.ll_complete_order_info) && shown(R.id.tv_bb));
        assertFalse(shown(R.id.ll_order_ongoing) || shown(R.id.bt_state_content));

        // The relay rider sees the A rider's block, the handover button, the cancel link and the second share.
        signIn(RIDER_B);
        open(3007);
        assertTrue(shown(R.id.rl_ps_info) && shown(R.id.tv_cancel_timer));
        assertEquals("A端", text(R.id.tv_rider_label));
        assertEquals("张三", text(R.id.tv_rider_name));
        assertEquals("送餐中", text(R.id.tv_rider_order_state));
        assertEquals("等待交接", text(R.id.tv_order_time));
        assertEquals("确认交接", text(R.id.bt_state_content));
        assertEquals("¥2.50", text(R.id.tv_order_income));
        assertEquals("第二段2.5元", text(R.id.tv_income_gs));
    }

    @Test
    public void countdownTurnsOverdueAndCancelLinkHidesWhenTheTwoMinutesEnd() throws Exception {
        signIn(RIDER_A);
        // Opened only to warm up; its screen is not checked.
        open(3005); // the first screen is slow to open, the next ones are not
        // Fifteen seconds before 3004's deadline (ensure + sell 10 + process 15) and before the cancel window closes.
        long now = System.currentTimeMillis();
        // The deadline is ensure_time plus 25 minutes, so an ensure_time 25 minutes less 15 s ago
        // puts it 15 s from now.
        order(3004).addProperty("ensure_time", StubServer.time(now - 25 * 60_000 + 15_000));
        // The cancel link lasts two minutes after rush_time; 105 s ago leaves 15 s.
        order(3003).addProperty("rush_time", StubServer.time(now - 105_000));
        open(3004);
        // Kept because details moves on to 3003 below, while this screen's ticker must keep
        // running.
        OrderDetailsNewActivity delivering = details;
        assertEquals("剩余", text(R.id.tv_order_time_type));
        open(3003);
        assertTrue(shown(R.id.tv_cancel_timer));
        // Both screens tick together: the 3004 screen must turn overdue and the 3003 screen must
        // hide its cancel link.
        tickUntil(() -> "订单超时".equals(((TextView) delivering.findViewById(R.id.tv_order_time_type)).getText().toString())
                && !shown(R.id.tv_cancel_timer));
        // The label is also put in the selected state once the order is overdue.
        assertTrue(delivering.findViewById(R.id.tv_order_time_type).isSelected());
    }

    @Test
    public void confirmPickupThenDeliveryClosesWithOkPostsTheEventAndShowsItLate() throws Exception {
        EventBus.getDefault().register(this);
        // Expected an hour ago, and the kitchen and delivery windows are over too.
        long now = System.currentTimeMillis();
        // All three times are long past, so after delivery the order counts as late.
        order(3003).addProperty("ensure_time", StubServer.time(now - 120 * 60_000));
        order(3003).addProperty("rush_time", StubServer.time(now - 120 * 60_000));
        order(3003).addProperty("finish_time", StubServer.time(now - 60 * 60_000));
        signIn(RIDER_A);
        open(3003);
        assertEquals("确认取餐", text(R.id.bt_state_content));
        tap(R.id.bt_state_content);
        assertEquals("是否确认取餐", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        sure();
        awaitClosedWithOk();
        assertEquals(1, order(3003).get("shipping_status").getAsInt());
        // Pickup posts no event.
        assertTrue(events.isEmpty());

        open(3003);
        assertEquals("确认送达", text(R.id.bt_state_content));
        tap(R.id.bt_state_content);
        sure();
        awaitClosedWithOk();
        assertEquals(4, order(3003).get("order_status").getAsInt());
        // Delivery posts event 10002 exactly once.
        assertEquals(Collections.singletonList(10002), events);
        open(3003);
        assertEquals("订单超时", text(R.id.tv_order_time_type));
    }

    @Test
    public void orderRiderCancelsWithinTwoMinutesAndTheOrderGoesBackToGrab() throws Exception {
        // 30 s after rush_time, well inside the two-minute cancel window.
        order(3003).addProperty("rush_time", StubServer.time(System.currentTimeMillis() - 30_000));
        signIn(RIDER_A);
        open(3003);
        assertTrue(text(R.id.tv_cancel_timer).startsWith("取消订单("));
        tap(R.id.tv_cancel_timer);
        sure();
        awaitClosedWithOk();
        // Both ps_id and order_status go back to 0, so the order can be grabbed again.
        assertEquals(0, order(3003).get("ps_id").getAsInt());
        assertEquals(0, order(3003).get("order_status").getAsInt());
    }

    @Test
    public void relayRiderCancelsThePhaseGrabsItAgainAndConfirmsTheHandover() throws Exception {
        signIn(RIDER_B);
        open(3007);
        tap(R.id.tv_cancel_timer);
        sure();
        awaitClosedWithOk();
        // Only the relay leg is released; relay_id drops to 0.
        assertEquals(0, order(3007).get("relay_id").getAsInt());

        open(3007);
        assertEquals("抢单", text(R.id.bt_state_content));
        // Grabbing needs no confirmation, so no sure() follows.
        tap(R.id.bt_state_content);
        awaitClosedWithOk();
        // Rider B, who grabbed the leg, is now the relay rider.
        assertEquals(1002, order(3007).get("relay_id").getAsInt());

        open(3007);
        tap(R.id.bt_state_content);
        sure();
        awaitClosedWithOk();
        // The handover confirmation sets is_connect on the order.
        assertTrue(order(3007).get("is_connect").getAsBoolean());
    }

    @Test
    public void actionTheServerRefusesShowsItsMessageAndKeepsTheScreen() throws Exception {
        signIn(RIDER_B);
        open(3007);
        // Kept open while rider A acts on another screen.
        OrderDetailsNewActivity relayRider = details;
        // The A rider confirms the handover first, on their own screen.
        signIn(RIDER_A);
        open(3007);
        tap(R.id.bt_state_content);
        sure();
        awaitClosedWithOk();

        // Signing in again makes the next request carry rider B's token.
        signIn(RIDER_B);
        // The old screen still offers the handover that rider A has just made.
        details = relayRider;
        tap(R.id.bt_state_content);
        sure();
        await(() -> "订单已交接".equals(toast()));
        settle();
        // After the refusal and settling, the screen must still be open.
        assertFalse(details.isFinishing());
    }

    @Test
    public void lockerButtonListsLockersOpensTheChosenOneAndOpensItAgain() throws Exception {
        // The order allows a locker, so the locker button shows.
        order(3004).addProperty("release_buffet", 1);
        signIn(RIDER_A);
        open(3004);
        assertEquals("投柜", text(R.id.bt_buffet));
        tap(R.id.bt_buffet);
        await(() -> dialog() instanceof SelectBuffetDialog);
        ListView lockers = dialog().findViewById(R.id.lv_data);
        ListAdapter rows = lockers.getAdapter();
        assertEquals("东区1号外卖柜 小格", ((BuffetBean) rows.getItem(0)).getName());
        // The list's last row is the choice not to use a locker.
        assertEquals("不投柜", ((BuffetBean) rows.getItem(rows.getCount() - 1)).getName());
        // The row view is built from the adapter and clicked directly; its own click listener
        // makes the choice.
        rows.getView(0, null, lockers).performClick();
        await(() -> shown(R.id.ll_qc));
        assertEquals("开柜成功", toast());
        assertEquals("东区1号外卖柜-2格位", text(R.id.tv_qc_address));
        // The pickup code shown is the one the server stored on the order's buffet_order.
        assertEquals(order(3004).getAsJsonObject("buffet_order").get("pickup_code").getAsString(), text(R.id.tv_qc_code));
        assertEquals("待取", text(R.id.tv_qc_status));
        assertEquals("重新开柜", text(R.id.bt_buffet));

        // Reset so the await below sees the second opening's toast, not the first one.
        ShadowToast.reset();
        tap(R.id.bt_buffet);
        await(() -> "开柜成功".equals(toast()));
        assertEquals("东区1号外卖柜-2格位", text(R.id.tv_qc_address));
    }

    @Test
    public void finishedRelayOrderWithoutItsFirstRiderShowsTheSecondLeg() throws Exception {
        // The first rider is no longer on record: the reply has no order_ps.
        JsonObject o = order(3005);
        // The relay leg belongs to rider B, and the first leg to rider 1009, whom the server does
        // not have.
        o.addProperty("is_relay", true);
        o.addProperty("ps_id", 1009);
        o.addProperty("relay_id", 1002);
        // The handover time is set equal to the delivery time.
        o.add("relay_time", o.get("confirm_time"));
        signIn(RIDER_B);
        open(3005);
        assertEquals("配送完成", text(R.id.tv_order_time));
        assertTrue(shown(R.id.ll_part_time));
        assertEquals("李四", text(R.id.tv_part_time_rider_name));
    }

    @Test
    public void reportTapOpensRemarkDialogAndTheTextIsSavedAndShown() throws Exception {
        signIn(RIDER_A);
        open(3004);
        View report = details.findViewById(R.id.tv_order_detail_bb);
        long t = SystemClock.uptimeMillis();
        // A drag of the button whose last move goes nowhere is still a drag and opens nothing.
        Dialog before = dialog();
        report.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        report.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 30, 10, 0));
        // A second move to the same point is still part of the drag.
        report.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 30, 10, 0));
        report.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 30, 10, 0));
        ShadowLooper.idleMainLooper();
        assertSame(before, dialog());
        // A tap (down and up without a move) on the draggable button.
        report.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        report.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Down and up at the same point count as a tap and open the report dialog.
        ShadowLooper.idleMainLooper();
        ((EditText) dialog().findViewById(R.id.edit_remark)).setText("顾客电话打不通");
        sure();
        // The report shows right after confirming, before the server's reply, which is awaited
        // next.
        assertTrue(shown(R.id.tv_bb));
        assertEquals("报备内容:顾客电话打不通", text(R.id.tv_bb));
        await(() -> "报备成功".equals(toast()));
        // The text is saved on the order's order_extend as report.
        assertEquals("顾客电话打不通", order(3004).getAsJsonObject("order_extend").get("report").getAsString());
    }

    @Test
    public void messageToTheCustomerIsSentOnTheImageHost() throws Exception {
        signIn(RIDER_A);
        open(3004);
        tap(R.id.img_weichat);
        ((EditText) dialog().findViewById(R.id.edit_content)).setText("您好，餐已放门口");
        sure();
        await(() -> "消息发送成功".equals(toast()));
        // The image host is the same server, so the message lands in its wechat_msgs list.
        JsonObject msg = server.state().getAsJsonArray("wechat_msgs").get(0).getAsJsonObject();
        // The message goes to the order's customer, user 9004.
        assertEquals(9004, msg.get("user_id").getAsInt());
        assertEquals("您好，餐已放门口", msg.get("content").getAsString());
    }

    private void call(int id, String title, String number) {
        tap(id);
        assertEquals(title, ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        sure();
        // With CALL_PHONE granted, confirming places the call directly with ACTION_CALL, not a
        // dialler.
        Intent dial = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; with nothing copied this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void callsCustomerRiderAndShopAndCopiesTheNumbers() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        signIn(RIDER_A);
        open(3007);
        call(R.id.img_call_to_customer, "是否拨打顾客电话", "13700009007");
        // The rider line on the relay order dials rider B's mobile.
        call(R.id.img_call_to_rider, "是否拨打B端配送电话", RIDER_B);
        call(R.id.img_call_to_shop, "是否拨打商家电话", "13900000202");
        tap(R.id.tv_copy_orderNumber);
        assertEquals("D202400003007", clipboard());
        tap(R.id.tv_copy_dayNumber);
        // The day number is copied as plain digits.
        assertEquals("5", clipboard());
        // Only the latest toast is checked, which comes from the last copy.
        assertEquals("复制成功", toast());
    }

    @Test
    public void deliveryPhotoTapOpensThePictureViewerAtThatPhoto() throws Exception {
        JsonArray photos = order(3005).getAsJsonObject("order_extend").getAsJsonArray("order_upload_image");
        // Two photo paths are added, so the photo block shows with a grid of two.
        photos.add("upload/3005-1.jpg");
        photos.add("upload/3005-2.jpg");
        signIn(RIDER_A);
        open(3005);
        assertTrue(shown(R.id.rl_delivery_img));
        GridView grid = details.findViewById(R.id.gv_data);
        assertEquals(2, grid.getAdapter().getCount());
        // A fresh view for position 1 is built from the adapter, and the photo inside it is
        // tapped.
        click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.img_photo));
        Intent viewer = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(PagerImageActivity.class.getName(), viewer.getComponent().getClassName());
        PagerImageActivity pager = Robolectric.buildActivity(PagerImageActivity.class, viewer).setup().get();
        // The viewer opens at the tapped photo, index 1, and the indicator counts from 1.
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
    }
}
