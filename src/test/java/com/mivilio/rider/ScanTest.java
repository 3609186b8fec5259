/*
 * Exercises scanning under Robolectric by feeding generated QR bitmaps straight to a
 * CaptureFragment's decode, bypassing the camera, then checking toasts, dialogs, started
 * activities and the orders kept by the test server. code renders text as a 300×300 code image.
 * page and codePageCapture reach the fragments inside NewCodeActivity, and resultText opens the
 * ScanResultActivity a scan started and reads its text. The phone-number tests search through the
 * second tab and lay out the result list at a fixed size, so that its first card exists as a child
 * view and can be clicked.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mivilio.rider.view.activity.NewCodeActivity;
import com.mivilio.rider.view.activity.OrderDetailsNewActivity;
import com.mivilio.rider.view.activity.QRScanActivity;
import com.mivilio.rider.view.activity.ScanResultActivity;
import com.mivilio.rider.view.fragment.CodeOrderFragment;
import com.mivilio.rider.view.fragment.PhoneOrderFragment;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Scanning: order codes, other codes, scan-code orders into lockers, phone-number orders. */
public class ScanTest extends BackendTest {

    /**
     * An order code is this prefix followed by the order id, for example the prefix then 3001.
     */
    private static final String ORDER_CODE = "mivilio_seller_cc_orderId=";

    private static Bitmap code(String text) {
        return CodeUtils.createImage(text, 300, 300, null);
    }

    /**
     * Returns the first attached fragment of the given type; the AssertionError carries the type's
     * simple name, so a missing page names itself in the failure.
     */
    private static Fragment page(NewCodeActivity activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /**
     * The capture fragment is a child of the code-order page, held in fl_my_container, not a
     * direct fragment of the activity.
     */
    private static CaptureFragment codePageCapture(NewCodeActivity activity) {
        return (CaptureFragment) page(activity, CodeOrderFragment.class).getChildFragmentManager()
                .findFragmentById(R.id.fl_my_container);
    }

    private static String resultText(android.app.Activity from) {
        // Consumes the next started activity, fails unless it is ScanResultActivity, and builds
        // that activity from the same intent so it shows what the scan passed on.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        return ((TextView) result.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void scanningAnOrderCodeHandsTheOrderOver() throws Exception {
        signIn(RIDER_A);
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class).setup().get();
        // bt_open is clicked before the capture fragment is looked up in fl_my_container.
        click(scan.findViewById(R.id.bt_open));
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        capture.decode(code(ORDER_CODE + 3001));
        await(() -> "交接成功".equals(toast()));
        // A handed-over order ends with ps_id 1001 on the server.
        assertEquals(1001, server.findBy("orders", "order_id", 3001).get("ps_id").getAsInt());
    }

