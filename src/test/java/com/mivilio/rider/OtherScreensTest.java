/*
 * Drives the secondary screens against the backend stub: each test adjusts server state, signs
 * rider A in, builds the activity with Robolectric and checks shown text, adapter counts, started
 * intents and stored server records. Helpers move seeded delivered orders to the present or clone
 * them at chosen dates so totals and paging have known inputs, pull refresh layouts after
 * scrolling their content to an end, answer the photo picker with temporary files, and open web
 * screens with the exact intent their caller started. Web tests compare loaded URLs and ask the
 * WebViewClient whether a link stays inside.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.mode.bean.UserBean;
import com.mivilio.rider.mode.utils.H5FaceWebChromeClient;
import com.mivilio.rider.stub.StubServer;
import com.mivilio.rider.view.activity.ComplaintsActivity;
import com.mivilio.rider.view.activity.DeliveryStatisticsActivity;
import com.mivilio.rider.view.activity.HistoryOrderActivity;
import com.mivilio.rider.view.activity.OrderDetailsNewActivity;
import com.mivilio.rider.view.activity.RedPacketActivity;
import com.mivilio.rider.view.activity.RiderListActivity;
import com.mivilio.rider.view.activity.ShareWebActivity;
import com.mivilio.rider.view.activity.SimpleWebViewActivity;
import com.mivilio.rider.view.activity.WebContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The other screens: statistics, complaints, red packet, history orders, invite, web pages. Text is
 * measured for real: the legacy way wraps narrow date labels, which then seem scrollable and stop a
 * pull.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherScreensTest extends BackendTest {

    // Native graphics look up their java.io and java.nio classes once, on first use. Left to the
    // image loader's threads decoding the picked photos, that lookup now and then aborted the
    // process; the main thread does it first here.
    @Before
    public void lookUpNativeClassesOnTheMainThread() {
        // A 1x1 ARGB_8888 bitmap holds exactly 4 bytes, so the 4-byte buffer fits the copy.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    // Moves rider A's delivered orders 3005 and 3009 to now (due times keep their distance), into today and this month.
    private static void finishedNow() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int id : new int[]{3005, 3009}) {
            JsonObject o = server.findBy("orders", "order_id", id);
            // The shift is the distance from the stored confirm time to now, computed once per
            // order before any field changes.
            long shift = System.currentTimeMillis() - f.parse(o.get("confirm_time").getAsString()).getTime();
            for (String field : new String[]{"confirm_time", "finish_time", "estimated_delivery"}) {
                // Each field is parsed from its own stored value and moved by the same shift, so
                // confirm time becomes now and a due time 30 minutes after confirm stays 30
                // minutes after it; lateness and scores do not change.
                o.addProperty(field, StubServer.time(f.parse(o.get(field).getAsString()).getTime() + shift));
            }
        }
    }

    // Another order of rider A like 3009, delivered at the given time.
    private static void deliveredAt(int orderId, String confirm) {
        // The deep copy leaves 3009 untouched; only id and confirm time differ, so finish and due
        // times stay those of 3009.
        JsonObject o = server.findBy("orders", "order_id", 3009).deepCopy();
        o.addProperty("order_id", orderId);
        o.addProperty("confirm_time", confirm);
        server.state().getAsJsonArray("orders").add(o);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // A null text matches any view of the type; with a text the view is cast to TextView, so
        // the type must be a TextView kind.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        T found = null;
        // Stops at the first match in depth-first order; null if none.
        for (int i = 0; root instanceof ViewGroup && found == null && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), type, text);
        }
        return found;
    }

    // A finger pulling the refresh layout down (refresh) or up (load more), its content scrolled to that end.
    private static void pull(ViewGroup layout, boolean up) {
        // Idling first finishes pending layout, so the content has its size before it is scrolled.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View content = layout.getChildAt(0);
        if (content instanceof ListView) {
            ((ListView) content).setSelection(up ? ((ListView) content).getCount() - 1 : 0);
        } else {
            content.scrollTo(0, up ? 100000 : 0);
        }
        // Idling again lets the scroll settle before the drag starts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(layout, up);
    }

    @Test
    public void statisticsShowDeliveredOrdersAndTheListPagesThroughThePickedYear() throws Exception {
        signIn(RIDER_A);
        finishedNow();
        // Twenty orders go into last year, March 1 to 20, outside this year's list.
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        for (int i = 1; i <= 20; i++) {
            deliveredAt(4000 + i, String.format("%d-03-%02d 12:00:00", lastYear, i));
        }
        DeliveryStatisticsActivity a = Robolectric.buildActivity(DeliveryStatisticsActivity.class).setup().get();
        // Only 3005 and 3009, moved to now, count for this month.
        await(() -> "2".equals(text(a, R.id.tv_month_order_count)));
        // Scores 5 and 4; 3005 came late, 3009 in time; 2 x 3.50 against a task of 50.
        assertEquals("4.5", text(a, R.id.tv_send_score));
        // One of the two was in time, so 50%.
        assertEquals("50%", text(a, R.id.tv_on_time_rate));
        assertEquals("7.0", text(a, R.id.tv_month_income));
        assertEquals("2/50", text(a, R.id.tv_month_task_rate));
        RecyclerView list = a.findViewById(R.id.lv_data);
        // This year's list has one item.
        await(() -> list.getAdapter().getItemCount() == 1);

        click(a.findViewById(R.id.tv_s_right));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Year wheel position 1 selects last year, as the label then shows.
        find(picker, NumberPicker.class, null).setValue(1);
        click(find(picker, TextView.class, "完成"));
        assertEquals(String.valueOf(lastYear), text(a, R.id.tv_s_right));
        // The first page of last year shows 15 of its 20 orders; pull-up adds the other 5, and
        // pull-down reloads only the first 15 again.
        await(() -> list.getAdapter().getItemCount() == 15);
        pull(a.findViewById(R.id.refreshLayout), true);
        await(() -> list.getAdapter().getItemCount() == 20);
        pull(a.findViewById(R.id.refreshLayout), false);
        await(() -> list.getAdapter().getItemCount() == 15);
    }

    // What the gallery hands back: the picked files.
    private static Intent picked(int n) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each temporary file gets its own content, a distinct fake JPEG body.
            File f = File.createTempFile("photo", ".jpg");
            Files.write(f.toPath(), ("jpeg " + i).getBytes());
            media.add(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), f.getAbsolutePath()));
        }
        // The list goes back under extra_result_media, the key the picker's result is read from.
        return new Intent().putParcelableArrayListExtra("extra_result_media", media);
    }

    // Taps the add cell (the last one) and answers the gallery; returns how many it allowed.
    private static int addPhotos(ComplaintsActivity a, GridView grid, int n) throws Exception {
        // A second in between: the gallery ignores opens less than 600 ms apart.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The add cell is always last in the grid.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img_photo));
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(a).getNextStartedActivityForResult();
        // 188 is the request code the screen opens the gallery with.
        assertEquals(188, gallery.requestCode);
        // Read before the result is delivered, so it is the limit the screen set when it opened
        // the gallery.
        int allowed = SelectorProviders.getInstance().getSelectorConfig().maxSelectNum;
        int before = grid.getAdapter().getCount();
        Shadows.shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, picked(n));
        // Waits until the grid reflects the result; the returned limit is then compared by the
        // caller.
        await(() -> grid.getAdapter().getCount() != before);
        return allowed;
    }

    @Test
    public void complaintTakesTypeTextAndUpToSixPhotosThenIsStored() throws Exception {
        signIn(RIDER_A);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComplaintsActivity a = Robolectric.buildActivity(ComplaintsActivity.class).setup().get();
        GridView types = a.findViewById(R.id.gv_data);
        GridView photos = a.findViewById(R.id.gv_image);
        EditText content = a.findViewById(R.id.edit_content);
        click(a.findViewById(R.id.bt_submit));
        // Submitting with no type chosen is refused before anything is sent.
        assertEquals("请选择投诉意见类型", toast());
        // The cell at index 1 is what later arrives at the server as type 4.
        click(types.getChildAt(1));
        content.setText("送得太慢了");
        click(a.findViewById(R.id.bt_submit));
        // A short description is refused with the minimum length message.
        assertEquals("请填写大于15字的详细描述", toast());

        // Five photos from an empty grid: the gallery allows six.
        assertEquals(6, addPhotos(a, photos, 5));
        // Deleting from five photos and the add cell leaves one add cell: two more may be picked.
        click(photos.getChildAt(0).findViewById(R.id.img_delete));
        // Four photos and the add cell remain.
        assertEquals(5, photos.getAdapter().getCount());
        assertEquals(2, addPhotos(a, photos, 2));
        // Four plus two reaches the limit of six, and the count of 6 shows the add cell is gone.
        assertEquals(6, photos.getAdapter().getCount());

        // A long enough description now lets the complaint through.
        content.setText("骑手配送费用结算有误，请核对上周的配送费用明细");
        click(a.findViewById(R.id.bt_submit));
        await(a::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject stored = server.state().getAsJsonArray("complaints").get(0).getAsJsonObject();
        assertEquals(4, stored.get("type").getAsInt());
        assertEquals(content.getText().toString(), stored.get("content").getAsString());
        // All six photos reach the stored complaint.
        assertEquals(6, stored.getAsJsonArray("picture").size());
    }

    @Test
    public void redPacketIsClaimedOnceWhenTheOrdersAreEnough() throws Exception {
        signIn(RIDER_A);
        finishedNow();
        JsonObject award = server.state().getAsJsonObject("award");
        // A condition of 2 matches the two orders finishedNow puts into today.
        award.addProperty("condition", 2);
        RedPacketActivity a = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        // A second screen loaded before any claim is kept to try again afterwards.
        RedPacketActivity stale = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        await(() -> "立即领取".equals(text(a, R.id.tv_get)) && "立即领取".equals(text(stale, R.id.tv_get)));
        assertEquals("2/2", text(a, R.id.tv_today_task_rate));
        assertEquals("5", text(a, R.id.tv_packet_money));
        assertEquals("9/10", text(a, R.id.tv_red_packet_count));
        // The condition rose while the screen was open.
        award.addProperty("condition", 3);
        click(a.findViewById(R.id.tv_get));
        // The server checks the condition at claim time: 3 needed against 2 done leaves a
        // shortfall of 1.
        await(() -> "今日单量尚未达标，还差1单".equals(toast()));

        award.addProperty("condition", 2);
        click(a.findViewById(R.id.tv_get));
        await(() -> "已领取".equals(text(a, R.id.tv_get)));
        assertTrue(ShadowToast.showedToast("领取成功"));
        // A successful claim leaves 8 of 10 packets.
        assertEquals("8/10", text(a, R.id.tv_red_packet_count));
        // The claimer list shows rider 1001 as its second item.
        assertEquals(1001, ((UserBean) ((ListView) a.findViewById(R.id.lv_data)).getAdapter().getItem(1)).getUser_id());
        // The server adds the claimed money to the rider's balance.
        assertEquals("133.50", server.rider(RIDER_A).get("rider_money").getAsString());
        // A screen opened before the claim: the server refuses the second one.
        click(stale.findViewById(R.id.tv_get));
        await(() -> "您已领取过红包".equals(toast()));
    }

    @Test
    public void historyListsFinishedOrdersPagedAndOpensTheDetails() throws Exception {
        signIn(RIDER_A);
        for (int i = 1; i <= 18; i++) {
            // Eighteen delivered orders in January 2024 on top of the seeded ones give more than
            // one page.
            deliveredAt(4000 + i, String.format("2024-01-%02d 12:00:00", i));
        }
        HistoryOrderActivity a = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_data);
        // The first page holds 15 orders; pull-up brings the list to 20.
        await(() -> list.getAdapter().getCount() == 15);
        pull(a.findViewById(R.id.refreshLayout), true);
        await(() -> list.getAdapter().getCount() == 20);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // getChildAt(0) is the first visible row, so the intent is compared with the item at the
        // first visible position.
        click(list.getChildAt(0).findViewById(R.id.ll_content));
        Intent details = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        OrderBean shown = (OrderBean) list.getAdapter().getItem(list.getFirstVisiblePosition());
        // The details get the tapped row's order id under data_key1.
        assertEquals(shown.getOrder_id(), details.getIntExtra("data_key1", 0));
    }

    @Test
    public void invitePageLoadsAndItsShareLinkOpensTheShareChooser() throws Exception {
        // An invitation without a picture still opens the share chooser.
        server.state().getAsJsonObject("home").getAsJsonObject("invite").remove("img");
        signIn(RIDER_A);
        ShareWebActivity a = Robolectric.buildActivity(ShareWebActivity.class).setup().get();
        WebView web = a.findViewById(R.id.web);
        ShadowWebView shadow = Shadows.shadowOf(web);
        // The page loads asynchronously after sign-in.
        await(() -> shadow.getLastLoadedUrl() != null);
        String page = server.url() + "mobile/invite/index";
        // The page is loaded with the rider's id and area in from_user_id and area_id.
        assertEquals(page + "?from_user_id=1001&area_id=1", shadow.getLastLoadedUrl());
        Matcher link;
        // The page is fetched directly from the stub server to find the share link it contains.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(shadow.getLastLoadedUrl()).build()).execute()) {
            // Takes the first root-relative href; group 1 is the path without its leading slash.
            link = Pattern.compile("href=\"/([^\"]*)\"").matcher(r.body().string());
        }
        assertTrue(link.find());
        // true means the app handles this link itself rather than the WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, server.url() + link.group(1)));
        Intent chooser = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("邀请同学做骑手", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the invite page addressed with user_id instead of
        // from_user_id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(page + "?user_id=1001&area_id=1"));
    }

    // The screen started by the intent its own open method sent from the caller.
    private static <T extends Activity> T opened(Activity caller, Class<T> type) {
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the target from that same intent hands it the extras its open method set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // The page asked for is loaded, and a link in it opens in the same WebView.
    private static ShadowWebView loadsInside(Activity a, int webId, String url) {
        WebView web = a.findViewById(webId);
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // false leaves the next page to the WebView, so navigation stays in the screen.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, url + "#next"));
        return shadow;
    }

    @Test
    public void webPagesLoadThePageTheCallerGivesAndKeepNavigationInside() throws Exception {
        signIn(RIDER_A);
        // A bare Activity serves as the caller that each static open method starts from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        String ranking = BaseApi.getBaseImageUrl() + "mobile/index/ranking/area_id/1/type/0.html";
        RiderListActivity.getInstance(home, ranking);
        RiderListActivity rankingPage = opened(home, RiderListActivity.class);
        loadsInside(rankingPage, R.id.web_list, ranking);
        click(rankingPage.findViewById(R.id.iv_list_back));
        // The back icon of the ranking page closes the screen.
        assertTrue(rankingPage.isFinishing());

        String duty = BaseApi.getBaseImageUrl() + "mobile/ClockIn/index?user_id=1001";
        WebContentActivity.open(home, "值班设置", duty);
        loadsInside(opened(home, WebContentActivity.class), R.id.web, duty);

        String account = server.state().getAsJsonObject("home").getAsJsonArray("fee_accounts")
                .get(0).getAsJsonObject().get("link").getAsString();
        SimpleWebViewActivity.open(home, "配送费账户", account);
        SimpleWebViewActivity accountPage = opened(home, SimpleWebViewActivity.class);
        ShadowWebView web = loadsInside(accountPage, R.id.web, account);
        assertEquals("配送费账户", text(accountPage, R.id.tv_text));
        assertTrue(web.getWebChromeClient() instanceof H5FaceWebChromeClient);
        // Back steps back inside the page; close leaves.
        web.pushEntryToHistory(account);
        // Two history entries give the WebView a page to go back to.
        web.pushEntryToHistory(account + "#next");
        click(accountPage.findViewById(R.id.wb_back));
        // Back is passed to the WebView once and the screen stays open; only close finishes it.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(accountPage.isFinishing());
        click(accountPage.findViewById(R.id.tv_close));
        assertTrue(accountPage.isFinishing());
    }
}
