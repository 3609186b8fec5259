/*
 * Shows today's red-packet progress and a list of who has claimed it, and lets the user claim one.
 * onCreate binds views, builds the adapter over beanList and requests the info with code 1;
 * dataBack draws it through showAwardInfo. Pressing tv_get shows a loading dialog and sends a
 * claim with code 2, whose success reloads the info with code 1, and finishBack hides the dialog.
 * isFinished, set in onDestroy, stops late replies from touching views.
 */
package com.mivilio.rider.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.RiderAwardInfo;
import com.mivilio.rider.mode.bean.UserBean;
import com.mivilio.rider.mode.utils.DialogUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.myInterface.DataCallBack;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.adapter.RedPacketAdapter;

import java.util.ArrayList;
import java.util.List;

public class RedPacketActivity extends FragmentActivity implements DataCallBack {
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.tv_red_packet_count)
    TextView tvRedPacketCount;
    @BindView(R.id.tv_today_order_count)
    TextView tvTodayOrderCount;
    @BindView(R.id.progress_rate)
    RoundCornerProgressBar progressRate;
    @BindView(R.id.tv_today_task_rate)
    TextView tvTodayTaskRate;
    @BindView(R.id.tv_packet_money)
    TextView tvPacketMoney;
    @BindView(R.id.tv_get)
    TextView tvGet;
    private boolean isFinished = false;
    private RiderAwardInfo awardInfo;
    private List<UserBean> beanList;
    private RedPacketAdapter redPacketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        beanList = new ArrayList<>();
        // beanList goes to the adapter here and showAwardInfo only refills it in place with clear
        // and addAll, never reassigning it, before calling notifyDataSetChanged.
        redPacketAdapter = new RedPacketAdapter(RedPacketActivity.this,beanList);
        lvData.setAdapter(redPacketAdapter);
        getData();
    }


    @OnClick({R.id.tv_get, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get:
                showLoadingDialog();
                HttpClient.getInstance().getAward(RedPacketActivity.this,2);
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }



    private void getData(){
        HttpClient.getInstance().getAwardInfo(RedPacketActivity.this,1);
    }


    @Override
    public void dataBack(Object data, int requestCode) {
        // Network replies can arrive after the screen is destroyed; the flag drops them so no view
        // is updated then.
        if (!isFinished) {
            switch (requestCode) {
                case 1:
                    awardInfo = MyGsonUtil.getBeanByJson(data, RiderAwardInfo.class);
                    showAwardInfo();
                    break;
                case 2:
                    Tools.ShowInfo("领取成功");
                    // Requesting again with code 1 refreshes the progress, counter and button from
                    // the server after a claim.
                    getData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFinished = true;
    }

    @Override
    public void errorBack(String msg) {

    }

    @Override
    public void failBack(Object data, int requestCode) {

    }

    @Override
    public void finishBack() {
        DialogUtil.getInstance().disMissDialog();
    }

    @Override
    public void exitLogin() {

    }

    public void showLoadingDialog() {
        DialogUtil.getInstance().showDialog(RedPacketActivity.this);
    }

    private void showAwardInfo() {
        tvTodayTaskRate.setText(awardInfo.getOrder_num() + "/" + awardInfo.getAward().getCondition());
        progressRate.setMax(awardInfo.getAward().getCondition());
        progressRate.setProgress(awardInfo.getOrder_num());
        // The cast truncates: a money value of 5.8 is shown as "5".
        tvPacketMoney.setText(String.valueOf((int) awardInfo.getAward().getMoney()));
        // Shows remaining packets over total: send_num 10 with 3 users in user_list gives "7/10".
        tvRedPacketCount.setText((awardInfo.getAward().getSend_num() - awardInfo.getUser_list().size()) + "/" + awardInfo.getAward().getSend_num());
        // The button is enabled only when is_receive is true; otherwise it stays disabled and its
        // text depends on whether order_num has reached the condition, e.g. 12 orders against a
        // condition of 10 picks the first disabled text.
        if (awardInfo.isIs_receive()) {
            tvGet.setSelected(true);
            tvGet.setEnabled(true);
            tvGet.setText("立即领取");
        } else {
            if (awardInfo.getOrder_num() >= awardInfo.getAward().getCondition()) {
                tvGet.setSelected(false);
                tvGet.setEnabled(false);
                tvGet.setText("已领取");
            } else {
                tvGet.setSelected(false);
                tvGet.setEnabled(false);
                tvGet.setText("今日单量尚未达标");
            }
        }
        List<UserBean> list = new ArrayList<>();
        // Pads the list with empty UserBeans so every packet gets a row: with 10 packets and 3
        // users the list holds 3 real then 7 blank entries; if users exceed send_num the count is
        // negative and no padding is added.
        int count = awardInfo.getAward().getSend_num()-awardInfo.getUser_list().size();
        for (int i = 0; i < count;i++) {
            list.add(new UserBean());
        }

        beanList.clear();
        beanList.addAll(awardInfo.getUser_list());
        beanList.addAll(list);
        redPacketAdapter.notifyDataSetChanged();
    }


    @Override
    public void dataBack(Object data, int requestCode, Object status) {

    }
}
