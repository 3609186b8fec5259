/*
 * Shows the rider's balance with two record tabs, cash-out and transactions, kept as fragments in
 * one container, and runs the withdrawal flow through WithdrawalDialog. The dialog calls back into
 * withdrawal, mobile and getFee, each of which sends a request with its own code. dataBack handles
 * codes 1 to 4: it updates the balance, sets the fee in the open dialog, confirms a sent code, and
 * refreshes after a withdrawal. getData fetches user info to refresh the balance.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.bean.FeeBean;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.BoardUtil;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.dialog.WithdrawalDialog;
import com.mivilio.rider.view.fragment.GetCashFragment;
import com.mivilio.rider.view.fragment.TransactionFragment;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity implements WithdrawalDialog.DialogClickListener {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    private List<Fragment> fragments;
    /**
     * Tab chosen by the latest click; it persists between clicks, so non-tab clicks leave it
     * unchanged and skip the switch.
     */
    private int index;
    /**
     * Starts at 0, matching the cash fragment that initView shows.
     */
    private int currentTabIndex;
    private WithdrawalDialog withdrawalDialog;
    private GetCashFragment cashFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        setTitle("账户余额");
        fragments = new ArrayList<>();
        cashFragment = new GetCashFragment();
        TransactionFragment transactionFragment = new TransactionFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The add order fixes index 0 as cash records and 1 as transactions, which the record
        // buttons in onViewClicked use.
        if (!cashFragment.isAdded()) {
            transaction.add(R.id.fragment_container3, cashFragment);
            fragments.add(cashFragment);
        }
        if (!transactionFragment.isAdded()) {
            transaction.add(R.id.fragment_container3, transactionFragment);
            fragments.add(transactionFragment);
        }
        transaction.show(cashFragment).hide(transactionFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        getData();
    }

    @OnClick({R.id.tv_poundage, R.id.bt_get_cash, R.id.rbt_get_cash_record, R.id.rbt_transaction_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_poundage:
                ProblemActivity.open(getContext(), "手续费", BaseApi.SERVICE_CHARGE_URL);
                break;
            case R.id.bt_get_cash:
                //提现弹窗
                withdrawalDialog = new WithdrawalDialog(getContext());
                withdrawalDialog.setDialogClickListener(this);
                withdrawalDialog.show();
                break;
            case R.id.rbt_get_cash_record:
                index = 0;
                break;
            case R.id.rbt_transaction_record:
                index = 1;
                break;
            default:
                break;
        }
        // For the poundage and cash clicks, index is unchanged and this block is skipped. From tab
        // 0, a transaction click sets index 1, hides fragment 0, shows fragment 1, and then
        // currentTabIndex becomes 1.
        if (currentTabIndex != index) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(fragments.get(currentTabIndex));
            // Both fragments are added in initView, so this add runs only when that fragment is
            // not attached at this point.
            if (!fragments.get(index).isAdded()) {
                transaction.add(R.id.fragment_container3, fragments.get(index));
            }
            transaction.show(fragments.get(index)).hide(fragments.get(currentTabIndex)).commit();
        }
        currentTabIndex = index;
    }

    @Override
    public void withdrawal(String mobile, int amount, String bankAccount, String bankAddress, String nickname) {
        showLoadingDialog();
        // HttpClient takes bankAddress before bankAccount, the reverse of this method's parameter
        // order.
        HttpClient.getInstance().balanceWithdrawal(mobile, bankAddress, bankAccount, amount, nickname, this, 1);
    }

    /**
     * Requests a verification code for the number; the reply comes back as code 4.
     */
    @Override
    public void mobile(String mobile) {
        //发送验证码
        HttpClient.getInstance().sendVerifyCode2(mobile,8,this,4);
    }

    @Override
    public void getFee(String money) {
        // Asks for the fee on the typed amount; the code 3 reply puts it into the open dialog.
        HttpClient.getInstance().getFee(money,this,3);
    }

    private void getData() {
        HttpClient.getInstance().getUserInfo(this, 2);
    }

    @Override
    public void dataBack(Object o1, int i) {
        super.dataBack(o1, i);
        // Replies after isFinished is set are ignored.
        if (isFinished) return;
        switch (i){
            case 1:
                //提现
                if (withdrawalDialog != null) withdrawalDialog.dismiss();
                // After a successful withdrawal, the balance is re-fetched under code 2, the cash
                // records reload, and event 10002 is posted for other listeners.
                getData();
                showInfo("提交成功");
                //通知刷新
                cashFragment.refreshData();
                new EventBusUtil<>().post(10002,true);
                break;
            case 2:
                //用户数据
                UserInfo userInfo = MyGsonUtil.getBeanByJson(o1, UserInfo.class);
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                // The balance shown is read back through getUserInfo from the record just saved.
                tvBalance.setText(getUserInfo().getRider_money());
                break;
            case 3:
                //手续费
                FeeBean feeBean = MyGsonUtil.getBeanByJson(o1, FeeBean.class);
                // The dialog is null if it was never opened.
                if (withdrawalDialog != null) withdrawalDialog.setFee(feeBean.getWithdrawal_money());
                break;
            case 4:
                //发送验证码的回调
                BoardUtil.closeBoardInActivity(this);
                showInfo("发送成功，请注意查收");
                break;
            default:
                break;
        }
    }
}
