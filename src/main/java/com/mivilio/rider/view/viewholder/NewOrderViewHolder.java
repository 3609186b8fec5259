/*
 * Binds one grab-order row from a NewOrderBean. bindData resets the visibilities, fills the order,
 * customer, shop and remark text, and then calls two helpers. showShopInfoOrPsInfo chooses between
 * shop details and relay status text, based on the rider type and whether the current user holds
 * the order. showRobOrder sets the button to the grab label and decides which expected-time,
 * reservation-badge and details views show. Button taps are throttled and passed to the adapter
 * listener's robOrder, and the details link calls skipToOrderDetails, so setAdapterListener must
 * run before either click.
 */
package com.mivilio.rider.view.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.NewOrderBean;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.Arith;
import com.mivilio.rider.mode.utils.MyTextUtil;
import com.mivilio.rider.mode.utils.MyTimeUtil;
import com.mivilio.rider.mode.utils.OrderUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.view.adapter.NewOrderAdapter;
import com.mivilio.rider.view.customview.TimeView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 新版抢单viewholder
 */

public class NewOrderViewHolder extends BaseViewHolder<NewOrderBean> {


    /**
     * Stays null until setAdapterListener is called; a click before then throws
     * NullPointerException.
     */
    private NewOrderAdapter.AdapterListener listener;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_qc)
    TextView tvOrderQc;
    @BindView(R.id.tv_time_view)
    TimeView tvTimeView;
    @BindView(R.id.tv_state_one)
    TextView tvStateOne;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_store_left)
    LinearLayout llStoreLeft;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_expect_time)
    TextView tvExpectTime;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.ll_customer_left)
    LinearLayout llCustomerLeft;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_customer_state)
    TextView tvCustomerState;
    @BindView(R.id.ll_order_details)
    RelativeLayout rlOrderDetails;
    @BindView(R.id.tv_manager_remark)
    TextView tvManagerRemark;
    @BindView(R.id.ll_manager_remark)
    LinearLayout llManagerRemark;
    @BindView(R.id.bt_button_content)
    Button btButtonContent;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_order_yu)
    TextView tvOrderYu;
    /**
     * Fetched once in the constructor and not re-read in bindData; the user-id comparisons use
     * this value.
     */
    private UserInfo userInfo;

    public NewOrderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_new_order_layout, inflater, parent);
        userInfo = PreferencesHelper.getInstance().getUserInfo();
    }

    public void bindData(Context context, NewOrderBean dataBean) {
        superData(context, dataBean);
        // These resets matter on recycled rows: the badge only reappears when showRobOrder's
        // branches turn it back on.
        btButtonContent.setVisibility(View.VISIBLE);
        tvOrderYu.setVisibility(View.GONE);
        tvOrderNumber.setText(dataBean.getDay_num());
        tvCustomerName.setText(dataBean.getConsignee());
        tvCustomerAddress.setText(dataBean.getAddress());
        tvStoreName.setText(dataBean.getShop_name());
        tvStoreAddress.setText(dataBean.getShop_address());
        // A null or empty note hides the row. The text is still set, so a null note would read as
        // "null" inside the hidden row.
        llRemark.setVisibility(TextUtils.isEmpty(dataBean.getUser_note()) ? View.GONE : View.VISIBLE);
        tvRemark.setText("备注：" + dataBean.getUser_note() + "");
        llManagerRemark.setVisibility(TextUtils.isEmpty(dataBean.getAdmin_note()) ? View.GONE : View.VISIBLE);
        tvManagerRemark.setText("管理备注：" + dataBean.getAdmin_note() + "");
        // Runs after the shop address is set at the top, so the relay branch can replace that
        // address with a status text.
        showShopInfoOrPsInfo();//显示商家信息or配送信息
        // Same parsing rule as the aggregated list: ps_money must be a numeric string.
        tvEarnings.setText("¥" + Arith.roud(Double.parseDouble(dataBean.getPs_money())));//配送费
        showRobOrder();
        if (dataBean.getRelease_buffet() == 1) {
            tvOrderQc.setVisibility(View.VISIBLE);
        } else {
            tvOrderQc.setVisibility(View.GONE);
        }
        // throttleFirst keeps the first tap and ignores the others for one second. The lambda
        // reads this.dataBean, so it acts on the item bound last. robOrder fires only while the
        // label is "抢单", the text showRobOrder sets.
        RxView.clicks(btButtonContent).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            String buttonContent = MyTextUtil.getValueByTextView(btButtonContent);
            if (buttonContent.equals("抢单")) {
                //点击抢单;
                listener.robOrder(this.dataBean);
            }
        });
    }

    /**
     * 显示商家信息或配送信息
     * 接力则分为全职兼职
     */
    private void showShopInfoOrPsInfo() {
        // Only relay orders can show status text. Full-time riders, and riders who are neither
        // full-time nor part-time, always get shop info. A part-time rider gets shop info only
        // when ps_id equals their own user id.
        if (dataBean.getIs_relay() == 1) {//是否接力
            if (OrderUtil.isFullTimeRider(userInfo)) {
                //全职骑手:都显示商家信息
                showShopInfo();
            } else if (OrderUtil.isPartTimeRider(userInfo)) {//兼职骑手:自己抢的显示商家信息,否则显示配送信息
                //兼职骑手,判断是否自己抢的
                if (dataBean.getPs_id() == userInfo.getUser_id()) {//是否是自己抢的
                    //自己抢的订单
                    showShopInfo();
                } else {
                    //别人或未抢的接力新订单,显示配送信息
                    tvStateOne.setText("接力");
                    // Example: a relay order held by someone else, with food ready but not picked
                    // up, shows the label "接力" and the address "取餐中". If the food was already
                    // picked up, the address keeps the shop address set in bindData.
                    tvStateOne.setBackgroundResource(R.mipmap.circle_creen);
                    //判断各种情况 tvStoreAddress配送信息
                    if (OrderUtil.isTakeMeals(dataBean)) {//是否取餐
                        //已取餐
                    } else {
                        //不是已取餐
                        if (OrderUtil.isAppearedOrder(dataBean)) {//是否出餐
                            //已出餐,订单未取餐
                            tvStoreAddress.setText("取餐中");
                        } else {
                            //未出餐
                            tvStoreAddress.setText("商户出餐中");
                        }
                    }
                }
            } else {
                showShopInfo();
            }
        } else {
            //普通订单
            showShopInfo();
        }
    }

    /**
     * 显示商家信息
     */
    private void showShopInfo() {
        // Restores the label and background, since a recycled row may still carry the relay
        // styling.
        tvStateOne.setText("取餐");
        tvStateOne.setBackgroundResource(R.mipmap.circle_yellow);
        tvStoreName.setText(dataBean.getShop_name());
        tvStoreAddress.setText(dataBean.getShop_address());
    }

    /**
     * 新订单配置
     */
    private void showRobOrder() {
        btButtonContent.setText("抢单");//设置文案
        // Uses the context stored by superData, so bindData must store it before calling this.
        btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.selector_theme_gray_5_shape));//设置背景
        btButtonContent.setSelected(false);
        btButtonContent.setVisibility(View.VISIBLE);
        // Hidden first; only the branches below can make it visible again for this item.
        tvExpectTime.setVisibility(View.GONE);//先隐藏预计时间
        // Relay orders that are not full-time new orders. Here the details view is shown only when
        // someone other than the current user holds the order; the wait text is the same either
        // way.
        if (dataBean.getIs_relay() == 1 && !OrderUtil.isFullTimeNewOrder(dataBean)) {//接力订单且非全职新订单
            if (!OrderUtil.isWmOrder(dataBean)) {//是不是外卖单
                //接力订单，显示预订单
                tvExpectTime.setText("预计送达：" + OrderUtil.DayText(dataBean.getEstimated_delivery()));
                tvExpectTime.setVisibility(View.VISIBLE);
                tvOrderYu.setVisibility(View.VISIBLE);
            }

            if (dataBean.getPs_id() == userInfo.getUser_id()) {
                //是否是我的
                rlOrderDetails.setVisibility(View.GONE);
                tvTimeView.setText(Html.fromHtml("<font color='#999999'>已等  </font><font color='#1fb49c'>" + dataBean.getWaiting_time() + "</font>"));
            } else {
                rlOrderDetails.setVisibility(View.VISIBLE);
                tvTimeView.setText(Html.fromHtml("<font color='#999999'>已等  </font><font color='#1fb49c'>" + dataBean.getWaiting_time() + "</font>"));
            }
        } else {
            // Non-relay orders and full-time new relay orders hide details.
            rlOrderDetails.setVisibility(View.GONE);
            tvTimeView.setText(Html.fromHtml("<font color='#999999'>已等  </font><font color='#1fb49c'>" + dataBean.getWaiting_time() + "</font>"));
            // For a takeaway order that is ready, only the "已出餐" marker shows. For a non-takeaway
            // order, the next block replaces it with the expected delivery time and adds the
            // marker when the order is ready.
            if (OrderUtil.isAppearedOrder(dataBean)) {//是否已出餐
                //已出餐,订单已出餐
                tvExpectTime.setText(Html.fromHtml("<font color='#1fb49c'>已出餐</font>"));
                tvExpectTime.setVisibility(View.VISIBLE);
            }
            if (!OrderUtil.isWmOrder(dataBean)) {//是否是外卖单
                //普通订单,显示预订单
                if (OrderUtil.isAppearedOrder(dataBean)) {//是否出餐
                    //已出餐
                    tvExpectTime.setText(Html.fromHtml("预计送达：" + OrderUtil.DayText(dataBean.getEstimated_delivery()) + "<font color='#1fb49c'>已出餐</font>"));
                    tvExpectTime.setVisibility(View.VISIBLE);
                } else {
                    //未出餐
                    tvExpectTime.setText("预计送达：" + OrderUtil.DayText(dataBean.getEstimated_delivery()));
                }
                tvOrderYu.setVisibility(View.VISIBLE);
                tvExpectTime.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 剩余时间并显示已超多少时间
     */
    private void countdownTime(TimeView textView, long dataMillis) {
        // When the target time is still ahead, the remaining millis start the TimeView in mode 1;
        // once it has passed, the overdue millis start it in mode 2. Example: a target 60000 ms
        // ahead gives start(about 60000, 1). The clock is read again for each argument.
        long timeMillis = MyTimeUtil.getCurrentTimeMillis();
        if (timeMillis <= dataMillis) {
            //没有超时
            textView.start(dataMillis - MyTimeUtil.getCurrentTimeMillis(), 1);
        } else {
            //已经超时
            textView.start(MyTimeUtil.getCurrentTimeMillis() - dataMillis, 2);
        }
    }

    @OnClick({R.id.tv_order_details})
    public void onViewClicked(View view) {
        // Only the details link is handled; it passes the bound order's id to the listener.
        switch (view.getId()) {
            //跳转订单详情
            case R.id.tv_order_details:
                listener.skipToOrderDetails(dataBean.getOrder_id());
                break;
        }
    }

    /**
     * Must be called after construction and before any click, because both click paths use the
     * listener.
     */
    public void setAdapterListener(NewOrderAdapter.AdapterListener listener) {
        this.listener = listener;
    }
}