    @Test
    public void otherCodesEmptyCodesAndPicturesWithoutCodeOnTheScanScreen() throws Exception {
        signIn(RIDER_A);
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class).setup().get();
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        capture.decode(code("https://example.com/shop/7"));
        assertEquals("https://example.com/shop/7", resultText(scan));
        // An order code whose id is no number is a failed scan, and no loading dialog stays.
        capture.decode(code(ORDER_CODE + "3001a"));
        assertEquals("扫描失败请重试", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A camera can read a code that holds no text; no picture made here holds one.
        java.lang.reflect.Field callback = QRScanActivity.class.getDeclaredField("analyzeCallback");
        callback.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) callback.get(scan)).onAnalyzeSuccess(null, "");
        assertEquals("什么内容都没有", resultText(scan));
        // A plain white bitmap contains no code, so decoding it fails with the same toast as the
        // bad id.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        capture.decode(blank);
        assertEquals("扫描失败请重试", toast());
    }

    @Test
    public void scanCodeOrderGoesIntoAFreeGridOfTheChosenSizeOrIsRefused() throws Exception {
        signIn(RIDER_A);
        NewCodeActivity activity = Robolectric.buildActivity(NewCodeActivity.class).setup().get();
        // rb_code3 selects the grid size; order 3001 is then stored with grid_sn 4, and the dialog
        // shows the locker and grid.
        click(activity.findViewById(R.id.rb_code3));
        CaptureFragment capture = codePageCapture(activity);
        capture.decode(code(ORDER_CODE + 3001));
        await(() -> "操作成功".equals(toast()));
        Dialog grid = ShadowDialog.getLatestDialog();
        assertEquals("东区1号外卖柜-4格位", ((TextView) grid.findViewById(R.id.tv_content)).getText().toString());
        JsonObject stored = server.findBy("orders", "order_id", 3001).getAsJsonObject("buffet_order");
        assertEquals(4, stored.get("grid_sn").getAsInt());
        click(grid.findViewById(R.id.tv_sure));

        // The only big grid is taken now; the small one left is still free.
        capture.decode(code(ORDER_CODE + 3002));
        await(() -> "该类型格口已满，请选择其他格口".equals(toast()));
        assertTrue(server.findBy("orders", "order_id", 3002).get("buffet_order").isJsonNull());
        click(activity.findViewById(R.id.rb_code1));
        capture.decode(code(ORDER_CODE + 3002));
        await(() -> "操作成功".equals(toast()));
        assertEquals("东区1号外卖柜-2格位", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Selecting tab 1 must move the underline image from the first tab's custom view to the
     * second's before the search runs.
     */
    private PhoneOrderFragment search(NewCodeActivity activity, String mobile) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.iv_item_tab_line).getVisibility());
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.iv_item_tab_line).getVisibility());
        PhoneOrderFragment phone = (PhoneOrderFragment) page(activity, PhoneOrderFragment.class);
        ((EditText) phone.getView().findViewById(R.id.edit_search)).setText(mobile);
        click(phone.getView().findViewById(R.id.tv_search));
        RecyclerView list = phone.getView().findViewById(R.id.rv_data);
        // Waits for exactly one matching order.
        await(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates child views only after measure and layout; without this, card
        // would find no child at 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return phone;
    }

    private static View card(PhoneOrderFragment phone) {
        // Reads the first laid-out child, so search must have run first.
        return ((RecyclerView) phone.getView().findViewById(R.id.rv_data)).getChildAt(0);
    }

    private static String callDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Joins the latest dialog's title and content with one space, for example the customer
        // prompt followed by 13700009004.
        return ((TextView) d.findViewById(R.id.tv_title)).getText() + " " + ((TextView) d.findViewById(R.id.tv_content)).getText();
    }

    @Test
    public void phoneNumberOrdersOpenCallAndDeliverLikeTheOrderTab() throws Exception {
        signIn(RIDER_A);
        // CALL_PHONE is granted up front for the call icons clicked later.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        NewCodeActivity activity = Robolectric.buildActivity(NewCodeActivity.class).setup().get();
        PhoneOrderFragment phone = search(activity, "13700009004");
        assertEquals("李同学", ((TextView) card(phone).findViewById(R.id.tv_customer_name)).getText().toString());

        click(card(phone).findViewById(R.id.tv_order_details));
        Intent details = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the order id 3004 under "data_key1".
        assertEquals(3004, details.getIntExtra("data_key1", 0));
        click(card(phone).findViewById(R.id.img_call_to_customer));
        assertEquals("是否拨打顾客电话 13700009004", callDialog());
        click(card(phone).findViewById(R.id.img_call_to_store));
        assertEquals("是否拨打商家电话 13900000202", callDialog());

        // No locker for this order: a plain confirmation, then the delivery.
        click(card(phone).findViewById(R.id.bt_phone_order));
        // The latest dialog may not have tv_title yet, so the null check comes before the title is
        // read.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && "是否确认送达".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        await(() -> "操作成功".equals(toast()));
        // After the confirmation the server's shipping_status for order 3004 is 3.
        assertEquals(3, server.findBy("orders", "order_id", 3004).get("shipping_status").getAsInt());
    }

    @Test
    public void storeIconOfARelayOrderWithoutItsFirstRiderCallsTheStore() throws Exception {
        // A finished relay order whose first rider is no longer on record: the reply has no ps_info.
        JsonObject order = server.findBy("orders", "order_id", 3005);
        order.addProperty("is_relay", true);
        order.addProperty("ps_id", 1009);
        signIn(RIDER_B);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        NewCodeActivity activity = Robolectric.buildActivity(NewCodeActivity.class).setup().get();
        PhoneOrderFragment phone = search(activity, "13700009005");
        assertEquals("一食堂快餐", ((TextView) card(phone).findViewById(R.id.tv_store_name)).getText().toString());
        click(card(phone).findViewById(R.id.img_call_to_store));
        // Despite the missing ps_info, the store icon still offers the store's number.
        assertEquals("是否拨打商家电话 13900000201", callDialog());
    }
}
