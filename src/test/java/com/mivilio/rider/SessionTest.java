/*
 * Covers the session flow across WelcomeActivity, LoginActivity, MainActivity and
 * BindAccountActivity against the test server: launch with a stored account, logging in by code
 * and its input checks, token refresh and expiry, version update offers, the red-packet image,
 * double back to exit, and opening main with no account. Stored account and user data are read
 * back through PreferencesHelper. Started activities come from Robolectric's queues: started reads
 * one activity's queue and startedFromApp the application's, and each call takes one intent off.
 * Timed behavior is driven by idling the main looper instead of waiting.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.activity.BindAccountActivity;
import com.mivilio.rider.view.activity.LoginActivity;
import com.mivilio.rider.view.activity.MainActivity;
import com.mivilio.rider.view.activity.WelcomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/** The session jobs: launch, log in, stay logged in, update, red-packet entry, log out. */
public class SessionTest extends BackendTest {

    private static Intent started(android.app.Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static Intent startedFromApp() {
        return Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launchWithStoredAccountOpensMain() throws Exception {
        signIn(RIDER_A);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling runs the welcome screen's posted work, after which MainActivity must have been
        // started.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), started(welcome).getComponent().getClassName());
    }

    @Test
    public void logInWithCodeStoresAccountAndUserAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(RIDER_A);
        click(login.findViewById(R.id.tv_get_code));
        // The server records the code it sent, and the test types that code back in.
        await(() -> server.lastCode(RIDER_A) != null);
        ((EditText) login.findViewById(R.id.edit_code)).setText(server.lastCode(RIDER_A));
        click(login.findViewById(R.id.bt_login));
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertNotNull(PreferencesHelper.getInstance().getAccountInfo().getAccess_token());
        assertEquals(RIDER_A, PreferencesHelper.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void logInRefusesBadInputBeforeAnyRequestAndWrongCodeWithServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.edit_phone);
        EditText code = login.findViewById(R.id.edit_code);
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", toast());
        // "1380000" is only seven digits, so it is refused like the empty field before any request
        // is made.
        phone.setText("1380000");
        click(login.findViewById(R.id.bt_login));
        assertEquals("请输入正确的手机号", toast());
        phone.setText(RIDER_A);
        click(login.findViewById(R.id.bt_login));
        assertEquals("请输入验证码", toast());
        // After settling, the server must have sent no code: all three refusals happened locally.
        settle();
        assertNull(server.lastCode(RIDER_A));

        code.setText("000000");
        click(login.findViewById(R.id.bt_login));
        // A wrong code is refused with the server's message; the screen stays open and no account
        // is stored.
        await(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(PreferencesHelper.getInstance().getAccountInfo());
    }

    @Test
    public void mainLoadsUserUploadsPushIdAndRefreshesTokenBeforeItExpires() throws Exception {
        signIn(RIDER_A);
        String firstToken = PreferencesHelper.getInstance().getAccountInfo().getAccess_token();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String registrationId = JPushInterface.getRegistrationID(main);
        await(() -> registrationId.equals(server.rider(RIDER_A).get("push_id").getAsString()));

        // expires_in 7200 s: the refresh runs 500 s early.
        ShadowLooper.idleMainLooper(6700, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> !firstToken.equals(PreferencesHelper.getInstance().getAccountInfo().getAccess_token()));
        // The old token is gone on the server; the next request carries the new one and is served.
        HttpClient.getInstance().getUserInfo(main, 1);
        settle();
        assertFalse(main.isFinishing());
        assertNull(startedFromApp());
    }

    @Test
    public void expiredTokenLogsTheRiderOutOnce() throws Exception {
        signIn(RIDER_A);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        HomeTest.Heard heard = new HomeTest.Heard();
        EventBus.getDefault().register(heard);
        server.expireTokens();
        // Pausing and resuming main sends a request with the expired token, which clears the
        // stored account.
        main.pause().resume();
        await(() -> PreferencesHelper.getInstance().getAccountInfo() == null);
        settle();
        // Exactly one EventBus message, of type 10000, is heard, even though two 401 replies
        // arrive.
        assertEquals(Collections.singletonList(10000), heard.types);
        // The 401 of the resumed request, then the 401 of the push-id clearing, which logs out no more.
        for (int i = 0; i < 2; i++) {
            assertEquals(LoginActivity.class.getName(), startedFromApp().getComponent().getClassName());
        }
        assertNull(startedFromApp());
        assertEquals("登录已过期，请重新登录", toast());
    }

    @Test
    public void newerServerVersionOffersUpdateThatDownloadsAndInstallsOrSaysTheDownloadFailed() throws Exception {
        signIn(RIDER_A);
        // version_code 2 makes the server's version newer; the first uri points to an APK the
        // server does not have.
        server.state().getAsJsonObject("version").addProperty("version_code", 2);
        server.state().getAsJsonObject("version").addProperty("uri", "apk/missing.apk");
        MainActivity missing = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.tv_upDate));
        await(() -> "下载失败，请稍后重试".equals(toast()));
        assertNull(started(missing));

        server.state().getAsJsonObject("version").addProperty("uri", "apk/app.apk");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second MainActivity must show a new offer dialog, not the one from the failed
        // download.
        await(() -> ShadowDialog.getLatestDialog() != offer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_upDate));
        await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent install = started(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A successful download starts a VIEW intent with the APK MIME type for installation.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void sameServerVersionShowsNoDialogAndAccountPageSaysUpToDate() throws Exception {
        signIn(RIDER_A);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // With no newer version, main shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        BindAccountActivity account = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
        click(account.findViewById(R.id.rl_check_version));
        await(() -> "当前已是最新版本".equals(toast()));
    }

    @Test
    public void redPacketImageFollowsAwardVisibility() throws Exception {
        signIn(RIDER_A);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View redPacket = main.get().findViewById(R.id.img_red_packet);
        // The image is shown first; after send_num is set to 1, the resumed main hides it.
        await(() -> redPacket.getVisibility() == View.VISIBLE);
        server.state().getAsJsonObject("award").addProperty("send_num", 1);
        main.pause().resume();
        await(() -> redPacket.getVisibility() == View.GONE);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        signIn(RIDER_A);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press is consumed and only toasts; with no looper time passing, the
        // second press falls within the two-second window and finishes.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出应用", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainWithoutAccountReturnsToLoginWithoutError() {
        // Android skips the later steps of an activity that finishes in onCreate.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        settle();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedFromApp().getComponent().getClassName());
        assertNull(toast());
    }
}
