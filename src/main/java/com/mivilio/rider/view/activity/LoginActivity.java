/*
 * Drives the SMS-code login screen. onViewClicked checks the phone number, then either requests a
 * code and starts the resend countdown, or sends the phone and code to login. Replies return
 * through dataBack, keyed by the tag given with each request. The login reply issues the user-info
 * request, and that reply opens MainActivity, so the three requests always complete in that order
 * before the screen closes.
 */
package com.mivilio.rider.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.AccountInfo;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.MyTextUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.RegExpUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;

/**
 * Logs in with the mobile number and an SMS code. The account is saved first, then the user info,
 * and only then the main screen opens.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Created once in initView and started again by each code request.
     */
    private CountDownTimer countTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Hides the base title bar; this screen shows only its own layout's views.
        hideTitleBar();
        // One timer per screen shows the countdown on tvGetCode.
        countTimer = Tools.getTimeCount(tvGetCode);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_get_code, R.id.bt_login})
    public void onViewClicked(View view) {
        String phone = MyTextUtil.getValueByEditText(editPhone);
        // Both buttons need a valid number, so it is checked before either request.
        if (TextUtils.isEmpty(phone) || !RegExpUtil.isPhone(phone)) {
            showInfo("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                HttpClient.getInstance().sendVerifyCode(phone, this, 1);
                // The countdown starts when the request is sent, independently of the reply.
                countTimer.start();
                break;
            case R.id.bt_login:
                // The code is only checked for being non-empty; its format is not checked here.
                String code = MyTextUtil.getValueByEditText(editCode);
                if (TextUtils.isEmpty(code)) {
                    showInfo("请输入验证码");
                    return;
                }
                showLoadingDialog();
                HttpClient.getInstance().login(phone, code, this, 2);
                break;
            default:
                break;
        }
    }

    /**
     * The tag passed with each request comes back as requestCode: 1 code sent, 2 login, 3 user
     * info.
     */
    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Replies that arrive after the activity has finished are ignored, so a late login reply
        // cannot start the user-info request or open MainActivity.
        if (isFinished) return;
        switch (requestCode) {
            case 1:
                showInfo("验证码已发送");
                break;
            case 2:
                AccountInfo accountInfo = MyGsonUtil.getBeanByJson(data, AccountInfo.class);
                PreferencesHelper.getInstance().saveAccountInfo(accountInfo);
                // getInstance reads the account just saved, so this request carries the new token.
                HttpClient.getInstance().getUserInfo(this, 3);
                break;
            case 3:
                // The user info is saved before MainActivity starts, so it is already in
                // PreferencesHelper when the new screen opens.
                UserInfo userInfo = MyGsonUtil.getBeanByJson(data, UserInfo.class);
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                startActivity(new Intent(getContext(), MainActivity.class));
                // Finished so that Back from the main screen does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Nobody is logged in yet, so a 401 reply only leaves its message (already shown) and the
     * user stays on this screen.
     */
    @Override
    public void exitLogin() {

    }
}
