/*
 * Checks three inputs on the device and leaves sending and verifying to the listener. The code
 * button checks the number, asks the listener to send a code, then starts the button's countdown.
 * Sure checks the name, the number and the code, in that order, and hands them to the listener.
 * Cancel hides the keyboard and closes. If no listener is set, both requests are dropped without a
 * message.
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
import com.mivilio.rider.mode.utils.RegExpUtil;
import com.mivilio.rider.mode.utils.Tools;

/**
 * Collects a real name, a mobile number and the SMS code sent to that number.
 */
public class ChangeRealNameDialog extends Dialog {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_new_code)
    EditText editNewCode;
    @BindView(R.id.tv_click_code)
    TextView tvClickCode;
    private DialogClickListener dialogClickListener;
    private Context context;
    private CountDownTimer countTimer;

    public ChangeRealNameDialog(Context context) {
        // The layout is inflated and bound inside the constructor, so the fields can be used as
        // soon as it returns.
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated without a parent; setContentView then places it in the dialog's window.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_change_real_name, null);
        this.setContentView(viewDialog);
        ButterKnife.bind(this, viewDialog);
        // Built once per dialog around the code button, and started only after a code request has
        // gone out.
        countTimer = Tools.getTimeCount(tvClickCode);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_click_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_click_code:
                // The code goes to the number typed here.
                String phone = MyTextUtil.getValueByEditText(editMobile);
                // An empty or malformed number shows a hint and sends no request, so the countdown
                // does not start either.
                if (TextUtils.isEmpty(phone) || !RegExpUtil.isPhone(phone)) {
                    Tools.ShowInfo("请输入正确的手机号");
                    return;
                }
                if (null != dialogClickListener) {
                    dialogClickListener.mobile(phone);
                    // With no listener there is no request and no countdown, and the button stays
                    // free to press again.
                    countTimer.start();
                }
                break;
            case R.id.tv_cancel:
                BoardUtil.closeBoardInDialog(this);
                dismiss();
                break;
            case R.id.tv_sure:
                String name = MyTextUtil.getValueByEditText(editName);
                String mobile = MyTextUtil.getValueByEditText(editMobile);
                String code = MyTextUtil.getValueByEditText(editNewCode);
                // Checks stop at the first failure, so each tap shows at most one hint.
                if (TextUtils.isEmpty(name)) {
                    Tools.ShowInfo("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile) || !RegExpUtil.isPhone(mobile)) {
                    Tools.ShowInfo("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Tools.ShowInfo("请输入验证码");
                    return;
                }
                // Not dismissed here: the caller closes the dialog once the change succeeded.
                if (null != dialogClickListener) {
                    dialogClickListener.submit(name, mobile, code);
                }
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * mobile asks for a code to be sent; submit receives the name, the mobile number and the code.
     */
    public interface DialogClickListener {
        void mobile(String mobile);

        void submit(String name, String id, String code);
    }
}
