/*
 * Base class for Robolectric tests that drive the app's own screens against a StubServer shared by
 * every test in the sandbox. The static block starts the server and puts its address in system
 * properties. @Before restores the server's data and nulls the app's cached singletons. @After
 * keeps running the main looper until the server has gone quiet. Subclasses call signIn before
 * building an activity, then use await, settle, click and drag to move the UI. The app runs its
 * requests on IO threads and delivers the replies on the main looper.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.google.gson.JsonParser;
import com.luck.picture.lib.utils.DoubleUtils;
import com.mivilio.rider.mode.bean.AccountInfo;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the app's own classes against the backend stand-in. The server starts once per Robolectric
 * sandbox, before the app's BaseApi reads its address, and goes back to its data file before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    /**
     * Mobiles of the two riders most tests use; each is the key that accountJson and rider look a
     * rider up by.
     */
    protected static final String RIDER_A = "13800000001";
    protected static final String RIDER_B = "13800000002";
    /**
     * Static, so one server serves every test class loaded in the sandbox; only the static block
     * below starts it.
     */
    protected static final StubServer server = new StubServer(0);

    static {
        try {
            server.start();
        } catch (java.io.IOException e) {
            // A static initializer cannot throw a checked exception, so a failed start fails class
            // initialization and every test in the class errors out.
            throw new IllegalStateException(e);
        }
        // All three properties get the same address, so API, image and weather requests all reach
        // this one server; tests compare URLs built from server.url() and
        // BaseApi.getBaseImageUrl() for that reason.
        System.setProperty("rider.api.url", server.url());
        System.setProperty("rider.image.url", server.url());
        System.setProperty("rider.weather.url", server.url());
    }

    @Before
    public void resetBackendAndSingletons() throws Exception {
        // Reset comes first, so no order, rider or check-in changed by the previous test is seen
        // by this one.
        server.reset();
        // Nulling these statics makes the next getInstance or getDefault build a fresh object. No
        // stored account or cached token carries over from the previous test's rider, and no
        // subscriber registered by an earlier test stays on the bus.
        clearStatic(PreferencesHelper.class, "preferencesHelper");
        clearStatic(HttpClient.class, "httpClient");
        clearStatic(HttpClient.class, "accountInfo");
        clearStatic(EventBus.class, "defaultInstance");
        // PictureSelector ignores an open within 600 ms of the last one, kept in a static that outlives
        // tests while Robolectric's clock starts again near 0: the last open is made long ago.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        // With the clock at, say, 50 ms, 50 - (-1000) = 1050 ms exceeds the 600 ms window, so the
        // first open in this test goes through.
        lastOpen.set(null, -1000L);
        // Clears the recorded toasts so toast() reports only this test's.
        ShadowToast.reset();
    }

    /** Lets the replies of this test's requests arrive here, not in the next test: runs until the app is quiet. */
    @After
    public void drainReplies() {
        // Five-second cap. Each settle lasts 600 ms, so a request made at 0 is 600 ms old after
        // one pass (not under 500) and the loop stops. A request made at 400 is only 200 ms old,
        // so another pass runs.
        long end = System.currentTimeMillis() + 5_000;
        do {
            settle();
        } while (System.currentTimeMillis() - server.lastRequestAt() < 500 && System.currentTimeMillis() < end);
    }

    private static void clearStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Stores the rider's account and user as a finished login leaves them. */
    protected void signIn(String mobile) throws Exception {
        // Builds the account from the same JSON the server's login reply carries for this mobile.
        AccountInfo account = MyGsonUtil.getBeanByJson(server.accountJson(mobile), AccountInfo.class);
        PreferencesHelper.getInstance().saveAccountInfo(account);
        // Fetched synchronously on the test thread with a separate OkHttpClient, not the app's
        // HttpClient, so no looper has to run. The header is token_type, a space, then
        // access_token.
        Request request = new Request.Builder().url(server.url() + "user_info")
                .header("Authorization", account.getToken_type() + " " + account.getAccess_token()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Takes the data member of the reply and turns it back into a JSON string for
            // MyGsonUtil; a reply without data throws here.
            String data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").toString();
            PreferencesHelper.getInstance().saveUserInfo(MyGsonUtil.getBeanByJson(data, UserInfo.class));
        }
    }

    /** Lets the main looper run until the condition holds (replies arrive from the IO threads). */
    protected static void await(BooleanSupplier condition) {
        // Ten-second cap measured on the wall clock, because replies come from real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs everything the IO threads have posted so far, so the condition sees the replies
            // that have arrived.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" once the cap passes and the condition still does not hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for a while so that every pending reply has arrived. */
    protected static void settle() {
        // Unlike await there is no condition: it always spends about 600 ms, idling the looper
        // every 20 ms.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A tap: ButterKnife's debounced listeners take one click per main-looper turn. */
    protected static void click(android.view.View view) {
        // Idling before the click lets any re-enable posted after an earlier click run first;
        // idling after runs the work the click posted.
        ShadowLooper.idleMainLooper();
        // performClick returns true only when a click listener is set, so this also checks that
        // the view reacts to taps.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** A finger drag across the middle of the pull layout: up pulls up (load more), else down (refresh). */
    protected static void drag(android.view.View layout, boolean up) {
        // Event times start from the looper's uptime clock. The finger moves 600 px from the
        // vertical middle at x = 100.
        long t = android.os.SystemClock.uptimeMillis();
        float from = layout.getHeight() / 2f, to = from + (up ? -600 : 600);
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each 60 px. With a height of 1000, from is 500 and an upward
            // drag passes 440, 380, down to -100.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        // The up event is sent 120 ms after the down, at the drag's end point.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
