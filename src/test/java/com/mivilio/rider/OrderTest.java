/*
 * Drives the order tab of the main screen under Robolectric against the backend stub that
 * BackendTest provides. Each test edits the seeded orders in the server state, signs a rider in,
 * opens MainActivity on the order fragment, then clicks rows, tabs and dialogs and waits until the
 * rendered rows or the server records change. Rows are read back through their day-number views
 * after the RecyclerView is forced through a layout, so only laid-out holders count. Dialog
 * helpers always act on the most recently shown dialog, so each step has to wait for its dialog
 * before the next click.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.view.activity.MainActivity;
import com.mivilio.rider.view.activity.OrderDetailsNewActivity;
import com.mivilio.rider.view.fragment.OrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The order tab: lists, search and filters, grab, pick up, deliver (lockers), relay, calls, QR code and details. */
public class OrderTest extends BackendTest {

    /**
     * Set by open and replaced by each later call; assertDials reads started intents from
     * whichever activity open built last.
     */
    private MainActivity main;
    private OrderFragment orders;
    /**
     * Filled only after a test registers this object on the default EventBus, in posting order
     * with duplicates kept; tests check for a type with contains.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void event(EventBusUtil.Message message) {
        // Keeps only the message type, not its payload.
        events.add(message.getType());
    }

    private void open(String mobile) throws Exception {
        // Signing in comes first so the activity starts with this rider's session; calling open
        // again, as the call test does, switches rider and screen.
        signIn(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // get() throws if the activity has no OrderFragment, which fails the test at once.
        orders = (OrderFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment).findFirst().get();
        // The fragment is only shown once the order button in the bottom bar is clicked.
        click(main.findViewById(R.id.rbt_order));
    }

    private <T extends View> T view(int id) {
        // Searching inside the fragment's view keeps ids that dialogs also use, such as lv_data or
        // tv_order_number, pointing at the fragment's own views.
        return orders.getView().findViewById(id);
    }

    private void tab(int i) {
        ((TabLayout) view(R.id.tabLayout)).getTabAt(i).select();
    }

    private RecyclerView list() {
        RecyclerView rv = view(R.id.lv_data);
        // Width is exactly 1080 and the height spec 0 is UNSPECIFIED, so the list measures all of
        // its rows rather than one screen of them; rows() then sees all 30 rows in the paging
        // test.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // Laying out at the measured height creates a holder for every row, which row() and
        // findViewHolderForAdapterPosition depend on.
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** Day numbers of the rows (of a group's orders for groups). */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (TextView t : find(list(), TextView.class)) {
            // Plain rows and group rows keep their day number under different ids; taking both
            // gives a group's orders in row order.
            if (t.getId() == R.id.tv_order_number || t.getId() == R.id.tv_juhe_order_number) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private void awaitRows(String... dayNums) {
        // Compares the whole list in order, so with no arguments it waits for an empty list.
        await(() -> rows().equals(Arrays.asList(dayNums)));
    }

    private View row(int position, int id) {
        // Throws a NullPointerException if the position has no laid-out holder; list() lays the
        // rows out first to avoid that.
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Depth-first and parent before children, so index-based picks such as get(2) in pick depend
     * on this order.
     */
    private static <T extends View> List<T> find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static Dialog dialog() {
        // Null until the first dialog is shown, which is why several waits check it for null
        // before use.
        return ShadowDialog.getLatestDialog();
    }

    private static void sure() {
        click(dialog().findViewById(R.id.tv_sure));
    }

    /** Turns the latest picker's wheels to these positions and submits. */
    private static void pick(int... values) {
        View root = dialog().getWindow().getDecorView();
        // Wheels are set in tree order, so values[0] goes to the first wheel; passing fewer values
        // leaves the remaining wheels as they were.
        List<NumberPicker> wheels = find(root, NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        // The third TextView in tree order of the picker's window is taken as its submit button.
        click(find(root, TextView.class).get(2));
    }

    private static JsonObject order(int id) {
        // Returns the live object inside the server state, so addProperty on it changes what the
        // server answers from then on.
        return server.findBy("orders", "order_id", id);
    }

    private static int field(int id, String name) {
        return order(id).get(name).getAsInt();
    }

    private static void post(int event) {
        // Posts a message with this type and the payload true on the default bus, where the
        // screens under test receive it.
        EventBus.getDefault().post(new EventBusUtil.Message<>(event, true));
    }

    @Test
    public void tabsLoadTheirListsWithBadgesPageOnPullUpAndReloadOnNewOrder() throws Exception {
        // Thirty copies of order 3001 get ids 4000 to 4029 and day numbers x0 to x29; with the
        // three seeded grabbable orders that makes 33 rows.
        for (int i = 0; i < 30; i++) {
            JsonObject copy = order(3001).deepCopy();
            copy.addProperty("order_id", 4000 + i);
            copy.addProperty("day_num", "x" + i);
            server.state().getAsJsonArray("orders").add(copy);
        }
        open(RIDER_A);
        // The first page holds 30 of the 33 rows.
        await(() -> rows().size() == 30);
        // The rider scrolls the list, laid out at its own height again, to its end and pulls up.
        RecyclerView rv = view(R.id.lv_data);
        rv.requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Scrolls a screen height at a time until the list can scroll no further down; the pull-up
        // only loads more once the last row is in view.
        while (rv.canScrollVertically(1)) {
            rv.scrollBy(0, rv.getHeight());
        }
        drag(view(R.id.refreshLayout), true);
        // The pull-up appends the remaining 3 rows.
        await(() -> rows().size() == 33);
        // Gives the first copy to rider 1003 so it leaves this rider's grab list.
        order(4000).addProperty("ps_id", 1003);
        post(10003);
        // Back to 30 rows without x0 means event 10003 reloaded the first page instead of
        // appending to it.
        await(() -> rows().size() == 30 && !rows().contains("x0"));

        tab(1);
        awaitRows("9");
        tab(2);
        awaitRows("7", "5");
        TabLayout tabs = view(R.id.tabLayout);
        for (int i = 1; i <= 2; i++) {
            // Each tab badge shows its row count: 1 on tab 1 and 2 on tab 2, matching the rows
            // just awaited.
            assertEquals("" + i, text(tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_num)));
        }
        tab(3);
        awaitRows("3", "2");
        // The done rows reuse rows whose countdowns ran: a second later they still say done.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (int i = 0; i < 2; i++) {
            assertTrue(text(row(i, R.id.tv_time_view)).startsWith("已完成"));
            // Delivered by the platform (key -1): no delivery label.
            assertEquals(View.GONE, row(i, R.id.tv_expect_time).getVisibility());
        }
    }

    @Test
    public void offDutyShowsStartWorkWhichSwitchesHomeAndDutyEventShowsTheList() throws Exception {
        open(RIDER_B);
        // Rider B starts off duty, so the fragment shows the start-work panel instead of the list.
        View noWork = view(R.id.ll_noWork);
        await(() -> noWork.getVisibility() == View.VISIBLE);
        click(view(R.id.tv_start_work));
        // The start button switches the main screen away, which leaves the order fragment hidden.
        assertTrue(orders.isHidden());
        server.rider(RIDER_B).addProperty("work_status", 1);
        // Signing in again picks up the changed work status before event 10001 is posted.
        signIn(RIDER_B);
        post(10001);
        // Asserted right after the post with no wait, so the switch has to happen during the post
        // call itself.
        assertEquals(View.GONE, noWork.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void searchGroupModeKindAndDormFiltersReloadTheGrabList() throws Exception {
        open(RIDER_A);
        // Rider A's grab list holds day numbers 12, 13 and 15.
        awaitRows("12", "13", "15");
        click(view(R.id.ll_select_group));
        // The blank first group means all groups.
        assertEquals("", find(dialog().getWindow().getDecorView(), NumberPicker.class).get(0).getDisplayedValues()[0]);
        // Group wheel position 3 leaves only the order with day number 13; position 0, the blank
        // group, brings all three back.
        pick(3);
        awaitRows("13");
        click(view(R.id.ll_select_group));
        pick(0);
        awaitRows("12", "13", "15");
        click(view(R.id.ll_select_qc));
        // The second picker has two wheels: (1, 0) leaves 15, (0, 2) leaves 13, and (0, 0)
        // restores the full list.
        pick(1, 0);
        awaitRows("15");
        click(view(R.id.ll_select_qc));
        pick(0, 2);
        awaitRows("13");
        click(view(R.id.ll_select_qc));
        pick(0, 0);
        awaitRows("12", "13", "15");

        click(view(R.id.ll_select_dorm));
        // The dorm dialog loads its content asynchronously, so the wait is for the second radio
        // button, not just for a dialog.
        await(() -> dialog() != null && dialog().findViewById(R.id.rb_dorm2) != null);
        Dialog dorms = dialog();
        dorms.findViewById(R.id.rb_dorm2).performClick();
        RecyclerView grid = dorms.findViewById(R.id.recyclerView);
        // The grid in the dialog is not laid out on its own; measuring and laying it out creates
        // the first cell's holder to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        click(dorms.findViewById(R.id.tv_dorm_sure));
        awaitRows("13");
        // The dorm label shows the choice made: the second radio with the first grid cell.
        assertEquals("女-全部", text(view(R.id.tv_dorm_type)));

        EditText search = view(R.id.edit_search);
        search.setText("赵");
        // The keyboard search action and the search icon both start a search: the first term
        // matches no order, the second matches only 13.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows();
        search.setText("钱");
        click(view(R.id.img_search));
        awaitRows("13");
    }

    @Test
    public void grabMovesTheOrderToPickUpAndATakenOrderIsRefused() throws Exception {
        open(RIDER_A);
        awaitRows("12", "13", "15");
        // Order 3002, shown as 13, is taken by another rider before the grab, so the reload after
        // the grab leaves only 15.
        order(3002).addProperty("ps_id", 1003);
        // Row 0 is day number 12, order 3001.
        click(row(0, R.id.bt_button_content));
        await(() -> "抢单成功".equals(toast()));
        awaitRows("15");
        assertEquals(1001, field(3001, "ps_id"));
        tab(1);
        // The grabbed order now shows in pick-up, next to the seeded 9.
        awaitRows("12", "9");

        tab(0);
        awaitRows("15");
        // Order 3006, still on screen as 15, is taken by another rider, so the server refuses the
        // grab and the refusal toast is shown.
        order(3006).addProperty("ps_id", 1003);
        click(row(0, R.id.bt_button_content));
        await(() -> "该订单已被抢".equals(toast()));
    }

    @Test
    public void relaySecondPhaseIsGrabbedGivenBackAndHandedOver() throws Exception {
        // Order 3001 becomes a relay order already picked up by rider 1001, so rider B sees its
        // second phase in the grab list.
        JsonObject relay = order(3001);
        relay.addProperty("is_relay", true);
        relay.addProperty("ps_id", 1001);
        relay.addProperty("order_status", 1);
        server.rider(RIDER_B).addProperty("work_status", 1);
        open(RIDER_B);
        awaitRows("12", "13", "15");
        click(row(0, R.id.bt_button_content));
        // Grabbing the second phase writes rider B's id, 1002, into relay_id.
        await(() -> relay.get("relay_id").getAsInt() == 1002);
        tab(1);
        awaitRows("12");
        // Cancelling with confirmation gives the phase back: relay_id returns to 0 and the pick-up
        // tab empties.
        click(row(0, R.id.bt_cancel_order));
        sure();
        await(() -> relay.get("relay_id").getAsInt() == 0);
        awaitRows();

        tab(2);
        awaitRows("5");
        // Order 3007, shown as 5, waits for a handover, so its button offers handover before
        // delivery.
        assertEquals("确认交接", text(row(0, R.id.bt_button_content)));
        click(row(0, R.id.bt_button_content));
        sure();
        // After confirmation the order is marked connected and the same button switches to confirm
        // delivery.
        await(() -> order(3007).get("is_connect").getAsBoolean());
        await(() -> "确认送达".equals(text(row(0, R.id.bt_button_content))));
    }

    @Test
    public void pickUpOneOrderThenAllWithTheOneClickButton() throws Exception {
        open(RIDER_A);
        tab(1);
        awaitRows("9");
        click(row(0, R.id.bt_button_content));
        sure();
        // Picking up sets shipping_status to 1 and the order leaves the pick-up tab.
        await(() -> field(3003, "shipping_status") == 1);
        awaitRows();
        for (int id : new int[]{3001, 3006}) {
            // Orders 3001 and 3006 are handed to rider A in status 1, so after a pull-down refresh
            // they wait for pick-up.
            order(id).addProperty("ps_id", 1001);
            order(id).addProperty("order_status", 1);
        }
        drag(view(R.id.refreshLayout), false);
        awaitRows("12", "15");
        View all = view(R.id.tv_order_all);
        await(() -> all.getVisibility() == View.VISIBLE);
        assertEquals("一键", text(all));
        // tap, not click: the button reads raw touch events.
        tap(all);
        sure();
        // One confirmation picks up both orders at once.
        await(() -> field(3001, "shipping_status") == 1 && field(3006, "shipping_status") == 1);
        tab(2);
        awaitRows("12", "9", "7", "15", "5");
        // Clearing relay_id lets 3007 be delivered like the others.
        order(3007).addProperty("relay_id", 0);
        await(() -> all.getVisibility() == View.VISIBLE);
        // Registered before the tap so event 10002 from the delivery is caught.
        EventBus.getDefault().register(this);
        tap(all);
        sure();
        // Only 3004 and 3007 are checked for status 4.
        await(() -> field(3004, "order_status") == 4 && field(3007, "order_status") == 4);
        await(() -> events.contains(10002));
    }

    /** A finger down and up without moving: the one-click button takes it as a tap, not a drag. */
    private static void tap(View v) {
        // Down and up at the same point 50 ms apart make no movement, so the button sees a tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Waits for the confirmation dialog the tap opens, so callers can confirm right away.
        await(() -> dialog() != null && dialog().isShowing());
    }

    @Test
    public void deliverIntoALockerOrNotOrWithoutLockers() throws Exception {
        // release_buffet 1 offers lockers at delivery for 3004 and 3003; 3003 is also already
        // picked up, and 3007 has its relay cleared.
        order(3004).addProperty("release_buffet", 1);
        order(3003).addProperty("release_buffet", 1);
        order(3003).addProperty("shipping_status", 1);
        order(3007).addProperty("relay_id", 0);
        open(RIDER_A);
        EventBus.getDefault().register(this);
        tab(2);
        awaitRows("9", "7", "5");
        // Row 1 is 7, order 3004, which opens the locker list.
        click(row(1, R.id.bt_button_content));
        await(() -> dialog() != null && dialog().findViewById(R.id.lv_data) != null);
        ListView lockers = dialog().findViewById(R.id.lv_data);
        // Five choices; the first is a locker and the last delivers without one.
        assertEquals(5, lockers.getAdapter().getCount());
        lockers.getAdapter().getView(0, null, lockers).performClick();
        // Picking a locker delivers the order at once and the dialog then shows the locker and
        // compartment.
        await(() -> field(3004, "order_status") == 4);
        assertEquals("东区1号外卖柜-2格位", text(dialog().findViewById(R.id.tv_content)));
        // The stored locker order keeps the compartment shown, 2.
        assertEquals(2, order(3004).getAsJsonObject("buffet_order").get("grid_sn").getAsInt());
        await(() -> events.contains(10002));
        awaitRows("9", "5");

        click(row(0, R.id.bt_button_content));
        await(() -> dialog().findViewById(R.id.lv_data) != null && dialog().isShowing());
        ListView noLocker = dialog().findViewById(R.id.lv_data);
        // The last entry delivers 3003 without a locker, so no locker order is stored.
        noLocker.getAdapter().getView(noLocker.getAdapter().getCount() - 1, null, noLocker).performClick();
        await(() -> field(3003, "order_status") == 4);
        assertTrue(order(3003).get("buffet_order").isJsonNull());
        awaitRows("5");

        // 3007 has no locker offer, so only a plain confirmation dialog appears.
        click(row(0, R.id.bt_button_content));
        await(() -> dialog().findViewById(R.id.tv_sure) != null && dialog().isShowing());
        sure();
        await(() -> field(3007, "order_status") == 4);
        awaitRows();
    }

    @Test
    public void aggregatedGroupsAreGrabbedPickedUpAndDelivered() throws Exception {
        open(RIDER_A);
        awaitRows("12", "13", "15");
        // A saved group state of "1" plus event 10005 switch the grab list to groups: 12 and 15
        // become one group ahead of 13.
        PreferencesHelper.getInstance().saveJuheState("1");
        post(10005);
        awaitRows("12", "15", "13");
        // Grabbing group row 0 takes both of its orders, leaving 13.
        click(row(0, R.id.bt_juhe_button_content));
        await(() -> "抢单成功".equals(toast()));
        awaitRows("13");
        tab(1);
        awaitRows("12", "9", "15");
        // In pick-up the group row covers 12, 9 and 15; picking it up sets 3006 to picked up.
        click(row(0, R.id.bt_juhe_button_content));
        await(() -> field(3006, "shipping_status") == 1);
        tab(2);
        awaitRows("12", "9", "15", "7", "5");
        // Delivering the first group row finishes 3001, 3003 and 3006, leaving 7 and 5.
        click(row(0, R.id.bt_juhe_button_content));
        await(() -> field(3001, "order_status") == 4 && field(3003, "order_status") == 4
                && field(3006, "order_status") == 4);
        awaitRows("7", "5");
    }

    @Test
    public void callsDialTheShopTheCustomerAndTheOtherRider() throws Exception {
        // With CALL_PHONE granted, confirming a call starts ACTION_CALL directly.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        open(RIDER_A);
        tab(1);
        awaitRows("9");
        assertDials(R.id.img_call_to_store, "是否拨打商家电话", "13900000201");
        assertDials(R.id.img_call_to_customer, "是否拨打顾客电话", "13700009003");

        // Rider B's delivery row is the handover order, whose store icon calls the rider on the
        // other side instead of a shop.
        open(RIDER_B);
        tab(2);
        awaitRows("5");
        assertDials(R.id.img_call_to_store, "是否拨打A端电话", "13800000001");
    }

    private void assertDials(int icon, String title, String number) {
        // Always uses row 0 of the list shown.
        click(row(0, icon));
        await(() -> dialog() != null && title.equals(text(dialog().findViewById(R.id.tv_title))));
        assertEquals(number, text(dialog().findViewById(R.id.tv_content)));
        sure();
        // The dial intent is taken from the activity built by the last open.
        Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void orderQrCodeAndDetailsWhichReloadTheListOnReturn() throws Exception {
        order(3007).addProperty("relay_id", 0);
        open(RIDER_A);
        tab(2);
        awaitRows("7", "5");
        click(row(1, R.id.tv_order_code));
        // The code dialog shows the day number 5 of row 1, order 3007, and sets a drawable on its
        // image.
        assertEquals("5", text(dialog().findViewById(R.id.tv_order_number)));
        assertNotNull(((ImageView) dialog().findViewById(R.id.img_code)).getDrawable());

        click(row(1, R.id.tv_order_details));
        Intent details = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the order id under data_key1.
        assertEquals(3007, details.getIntExtra("data_key1", 0));
        order(3004).addProperty("order_status", 4);
        // 3004 is finished while the details are open; returning with RESULT_OK reloads the list,
        // so only 5 remains.
        Shadows.shadowOf(main).receiveResult(details, Activity.RESULT_OK, null);
        awaitRows("5");
    }
}
