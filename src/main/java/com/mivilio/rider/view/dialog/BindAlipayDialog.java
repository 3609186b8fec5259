/*
 * Collects an account string and a verification code in a dialog and hands them to a
 * caller-supplied DialogClickListener. Construction inflates the layout, binds the views, creates
 * the countdown for the code button and shows the stored user's mobile number. The code button
 * checks that stored number, passes it to the listener's phone callback and then starts the
 * countdown. The confirm button requires both fields to be non-empty, passes code and account to
 * byDialogAddCategory, hides the keyboard and dismisses. Neither callback fires unless
 * setDialogClickListener was called first.
 */
package com.mivilio.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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

public class BindAlipayDialog extends Dialog {
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_new_code)
    EditText editNewCode;
    @BindView(R.id.tv_click_code)
    TextView tvClickCode;
    private DialogClickListener dialogClickListener;
    private Context context;
    /**
     * Countdown built around tvClickCode; it is started only after a code request has reached the
     * listener.
     */
    private CountDownTimer countTimer;

    public BindAlipayDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    private void init() {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_bind_alipay, null);
        this.setContentView(viewDialog);
        ButterKnife.bind(this, viewDialog);
        // Must follow the bind call, because tvClickCode and tvPhone are null until binding fills
        // them.
        countTimer = Tools.getTimeCount(tvClickCode);
        tvPhone.setText("绑定手机号：" + PreferencesHelper.getInstance().getUserInfo().getMobile());
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.img_clear_input, R.id.tv_click_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear_input:
                editAccount.setText("");
                break;
            case R.id.tv_click_code:
                // The number is read from stored user info on every tap, not from the text shown
                // in tvPhone.
                String phone = PreferencesHelper.getInstance().getUserInfo().getMobile();
                if (TextUtils.isEmpty(phone) || !RegExpUtil.isPhone(phone)) {
                    Tools.ShowInfo("手机号错误");
                    return;
                }
                // Without a listener nothing is requested and the countdown is not started.
                if (null != dialogClickListener) {
                    dialogClickListener.phone(phone);
                    countTimer.start();
                }
                break;
            case R.id.tv_cancel:
                BoardUtil.closeBoard(editAccount);
                dismiss();
                break;
            case R.id.tv_sure:
                String account = MyTextUtil.getValueByEditText(editAccount);
                String code = MyTextUtil.getValueByEditText(editNewCode);
                // Account is checked before code; the first empty field stops here with a message
                // and the dialog stays open.
                if (TextUtils.isEmpty(account)) {
                    Tools.ShowInfo("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Tools.ShowInfo("请输入验证码");
                    return;
                }
                if (null != dialogClickListener) {
                    // Arguments go code first, then account, matching the interface order.
                    dialogClickListener.byDialogAddCategory(code, account);
                }
                BoardUtil.closeBoard(editAccount);
                dismiss();
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void byDialogAddCategory(String code, String account);

        void phone(String phone);
    }
}
