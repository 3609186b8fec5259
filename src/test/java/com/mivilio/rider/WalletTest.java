/*
 * Drives the rider wallet screen under Robolectric against the server of BackendTest. Each test
 * signs in a rider, opens MyWalletActivity, acts on its views or on the withdrawal dialog, and
 * then checks both the drawn text and the server state. The static helpers read a TextView by id
 * from a Dialog, an Activity or a View. They also build list rows straight from the adapter, fetch
 * the two record tabs by fragment index, and scroll a ListView to one end so a drag on the refresh
 * layout loads more or reloads. Paging is tested by seeding the server with one full page of 15
 * rows plus one.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.view.activity.MyWalletActivity;
import com.mivilio.rider.view.activity.ProblemActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The wallet jobs: balance, withdrawal (and its refusals), withdrawal and bill records, fee page. */
public class WalletTest extends BackendTest {

    /** Collects the EventBus message types posted while it is registered. */
    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void event(EventBusUtil.Message<?> message) {
            types.add(message.getType());
        }
    }

    /** Opens the wallet as HomeFragment does and waits for the balance of the user_info reply. */
    private static MyWalletActivity openWallet(String balance) {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // setup() brings the activity to resumed, but the balance arrives later from the server,
        // so callers must not act on the wallet before this wait ends.
        await(() -> balance.equals(text(wallet, R.id.tv_balance)));
        return wallet;
    }

    private static String text(Object parent, int id) {
        // Dialog and Activity are not Views, so each needs its own findViewById; anything else is
        // cast to View and throws ClassCastException if it is not one.
        View v = parent instanceof Dialog ? ((Dialog) parent).findViewById(id)
                : parent instanceof android.app.Activity ? ((android.app.Activity) parent).findViewById(id)
                : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static View row(ListView list, int position) {
        // A null convertView asks the adapter to build a new row for that position, so rows that
        // are off screen can be read as well.
        return list.getAdapter().getView(position, null, list);
    }

    private static Fragment tab(MyWalletActivity wallet, int index) {
        // Index follows the fragment manager's list order: the tests use 0 for the withdrawal
        // records and 1 for the bill tab.
        return wallet.getSupportFragmentManager().getFragments().get(index);
    }

    /** Scrolls the list to one end: 1 its end (where a pull up loads more), -1 its top. */
    private static void scroll(ListView list, int direction) {
        while (list.canScrollVertically(direction)) {
            // Each step moves one list height, and the loop ends only when the list cannot move
            // further that way, so it reaches the edge whatever the row count.
            list.scrollListBy(direction * list.getHeight());
        }
    }

    @Test
    public void withdrawalShowsFeeSendsCodeSubmitsAndReloads() throws Exception {
        signIn(RIDER_A);
        Events events = new Events();
        // Registered before the wallet opens so that the message posted after the withdrawal is
        // caught.
        EventBus.getDefault().register(events);
        MyWalletActivity wallet = openWallet("128.50");
        click(wallet.findViewById(R.id.bt_get_cash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("zhangsan@example.com", text(dialog, R.id.edit_account));
        ((EditText) dialog.findViewById(R.id.edit_money)).setText("50");
        // Typing 50 makes the dialog fetch the fee from the server, which answers 0.30 for this
        // amount.
        await(() -> "手续费：0.30元".equals(text(dialog, R.id.tv_withdrawal_fee)));

        click(dialog.findViewById(R.id.tv_click_code));
        await(() -> "发送成功，请注意查收".equals(toast()));
        ((EditText) dialog.findViewById(R.id.edit_new_code)).setText(server.lastCode(RIDER_A));
        // The code is the one the server sent to RIDER_A, so the submission passes the code check.
        click(dialog.findViewById(R.id.tv_sure));
        // A success closes the dialog and reloads the balance: 128.50 − 50 = 78.50, the full
        // amount leaving the balance with the fee inside it.
        await(() -> !dialog.isShowing() && "78.50".equals(text(wallet, R.id.tv_balance)));
        assertEquals("提交成功", toast());
        assertEquals("78.50", server.rider(RIDER_A).get("rider_money").getAsString());
        // The withdrawal must have posted a message of type 10002.
        assertTrue(events.types.contains(10002));
        ListView list = wallet.findViewById(R.id.lv_data);
        // One record was seeded, so the new withdrawal makes two, with the new one, still pending,
        // at row 0.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("提现中", text(row(list, 0), R.id.tv_state));
        // The amount received is the amount less the fee: 50 − 0.30 = 49.7.
        assertEquals("到账金额：¥49.7", text(row(list, 0), R.id.tv_get_cash_get));
        assertEquals("zhangsan@example.com", text(row(list, 0), R.id.tv_card_number));
    }

    @Test
    public void withdrawalRefusesEmptyAmountEmptyCodeBadPhoneWrongCodeAndAmountOverBalance() throws Exception {
        signIn(RIDER_A);
        MyWalletActivity wallet = openWallet("128.50");
        click(wallet.findViewById(R.id.bt_get_cash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText money = dialog.findViewById(R.id.edit_money);
        // With the amount box empty, the amount check fires before the code check.
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入大于0的提现金额", toast());
        // A lone point: the server refuses its fee, and the dialog refuses it too.
        money.setText(".");
        await(() -> "请输入正确的提现金额".equals(toast()));
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入大于0的提现金额", toast());
        money.setText("10");
        // A valid amount with no code stops at the next check.
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入验证码", toast());

        ((EditText) dialog.findViewById(R.id.edit_new_code)).setText("000000");
        // "000000" passes the local checks and is refused by the server.
        click(dialog.findViewById(R.id.tv_sure));
        await(() -> "验证码错误或已过期".equals(toast()));
        money.setText("200");
        // 200 is over the 128.50 balance, so the server refuses it; the dialog stays open and the
        // stored balance is unchanged.
        click(dialog.findViewById(R.id.tv_sure));
        await(() -> "提现金额不能大于账户余额".equals(toast()));
        assertTrue(dialog.isShowing());
        assertEquals("128.50", server.rider(RIDER_A).get("rider_money").getAsString());

        UserInfo user = PreferencesHelper.getInstance().getUserInfo();
        user.setMobile("1380000");
        PreferencesHelper.getInstance().saveUserInfo(user);
        // The shortened number saved in the stored user is what the send-code click reads, and the
        // dialog refuses it before any request.
        click(dialog.findViewById(R.id.tv_click_code));
        assertEquals("手机号错误", toast());
        // settle lets any pending request finish, so a null lastCode afterwards shows that no code
        // was sent.
        settle();
        assertNull(server.lastCode(RIDER_A));
    }

    @Test
    public void withdrawalRecordsShowStatusAndAmountsLoadMoreAndRefresh() throws Exception {
        JsonArray rows = server.state().getAsJsonArray("withdrawals");
        // Fifteen copies with status 2 plus the one seeded record make 16 rows: a first page of 15
        // and one more.
        for (int i = 0; i < 15; i++) {
            JsonObject w = rows.get(0).getAsJsonObject().deepCopy();
            w.addProperty("status", 2);
            rows.add(w);
        }
        signIn(RIDER_A);
        MyWalletActivity wallet = openWallet("128.50");
        ListView list = wallet.findViewById(R.id.lv_data);
        await(() -> list.getAdapter().getCount() == 15);
        // Row 0 is a copy, so status 2 is shown as a failed withdrawal.
        assertEquals("提现失败", text(row(list, 0), R.id.tv_state));

        scroll(list, 1);
        // Dragging at the end of the list (true) loads the next page, which holds the single
        // remaining row.
        drag(wallet.findViewById(R.id.refreshLayout), true);
        await(() -> list.getAdapter().getCount() == 16);
        // Row 15 is the seeded record, last in the list, with an amount of 50.0 and a fee of 0.3.
        View oldest = row(list, 15);
        assertEquals("提现成功", text(oldest, R.id.tv_state));
        assertEquals("提现金额：¥50.0", text(oldest, R.id.tv_cash_money));
        assertEquals("手续费：¥0.3", text(oldest, R.id.tv_get_cash_fee));

        scroll(list, -1);
        // Back at the top, dragging the other way (false) reloads the first page alone, so the
        // count drops back to 15.
        drag(wallet.findViewById(R.id.refreshLayout), false);
        await(() -> list.getAdapter().getCount() == 15);
    }

    @Test
    public void riderWithoutRecordsSeesTheEmptyViewOnBothTabs() throws Exception {
        signIn(RIDER_B);
        MyWalletActivity wallet = openWallet("0.00");
        // The loop checks both tabs after the transaction tab has been opened once.
        click(wallet.findViewById(R.id.rbt_transaction_record));
        for (int i = 0; i < 2; i++) {
            View tab = tab(wallet, i).getView();
            // An empty list is shown by hiding the refresh layout, while the adapter holds no
            // rows.
            await(() -> tab.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
            assertEquals(0, ((ListView) tab.findViewById(R.id.lv_data)).getAdapter().getCount());
        }
    }

    @Test
    public void transactionTabListsTheBillPagedAndTheRadioButtonsSwitchTabs() throws Exception {
        JsonArray bills = server.state().getAsJsonArray("bills");
        // Thirteen copies of the second bill bring the list to 16 rows, one past a first page of
        // 15.
        for (int i = 0; i < 13; i++) {
            bills.add(bills.get(1).deepCopy());
        }
        signIn(RIDER_A);
        MyWalletActivity wallet = openWallet("128.50");
        // Only the withdrawal tab shows at first; the radio buttons switch which fragment is
        // hidden.
        assertTrue(tab(wallet, 1).isHidden());
        click(wallet.findViewById(R.id.rbt_transaction_record));
        assertTrue(tab(wallet, 0).isHidden());
        assertFalse(tab(wallet, 1).isHidden());
        View page = tab(wallet, 1).getView();
        ListView list = page.findViewById(R.id.lv_data);
        await(() -> list.getAdapter().getCount() == 15);
        scroll(list, 1);
        drag(page.findViewById(R.id.refreshLayout), true);
        await(() -> list.getAdapter().getCount() == 16);
        View oldest = row(list, 15);
        assertEquals("提现至支付宝", text(oldest, R.id.tv_bill_desc));
        // The oldest bill row shows the 50.00 withdrawal as an outgoing amount with a minus sign.
        assertEquals("-50.00", text(oldest, R.id.tv_bill_money));

        click(wallet.findViewById(R.id.rbt_get_cash_record));
        assertFalse(tab(wallet, 0).isHidden());
        assertTrue(tab(wallet, 1).isHidden());
    }

    @Test
    public void feeLinkOpensTheFeePageServedByTheServer() throws Exception {
        signIn(RIDER_A);
        MyWalletActivity wallet = openWallet("128.50");
        click(wallet.findViewById(R.id.tv_poundage));
        // The click only starts an Intent, and the page is then built from that same Intent, so it
        // gets whatever the wallet put in it.
        Intent intent = Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(ProblemActivity.class.getName(), intent.getComponent().getClassName());
        ProblemActivity page = Robolectric.buildActivity(ProblemActivity.class, intent).setup().get();
        assertEquals("手续费", text(page, R.id.tv_base_title));
        // The shadow records the last URL handed to the WebView; no page is fetched.
        String url = Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
        assertEquals(BaseApi.SERVICE_CHARGE_URL, url);
    }
}
