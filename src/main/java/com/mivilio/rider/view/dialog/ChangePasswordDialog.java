/*
 * Collects a verification code and a new password typed twice, and hands them to a caller-supplied
 * DialogClickListener. Construction inflates and binds the layout, prepares the countdown for the
 * code button and shows the stored user's mobile number. The code button checks the stored number,
 * calls mobile and starts the countdown. The confirm button checks all three fields and that both
 * password entries match before calling changePasswordByDialog. The two clear icons each empty
 * their own password field.
 */
package com.mivilio.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.BoardUtil;
import com.mivilio.rider.mode.utils.MyTextUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.RegExpUtil;
import com.mivilio.rider.mode.utils.Tools;

public class ChangePasswordDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_intro)
    TextView tvTitleIntro;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_new_code)
    EditText editNewCode;
    @BindView(R.id.tv_click_code)
    TextView tvClickCode;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.img_clear_new_password)
    ImageView imgClearNewPassword;
    @BindView(R.id.edit_new_password_again)
    EditText editNewPasswordAgain;
    @BindView(R.id.img_clear_new_password_again)
    ImageView imgClearNewPasswordAgain;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private DialogClickListener dialogClickListener;
    private Context context;
    /**
     * Countdown tied to tvClickCode; started only after a code request has reached the listener.
     */
    private CountDownTimer countTimer;

    public ChangePasswordDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    private void init() {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null);
        this.setContentView(viewDialog);
        ButterKnife.bind(this, viewDialog);
        // Must come after binding, since tvClickCode and tvPhone are set by it.
        countTimer = Tools.getTimeCount(tvClickCode);
        tvPhone.setText("绑定手机号：" + PreferencesHelper.getInstance().getUserInfo().getMobile());
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_click_code, R.id.img_clear_new_password,
            R.id.img_clear_new_password_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear_new_password_again:
                editNewPasswordAgain.setText("");
                break;
            case R.id.img_clear_new_password:
                editNewPassword.setText("");
                break;
            case R.id.tv_click_code:
                String phone = PreferencesHelper.getInstance().getUserInfo().getMobile();
                // An empty stored number or one rejected by RegExpUtil.isPhone shows a message; no
                // callback runs and the countdown stays idle.
                if (TextUtils.isEmpty(phone) || !RegExpUtil.isPhone(phone)) {
                    Tools.ShowInfo("手机号错误");
                    return;
                }
                // With no listener set, no code is requested and the countdown is not started.
                if (null != dialogClickListener) {
                    dialogClickListener.mobile(phone);
                    countTimer.start();
                }
                break;
            case R.id.tv_cancel:
                // The keyboard is hidden through the dialog itself before it is dismissed.
                BoardUtil.closeBoardInDialog(this);
                dismiss();
                break;
            case R.id.tv_sure:
                String code = MyTextUtil.getValueByEditText(editNewCode);
                String newPassword = MyTextUtil.getValueByEditText(editNewPassword);
                String newPasswordAgain = MyTextUtil.getValueByEditText(editNewPasswordAgain);
                // Checks run in order: code, password, repeat, then equality; the first failure
                // shows its message and returns.
                if (TextUtils.isEmpty(code)) {
                    Tools.ShowInfo("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    Tools.ShowInfo("请输入账号新密码");
                    return;
                }
                if (TextUtils.isEmpty(newPasswordAgain)) {
                    Tools.ShowInfo("请再次输入账号新密码");
                    return;
                }
                // Exact String comparison; for example "abc12" and "abc13" both pass the empty
                // checks but fail here, so the listener is not called.
                if (!newPassword.equals(newPasswordAgain)) {
                    Tools.ShowInfo("两次输入的新密码不一致，请重新输入");
                    return;
                }
                if (null != dialogClickListener) {
                    // Only the code and the first password entry are passed, and the dialog is not
                    // dismissed on this path, so it stays shown after the callback.
                    dialogClickListener.changePasswordByDialog(code, newPassword);
                }
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * mobile asks for a code to be sent; changePasswordByDialog receives the code and the new
     * password.
     */
    public interface DialogClickListener {
        void changePasswordByDialog(String code, String newPassword);

        void mobile(String phone);
    }
}
