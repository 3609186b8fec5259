/*
 * Shows a centered withdrawal form filled in from the stored user profile. It passes fee lookups,
 * verification-code requests and the final withdrawal to a caller-supplied DialogClickListener.
 * init inflates and binds the views, then adds a watcher that asks the listener for a fee each
 * time the amount changes. Taps arrive in onViewClicked, which checks the input locally and
 * forwards only the gathered strings; the dialog itself sends nothing. The amount watcher calls
 * the listener without checking for null, so setDialogClickListener has to run before the user can
 * type an amount.
 */
package com.mivilio.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.BoardUtil;
import com.mivilio.rider.mode.utils.DensityUtil;
import com.mivilio.rider.mode.utils.MyTextUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.RegExpUtil;
import com.mivilio.rider.mode.utils.Tools;

public class WithdrawalDialog extends Dialog {

    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_withdrawal_fee)
    TextView tvWithdrawalFee;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_new_code)
    EditText editNewCode;
    @BindView(R.id.tv_click_code)
    TextView tvClickCode;
    /**
     * Used only in init, to inflate the layout and to convert the 340 dp width into pixels.
     */
    private Context context;
    /**
     * Countdown that Tools.getTimeCount attaches to the code button; it starts only after a code
     * request has been handed to a listener.
     */
    private CountDownTimer countTimer;

    /**
     * Builds the whole view here, so the bound fields are ready once the constructor returns,
     * which setFee relies on.
     */
    public WithdrawalDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    /**
     * Stays null until setDialogClickListener is called; until then, code and submit taps run
     * their checks but forward nothing.
     */
    private DialogClickListener dialogClickListener;

    /**
     * The fee string is shown as given, between a fixed prefix and a currency suffix; it is not
     * parsed or formatted.
     */
    public void setFee(String fee) {
        tvWithdrawalFee.setText("手续费：" + fee + "元");
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdrawal, null);
        setContentView(view);
        // Binding must follow setContentView on this same view, because every line below touches a
        // bound field.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        // The attributes are read, changed and written back with setAttributes; the new width
        // takes effect only when they are written back.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        lp.width = DensityUtil.dpToPx(context, 340); // 宽度
        window.setAttributes(lp);
        countTimer = Tools.getTimeCount(tvClickCode);
        // Phone, account and name come from the stored profile, so the user sees saved values and
        // can edit the last two.
        tvPhone.setText(PreferencesHelper.getInstance().getUserInfo().getMobile());
        editAccount.setText(PreferencesHelper.getInstance().getUserInfo().getAlipay_number());
        editName.setText(PreferencesHelper.getInstance().getUserInfo().getRealname());
        // Runs on every edit, including the setText from the full-balance button.
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty amount goes to getFee unvalidated, so "0" or "." still triggers a
                // lookup. An emptied field resets the label locally without calling the listener.
                if (s.length() > 0) {
                    dialogClickListener.getFee(s.toString());
                } else {
                    tvWithdrawalFee.setText("手续费：0元");
                }
            }
        });
    }

    /**
     * Receives taps from four views: cancel, submit, request code and fill in full balance.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_click_code, R.id.tv_all_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_money:
                // Putting the stored balance into the amount field also fires the watcher, which
                // requests the fee for that balance.
                editMoney.setText(PreferencesHelper.getInstance().getUserInfo().getRider_money());
                break;
            case R.id.tv_click_code:
                // The code is requested for the stored mobile number, not for anything typed. It
                // must be non-empty and pass RegExpUtil.isPhone, or a toast is shown and nothing
                // is sent.
                String accurateMobile = PreferencesHelper.getInstance().getUserInfo().getMobile();
                if (TextUtils.isEmpty(accurateMobile) || !RegExpUtil.isPhone(accurateMobile)) {
                    Tools.ShowInfo("手机号错误");
                    return;
                }
                if (dialogClickListener != null) {
                    dialogClickListener.mobile(accurateMobile);
                    // The countdown starts only when a listener received the request, so with no
                    // listener the button never locks.
                    countTimer.start();
                }
                break;
            case R.id.tv_cancel:
                // The keyboard is hidden through the amount field before dismissing, while the
                // window is still attached.
                BoardUtil.closeBoard(editMoney);
                dismiss();
                break;
            case R.id.tv_sure:
                // All four values are read before any check runs, so each check sees the field
                // contents as they were at the moment of the tap.
                String money = MyTextUtil.getValueByEditText(editMoney);

                String account = MyTextUtil.getValueByEditText(editAccount);
                String code = MyTextUtil.getValueByEditText(editNewCode);
                String accurateName = MyTextUtil.getValueByEditText(editName);
                // Checks run amount, account, name, code. The first failure shows its message and
                // stops. An amount that is no number, such as a lone ".", fails the first check.
                if (TextUtils.isEmpty(money) || !money.matches("\\d+\\.?\\d*|\\.\\d+") || Double.parseDouble(money) <= 0) {
                    Tools.ShowInfo("请输入大于0的提现金额");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    Tools.ShowInfo("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(accurateName)) {
                    Tools.ShowInfo("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Tools.ShowInfo("请输入验证码");
                    return;
                }
                if (dialogClickListener != null) {
                    // The withdrawal type is always passed as 1. The dialog only hides the
                    // keyboard here and does not dismiss itself, so closing it is left to the
                    // listener.
                    dialogClickListener.withdrawal(money, 1, account, accurateName, code);
                    BoardUtil.closeBoard(editMoney);
                }
                break;
        }
    }

    /**
     * Must be called before the dialog is shown, because the amount watcher uses the listener
     * without checking for null.
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Callbacks through which the dialog hands out the amount for fee lookup, the mobile number
     * for a code request, and the validated withdrawal fields.
     */
    public interface DialogClickListener {

        void getFee(String money);

        void mobile(String mobile);

        void withdrawal(String money, int withdraw_type, String withdraw_account, String accurate_name, String code);
    }
}
