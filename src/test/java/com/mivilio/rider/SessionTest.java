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

import com.mivilio.rider.mode.bean.AccountInfo;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.activity.BindAccountActivity;
import com.mivilio.rider.view.activity.LoginActivity;
import com.mivilio.rider.view.activity.MainActivity;
import com.mivilio.rider.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), started(welcome).getComponent().getClassName());
    }

    @Test
    public void logInWithCodeStoresAccountAndUserAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(RIDER_A);
        click(login.findViewById(R.id.tv_get_code));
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
        phone.setText("1380000");
        click(login.findViewById(R.id.bt_login));
        assertEquals("请输入正确的手机号", toast());
        phone.setText(RIDER_A);
        click(login.findViewById(R.id.bt_login));
        assertEquals("请输入验证码", toast());
        settle();
        assertNull(server.lastCode(RIDER_A));

        code.setText("000000");
        click(login.findViewById(R.id.bt_login));
        await(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(PreferencesHelper.getInstance().getAccountInfo());
    }
}
