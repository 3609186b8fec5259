/*
 * Account settings screen that shows the user's Alipay number, WeChat binding state, mobile and
 * real name, and lets the user bind Alipay or WeChat, change the password, submit real-name
 * details and check for a newer app version. Every server call goes through HttpClient with this
 * activity as callback and an integer request code, and dataBack switches on that code to handle
 * the reply. User info is loaded under code 2, and the success paths for codes 1 and 7 request it
 * again so the displayed fields refresh. The two dialog fields are kept so that a code 7 reply can
 * dismiss them.
 */
package com.mivilio.rider.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.bean.Version;
import com.mivilio.rider.mode.downapk.InstallUtils;
import com.mivilio.rider.mode.utils.BoardUtil;
import com.mivilio.rider.mode.utils.DialogUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.dialog.BindAlipayDialog;
import com.mivilio.rider.view.dialog.BindWeixinDialog;
import com.mivilio.rider.view.dialog.ChangePasswordDialog;
import com.mivilio.rider.view.dialog.ChangeRealNameDialog;
import com.mivilio.rider.view.dialog.VersionUpDataDialog;

/**
 * @描述：绑定设置
 */
public class BindAccountActivity extends BaseActivity implements BindAlipayDialog.DialogClickListener,
        ChangePasswordDialog.DialogClickListener, VersionUpDataDialog.DialogClickListener {
    @BindView(R.id.tv_alipay_number)
    TextView tvAlipayNumber;
    @BindView(R.id.tv_weixin_number)
    TextView tvWeixinNumber;
    @BindView(R.id.rl_bind_alipay)
    RelativeLayout rlBindAlipay;
    @BindView(R.id.rl_bind_weixin)
    RelativeLayout rlBindWeixin;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_change_mobile)
    TextView tvChangeMobile;
    @BindView(R.id.tv_alipay_realname)
    TextView tvAlipayRealname;
    ChangeRealNameDialog realNameDialog;
    ChangePasswordDialog passwordDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_bind;
    }

    @Override
    public void initView() {
        setTitle("账号设置");
        // The "测试版" prefix is added unless BaseApi.isOut is true. For example, with isOut false
        // and version name "1.2.0" the label reads "当前版本:测试版1.2.0".
        tvVersionName.setText("当前版本:" + (BaseApi.isOut ? "" : "测试版") + Tools.getCurrentVersionName());
    }

    @Override
    public void initData() {
        // The first user-info load; its reply is handled by dataBack case 2, which stores and
        // displays it.
        HttpClient.getInstance().getUserInfo(this, 2);
    }

    @OnClick({R.id.rl_bind_alipay, R.id.rl_check_version, R.id.rl_bind_weixin, R.id.tv_change_password, R.id.rl_bind_realname_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bind_alipay:
                BindAlipayDialog dialog = new BindAlipayDialog(getContext());
                dialog.setDialogClickListener(this);
                dialog.show();
                break;
            case R.id.rl_check_version:
                // The loading dialog is shown before the request, and the reply comes back under
                // code 4, where dataBack decides between the update dialog and the "latest"
                // message.
                DialogUtil.getInstance().showDialog(getContext());
                HttpClient.getInstance().checkVersion(this, 4);
                break;
            case R.id.rl_bind_weixin:
                new BindWeixinDialog(this).show();
                break;
            case R.id.tv_change_password:
                passwordDialog = new ChangePasswordDialog(getContext());
                passwordDialog.setDialogClickListener(this);
                passwordDialog.show();
                break;
            case R.id.rl_bind_realname_click:
                // A new dialog is created on every click and replaces the field, so a later code 7
                // reply dismisses only the most recent one. Its verification code request replies
                // under 5, and its submit replies under 7.
                realNameDialog = new ChangeRealNameDialog(getContext());
                realNameDialog.setDialogClickListener(new ChangeRealNameDialog.DialogClickListener() {
                    @Override
                    public void mobile(String mobile) {
                        HttpClient.getInstance().sendVerifyCode(mobile, BindAccountActivity.this, 5);
                    }

                    @Override
                    public void submit(String name, String id, String code) {
                        HttpClient.getInstance().putUserInfo(name, id, code, BindAccountActivity.this, 7);
                    }
                });
                realNameDialog.show();
                break;
        }
    }

    @Override
    public void byDialogAddCategory(String realname, String aliNumber) {
        // Only the Alipay account is checked locally; an empty real name is still sent to
        // bindAccount, whose reply arrives under code 1.
        if (TextUtils.isEmpty(aliNumber)) {
            showInfo("请输入支付宝账号");
            return;
        }
        HttpClient.getInstance().bindAccount(realname, aliNumber, this, 1);
    }

    @Override
    public void phone(String mobile) {//绑定账号手机号获取验证码
        // The reply arrives under code 5, like the other verification-code requests.
        HttpClient.getInstance().sendVerifyCode2(mobile, 7, this, 5);
    }

    @Override
    public void changePasswordByDialog(String code, String newPassword) {
        // Code 7 is shared with the real-name submit, so both success paths end in the same
        // dataBack branch.
        showLoadingDialog();
        HttpClient.getInstance().changePassword(code, newPassword, this, 7);
    }

    @Override
    public void mobile(String mobile) {//修改手机号获取验证码
        HttpClient.getInstance().sendVerifyCode2(mobile, 9, this, 5);
    }

    @Override
    public void dataBack(Object object, int requestCode) {
        super.dataBack(object, requestCode);
        // Returns early once isFinished is set, so a late reply cannot touch views or dialogs of a
        // finishing screen.
        if (isFinished) return;
        switch (requestCode) {
            case 1:
                BoardUtil.closeBoardInActivity(this);
                HttpClient.getInstance().getUserInfo(this, 2);
                break;
            case 2:
                UserInfo userInfo = MyGsonUtil.getBeanByJson(object, UserInfo.class);
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                displayUserInfo(userInfo);
                break;
            case 4:
                Version version = MyGsonUtil.getBeanByJson(object, Version.class);
                // Compares integer version codes. A server code of 12 against an installed 11
                // shows the update dialog, and an equal or lower code shows "当前已是最新版本".
                if (version.getVersion_code() > Tools.getCurrentVersionCode()) {
                    VersionUpDataDialog upDataDialog = new VersionUpDataDialog(getContext());
                    upDataDialog.initData(version);
                    upDataDialog.setDialogClickListener(this);
                    upDataDialog.show();
                } else {
                    showInfo("当前已是最新版本");
                }
                break;
            case 5:
                BoardUtil.closeBoardInActivity(this);
                showInfo("发送成功，请注意查收");
                break;
            case 7:
                // Either dialog may be null if it was never opened, hence the separate checks.
                // After dismissing, user info is reloaded and RESULT_OK tells the caller that
                // account data changed.
                if (realNameDialog != null)
                    realNameDialog.dismiss();
                if (passwordDialog != null)
                    passwordDialog.dismiss();
                showInfo("修改成功");
                BoardUtil.closeBoardInActivity(this);
                HttpClient.getInstance().getUserInfo(this, 2);
                setResult(RESULT_OK);
                break;
            case 3:
                showInfo("修改成功");
                break;
        }
    }

    @Override
    public void startUpDate(Version version) {
        // Called back by VersionUpDataDialog; the version's URI is handed to InstallUtils to
        // download and install.
        InstallUtils.updateApk(getActivity(), version.getUri());
    }

    /**
     * Empty Alipay, WeChat and real-name values clear their text. The WeChat row is disabled once
     * a number is bound, so it cannot be bound again. An empty mobile leaves the previous text in
     * place.
     */
    private void displayUserInfo(UserInfo userInfo) {
        if (!TextUtils.isEmpty(userInfo.getAlipay_number())) {
            tvAlipayNumber.setText(userInfo.getAlipay_number());
        } else {
            tvAlipayNumber.setText("");
        }
        if (!TextUtils.isEmpty(userInfo.getWechat_number())) {
            tvWeixinNumber.setText("已绑定");
            rlBindWeixin.setEnabled(false);
        } else {
            rlBindWeixin.setEnabled(true);
            tvWeixinNumber.setText("");
        }
        if (!TextUtils.isEmpty(userInfo.getMobile()))
            tvChangeMobile.setText(userInfo.getMobile());
        if (!TextUtils.isEmpty(userInfo.getRealname()))
            tvAlipayRealname.setText(userInfo.getRealname());
        else
            tvAlipayRealname.setText("");
    }
}
