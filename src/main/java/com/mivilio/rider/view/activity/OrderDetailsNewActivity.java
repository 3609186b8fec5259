/*
 * Shows one delivery order to the rider and lets them act on it. initView reads the order id from
 * the intent, and initData requests the order. dataBack case 1 then stores the parsed OrderDetails
 * and fills every view, working out countdown deadlines and on-time or overdue labels from the
 * order's times, its relay state and the rider's role. The main button's text, set by
 * showAfterRobOrder or showRobOrder, is what onViewClicked switches on. Most actions open a
 * CommonDialog whose dialogSure sends a request, and each reply returns to dataBack under the
 * number passed with it.
 */
package com.mivilio.rider.view.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.OrderDetails;
import com.mivilio.rider.mode.bean.OrderGoodsBean;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.BuffetBean;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.ImageUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.MyTextUtil;
import com.mivilio.rider.mode.utils.MyTimeUtil;
import com.mivilio.rider.mode.utils.OrderUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.adapter.DishesAdapter;
import com.mivilio.rider.view.adapter.MorePhotoAdapter;
import com.mivilio.rider.view.customview.CancelTimeView;
import com.mivilio.rider.view.customview.OrderTimeView;
import com.mivilio.rider.view.customview.ShowAllGridView;
import com.mivilio.rider.view.customview.ShowAllListView;
import com.mivilio.rider.view.dialog.CallPhoneDialog;
import com.mivilio.rider.view.dialog.CommonDialog;
import com.mivilio.rider.view.dialog.CommonInputDialog;
import com.mivilio.rider.view.dialog.RemarkDialog;
import com.mivilio.rider.view.dialog.SelectBuffetDialog;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Each listener interface is served by one method here: CancelTimeView calls setTimerVisibility,
 * OrderTimeView calls setOrderTimeType, CommonInputDialog calls inputByDialog and CallPhoneDialog
 * calls startCallPhone. CommonDialog confirmations arrive in dialogSure, which overrides the base
 * class, and network replies arrive in dataBack.
 */
public class OrderDetailsNewActivity extends BaseActivity implements CancelTimeView.TimeListener, OrderTimeView.TimeListener, CommonInputDialog.DialogClickListener, CallPhoneDialog.DialogClickListener {


    /**
     * The button's text is both what the rider sees and the command key: onViewClicked matches it
     * against literal strings. Any text set in showAfterRobOrder or showRobOrder must equal one of
     * those cases, or a tap does nothing.
     */
    @BindView(R.id.bt_state_content)
    Button btStateContent;
    @BindView(R.id.img_shop)
    TextView imgShop;
    @BindView(R.id.img_call_to_customer)
    ImageView imgCallToCustomer;
    @BindView(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.img_rider_head)
    ImageView imgRiderHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy_orderNumber)
    TextView tvCopyOrderNumber;
    /**
     * Used two ways. countdownTime starts it as a running timer, and other code stops it and
     * writes plain status text such as "配送完成" or "接力成功" into it.
     */
    @BindView(R.id.tv_order_time)
    OrderTimeView tvOrderTime;
    @BindView(R.id.tv_order_time_type)
    TextView tvOrderTimeType;
    /**
     * Holds the two-minute cancel window started by twoMinuteCanCancel. In the
     * waiting-for-handover state of showAfterRobOrder it is reused as a plain "取消订单" label. A tap
     * on it opens the same cancel dialog either way.
     */
    @BindView(R.id.tv_cancel_timer)
    CancelTimeView tvCancelTimer;
    @BindView(R.id.ll_order_ongoing)
    RelativeLayout llOrderOnGoing;
    @BindView(R.id.tv_rider_label)
    TextView tvRiderLabel;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_rider_order_state)
    TextView tvRiderOrderState;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * The draggable report button. Its touch listener in initData decides through isClick whether
     * a click counts as a tap.
     */
    @BindView(R.id.tv_order_detail_bb)
    TextView tvOrderDetailBb;
    /**
     * Its text always starts with the five-character prefix "报备内容:". onViewClicked strips that
     * prefix with substring(5) to get the raw report back.
     */
    @BindView(R.id.tv_bb)
    TextView tvBb;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_shop2_name)
    TextView tvShop2Name;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.lv_goods)
    ShowAllListView lvGoods;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_create_time_t)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_cc_time)
    TextView tvOrderCcTime;
    @BindView(R.id.tv_order_finish_time)
    TextView tvOrderFinishTime;
    @BindView(R.id.tv_income_gs)
    TextView tvIncomeGs;
    @BindView(R.id.tv_order_income)
    TextView tvOrderIncome;
    @BindView(R.id.tv_rider_type)
    TextView tvRiderType;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_full_time)
    LinearLayout llFullTime;
    @BindView(R.id.ll_part_time)
    LinearLayout llPartTime;
    @BindView(R.id.tv_full_time_rider_name)
    TextView tvFullTimeRiderName;
    @BindView(R.id.tv_full_time_rider_use_time)
    TextView tvFullTimeRiderUseTime;
    @BindView(R.id.tv_part_time_rider_name)
    TextView tvPartTimeRiderName;
    @BindView(R.id.tv_part_time_rider_use_time)
    TextView tvPartTimeRiderUseTime;
    @BindView(R.id.ll_complete_order_info)
    LinearLayout llCompleteOrderInfo;
    @BindView(R.id.rl_ps_info)
    RelativeLayout rlPsInfo;
    @BindView(R.id.tv_two_time_label)
    TextView tvTwoTimeLabel;
    @BindView(R.id.tv_three_time_label)
    TextView tvThreeTimeLabel;
    /**
     * When its text is "重新开柜", a tap reopens the current cabinet. Otherwise a tap asks for the
     * list of cabinets.
     */
    @BindView(R.id.bt_buffet)
    Button btBuffet;
    @BindView(R.id.rl_delivery_img)
    LinearLayout rlDeliveryImg;
    @BindView(R.id.gv_data)
    ShowAllGridView gvData;
    @BindView(R.id.tv_day_number)
    TextView tvDayNumber;
    @BindView(R.id.ll_qc)
    LinearLayout llQc;
    @BindView(R.id.tv_qc_address)
    TextView tvQcAddress;
    @BindView(R.id.tv_qc_code)
    TextView tvQcCode;
    @BindView(R.id.tv_qc_status)
    TextView tvQcStatus;
    @BindView(R.id.tv_manager_remark)
    TextView tvManagerRemark;

    /**
     * Written by the report button's touch listener on ACTION_UP and read in onViewClicked. It
     * starts false, so the report dialog opens only after a touch sequence that had no movement.
     */
    boolean isClick = false;
    /**
     * screenHeight and screenWidth are the drag bounds for the report button, in pixels, computed
     * once in initData.
     */
    int screenHeight;
    int screenWidth;

    private DishesAdapter dishesAdapter;
    /**
     * One list instance is shared with dishesAdapter. dataBack clears and refills it in place, so
     * the adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<OrderGoodsBean> dishesBeanList;
    /**
     * Null until the first getOrderInfo reply is parsed in dataBack case 1. Every reply of that
     * kind replaces it, and all the show* helpers read it.
     */
    private OrderDetails orderDetails;
    private UserInfo userInfo;
    /**
     * Taken from the "data_key1" extra, with 0 when the extra is absent. It is the id for the
     * initial fetch, cabinet requests, reports and reloads.
     */
    private int orderId;
    /**
     * Records which takeDelivery action was sent last ("take_time" or "confirm_time"). dataBack
     * case 2 posts its event only when this is "confirm_time".
     */
    private String buttonType;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_details_new;
    }

    /**
     * Runs before initData reads orderId, so the id must be read here.
     */
    @Override
    public void initView() {
        hideTitleBar();
        orderId = getIntent().getIntExtra("data_key1", 0);
    }

    @Override
    public void initData() {
        //区域未开启报备时隐藏报备按钮
        if (getUserInfo().getArea().getReport_status() == 0) {
            tvOrderDetailBb.setVisibility(View.GONE);
        }
        // The status-bar and navigation-bar heights come from the platform's own dimen resources,
        // looked up by name.
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        int bottomHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        // The top of the content frame is taken as a further offset above the usable area.
        int height = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 2340-pixel-tall display with an 80-pixel status bar, content top 0 and a
        // 130-pixel navigation bar gives 2340 - 80 - 0 - 130 = 2130. The dragged button's bottom
        // edge is clamped to that value.
        screenHeight = getResources().getDisplayMetrics().heightPixels - statusBarHeight - height - bottomHeight;

        userInfo = getUserInfo();
        // The list must exist before the adapter is built, because the adapter is handed this
        // exact instance.
        dishesBeanList = new ArrayList<>();
        dishesAdapter = new DishesAdapter(getContext(), dishesBeanList);
        lvGoods.setAdapter(dishesAdapter);

        // The loading dialog goes up before the request. Request number 1 comes back in dataBack
        // case 1, which parses the order and fills the screen.
        showLoadingDialog();
        HttpClient.getInstance().getOrderInfo(orderId, this, 1);

        // This listener drags the report button around. It returns false so the click listener
        // still fires on ACTION_UP. It also runs before that click, so isClick is already set when
        // onViewClicked reads it.
        tvOrderDetailBb.setOnTouchListener(new View.OnTouchListener() {
            // These fields sit on the anonymous listener, so they keep their values across the
            // events of one gesture and are reset on each ACTION_DOWN.
            int lastX = 0;
            int lastY = 0;
            int moveX = 0;
            int moveY = 0;
            int btnHeight = 0;  //按钮高度
            int btnWidth = 0;    //按钮宽度

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used, so the deltas do not depend on the
                        // view's own shifting position while it is dragged.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        // The movement totals are reset on every press, so a previous drag cannot
                        // make the next tap count as a drag.
                        moveX = 0;
                        moveY = 0;
                        btnHeight = tvOrderDetailBb.getHeight();
                        btnWidth = tvOrderDetailBb.getWidth();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // dx/dy are deltas since the previous event, not since ACTION_DOWN.
                        // lastX/lastY are reset after every move, and moveX/moveY add up how far
                        // the finger went.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        moveX += Math.abs(dx);
                        moveY += Math.abs(dy);


                        //处理拖动后超出屏幕边界的问题
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;


                        // Each clamp keeps the view's size. For example, with screenWidth 1080 and
                        // width 200, a left of 950 gives a right of 1150, which is pulled back to
                        // 1080 with left 880.
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }

                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }

                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }

                        // The view is placed directly at the clamped edges rather than through
                        // layout params.
                        v.layout(left, top, right, bottom);
                        // Storing the current position makes the next ACTION_MOVE measure only its
                        // own step.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    // A gesture counts as a tap only when no move since ACTION_DOWN went anywhere.
                    case MotionEvent.ACTION_UP:

                        //没有移动过才算点击
                        if (Math.abs(moveX) != 0 || Math.abs(moveY) != 0) {
                            isClick = false;
                        } else {
                            isClick = true;
                        }
                        break;
                }
                return false;
            }
        });
    }


    /**
     * ButterKnife sends taps on all these ids here. The cases below use orderDetails, and all but
     * the null-checked ones rely on dataBack case 1 having already run.
     */
    @OnClick({R.id.bt_state_content, R.id.img_weichat,
            R.id.tv_cancel_timer, R.id.img_call_to_shop, R.id.img_call_to_customer, R.id.img_call_to_rider,
            R.id.tv_copy_orderNumber, R.id.img_left_back, R.id.bt_buffet, R.id.tv_order_detail_bb, R.id.tv_copy_dayNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the same cancel dialog as the "取消订单" button text. Order code 3 comes back to
            // dialogSure case 3.
            case R.id.tv_cancel_timer:
                //取消订单
                CommonDialog commonDialog = new CommonDialog(getContext());
                commonDialog.setData(orderDetails);
                commonDialog.setTitle("是否取消该订单");
                commonDialog.setOrder(3);
                commonDialog.setDialogClickListener(this);
                commonDialog.show();
                break;
            case R.id.bt_state_content:
                // Switches on the button's current text, which showAfterRobOrder or showRobOrder
                // set. Text that matches no case, including an empty label, does nothing.
                switch (MyTextUtil.getValueByTextView(btStateContent)) {
                    case "抢单":
                        // For relay orders the leg to grab depends on the order: "one" when
                        // OrderUtil.isFullTimeNewOrder holds, "two" when isPartTimeNewOrder holds.
                        // When neither holds, no request is sent. Non-relay orders always ask for
                        // "one". Every grab uses request number 2, so its success closes the
                        // screen.
                        if (orderDetails.isIs_relay()) {
                            //如果是全时骑手
                            if (OrderUtil.isFullTimeNewOrder(orderDetails)) {
                                showLoadingDialog();
                                HttpClient.getInstance().relayScrambleOrder(orderDetails.getOrder_id(), "one", this, 2);
                                //如果是兼职骑手
                            } else if (OrderUtil.isPartTimeNewOrder(orderDetails)) {
                                showLoadingDialog();
                                HttpClient.getInstance().relayScrambleOrder(orderDetails.getOrder_id(), "two", this, 2);
                            }
                        } else {
                            showLoadingDialog();
                            HttpClient.getInstance().relayScrambleOrder(orderDetails.getOrder_id(), "one", this, 2);
                        }
                        break;
                    case "确认送达":
                        //确认送达
                        commonDialog = new CommonDialog(getActivity());
                        commonDialog.setData(orderDetails);
                        commonDialog.setTitle("是否确认送达");
                        commonDialog.setOrder(2);
                        commonDialog.setDialogClickListener(this);
                        commonDialog.show();
                        break;
                    case "取消订单":
                        //取消订单
                        commonDialog = new CommonDialog(getContext());
                        commonDialog.setData(orderDetails);
                        commonDialog.setTitle("是否取消该订单");
                        commonDialog.setOrder(3);
                        commonDialog.setDialogClickListener(this);
                        commonDialog.show();
                        break;
                    // Code 1 becomes the "take_time" takeDelivery request in dialogSure.
                    case "确认取餐":
                        commonDialog = new CommonDialog(getActivity());
                        commonDialog.setData(orderDetails);
                        commonDialog.setTitle("是否确认取餐");
                        commonDialog.setOrder(1);
                        commonDialog.setDialogClickListener(this);
                        commonDialog.show();
                        break;
                    // Code 4 becomes confirmOrderRelay in dialogSure.
                    case "确认交接":
                        commonDialog = new CommonDialog(getActivity());
                        commonDialog.setData(orderDetails);
                        commonDialog.setTitle("是否确认交接");
                        commonDialog.setOrder(4);
                        commonDialog.setDialogClickListener(this);
                        commonDialog.show();
                        break;
                }
                break;
            case R.id.img_left_back:
                finish();
                break;
            case R.id.img_weichat:
                // The text the rider types comes back through inputByDialog.
                CommonInputDialog inputDialog = new CommonInputDialog(getContext());
                inputDialog.setTitle("发送消息");
                inputDialog.setDialogClickListener(this);
                inputDialog.show();

                break;
            case R.id.img_call_to_customer:
                // Checks for both a loaded order and a present number before asking for the call
                // permission. Otherwise it only shows a toast.
                if (orderDetails != null && orderDetails.getMobile() != null) {
                    callPhone(orderDetails.getMobile(), "是否拨打顾客电话");
                } else {
                    showInfo("顾客电话错误,请稍后重试");
                }
                break;
            case R.id.img_call_to_rider:
                // The rider's role picks whose phone to call. A full-time rider calls the relay
                // rider from getRelay_info unless the order is still a part-time new order. A
                // part-time rider calls the getOrder_ps rider unless the order is still a
                // full-time new order. A rider with neither role gets no action.
                if (OrderUtil.isFullTimeRider(userInfo)) {
                    if (!OrderUtil.isPartTimeNewOrder(orderDetails)) {
                        callPhone(orderDetails.getRelay_info().getMobile(), "是否拨打B端配送电话");
                    }
                } else if (OrderUtil.isPartTimeRider(userInfo)) {
                    if (!OrderUtil.isFullTimeNewOrder(orderDetails)) {
                        callPhone(orderDetails.getOrder_ps().getMobile(), "是否拨打A端配送电话");
                    }
                }
                break;
            case R.id.img_call_to_shop:
                callPhone(orderDetails.getOrder_shop().getMobile(), "是否拨打商家电话");
                break;
            case R.id.tv_copy_orderNumber:
                // Copies only when an order and its order number are present. Otherwise it shows
                // an error toast.
                if (orderDetails != null && orderDetails.getOrder_sn() != null) {
                    Tools.CopyToClipboard(orderDetails.getOrder_sn());
                    showInfo("复制成功");
                } else {
                    showInfo("订单信息错误,请稍后重试");
                }
                break;
            case R.id.bt_buffet:
                //如果按钮是重新开柜
                if (btBuffet.getText().equals("重新开柜")) {
                    HttpClient.getInstance().getBuffetOpen(orderId, null, this, 5);
                } else {
                    HttpClient.getInstance().getBuffet(orderId, this, 4);
                }
                showLoadingDialog();
                break;
            case R.id.tv_order_detail_bb:
                //骑手点击报备按钮
                if (isClick) {
                    // Removing the five-character prefix "报备内容:" prefills the dialog with the raw
                    // report text. This works only while every writer of tvBb keeps exactly that
                    // prefix.
                    RemarkDialog remarkDialog = new RemarkDialog(getContext(), tvBb.getText().toString().substring(5));
                    remarkDialog.setDialogClickListener(remark -> {
                        // The report is sent as request 6, and the label is updated at once
                        // without waiting for the reply. An empty report hides the label but keeps
                        // the prefix in its text.
                        HttpClient.getInstance().setRemark(orderId, remark, this, 6);
                        tvBb.setText("报备内容:" + remark);
                        if (TextUtils.isEmpty(remark)) {
                            tvBb.setVisibility(View.GONE);
                        } else {
                            tvBb.setVisibility(View.VISIBLE);
                        }
                    });
                    remarkDialog.show();
                }
                break;
            case R.id.tv_copy_dayNumber:
                // Copies the daily order number with no null check, so it depends on an order
                // having been loaded.
                Tools.CopyToClipboard(orderDetails.getDay_num());
                showInfo("复制成功");
                break;
        }
    }

    @Override
    public void inputByDialog(String content, Object data) {
        showLoadingDialog();
        HttpClient.getInstance().sendwechatMsg(orderDetails.getUser_id(), content, this, 3);
    }

    @Override
    public void dialogSure(Object data, int type) {
        super.dialogSure(data, type);
        OrderDetails orderDetails = (OrderDetails) data;
        switch (type) {
            case 1:
                // buttonType is saved before the request so that dataBack case 2 can tell a
                // delivery confirmation from a pick-up.
                buttonType = "take_time";
                showLoadingDialog();
                HttpClient.getInstance().takeDelivery(orderDetails.getOrder_id(), buttonType, this, 2);
                break;
            case 2:
                buttonType = "confirm_time";
                showLoadingDialog();
                HttpClient.getInstance().takeDelivery(orderDetails.getOrder_id(), buttonType, this, 2);
                break;
            case 3:
                // Cancelling depends on which leg the user holds. The assigned rider (ps_id)
                // cancels the order, and the relay rider (relay_id) only cancels the handover. If
                // the user matches neither, nothing is sent and no loading dialog appears.
                if (orderDetails.getPs_id() == userInfo.getUser_id()) {
                    showLoadingDialog();
                    HttpClient.getInstance().riderCancelOrder(orderDetails.getOrder_id(), this, 2);
                } else if (orderDetails.getRelay_id() == userInfo.getUser_id()) {
                    showLoadingDialog();
                    HttpClient.getInstance().cancelConnect(orderDetails.getOrder_id(), this, 2);
                }
                break;
            case 4:
                showLoadingDialog();
                HttpClient.getInstance().confirmOrderRelay(orderDetails.getOrder_id(), this, 2);
                break;
        }
    }

    /**
     * The permission is requested first. The dialog opens only if it is granted, and the actual
     * dial happens only after the dialog's confirm calls startCallPhone.
     */
    private void callPhone(String phoneNumber, String title) {

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        //调用拨打电话的方法
                        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                        callPhoneDialog.setTitle(title);
                        callPhoneDialog.setPhoneNumber(phoneNumber);
                        callPhoneDialog.setDialogClickListener(this);
                        callPhoneDialog.show();
                    } else {
                        // 未获取权限
                        showInfo("请允许拨打电话的权限");
                    }
                });
    }

    @Override
    public void startCallPhone(String phone) {
        Tools.startCall(getContext(), phone);
    }


    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        // All handling is skipped when the inherited isFinished flag is true, so a reply that
        // arrives after the activity finishes changes nothing.
        if (isFinished) {
            return;
        }
        switch (type) {
            case 1:
                // Replaces the stored order with the fresh one. Every view update below and every
                // show* helper reads this field.
                orderDetails = MyGsonUtil.getBeanByJson(data, OrderDetails.class);

                // The cabinet section is considered only for completed orders or orders with
                // shipping_status 1. Within those, release_buffet 1 shows the cabinet button.
                if (OrderUtil.isCompletedOrder(orderDetails) || orderDetails.getShipping_status() == 1) {
                    //是否可以投柜
                    if (orderDetails.getRelease_buffet() == 1) {
                        btBuffet.setVisibility(View.VISIBLE);
                        //如果已经投柜。
                        if (orderDetails.getBuffet_order() != null && orderDetails.getBuffet_order().getIs_open() == 1) {
                            //如果已经取餐
                            if (orderDetails.getShipping_status() == 1) {
                                btBuffet.setText("重新开柜");
                            }
                            llQc.setVisibility(View.VISIBLE);
                            tvQcAddress.setText(orderDetails.getBuffet_order().getBuffet().getName() + "-" + orderDetails.getBuffet_order().getGrid_sn() + "格位");
                            tvQcCode.setText(orderDetails.getBuffet_order().getPickup_code());
                            if (orderDetails.getBuffet_order().getOrder_status() == 0) {
                                tvQcStatus.setText("待存放");
                                btBuffet.setVisibility(View.VISIBLE);
                                btBuffet.setText("重新开柜");
                            } else if (orderDetails.getBuffet_order().getOrder_status() == 1) {
                                tvQcStatus.setText("待取");
                                btBuffet.setVisibility(View.VISIBLE);
                                btBuffet.setText("重新开柜");
                            } else if (orderDetails.getBuffet_order().getOrder_status() == 2) {
                                tvQcStatus.setText("已取");
                            } else if (orderDetails.getBuffet_order().getOrder_status() == 3) {
                                tvQcStatus.setText("取消订单");
                            }
                        }
                    }
                }
                //骑手上传的配送图片
                if (orderDetails.getOrder_extend().getOrder_upload_image().isEmpty()) {
                    rlDeliveryImg.setVisibility(View.GONE);
                } else {
                    rlDeliveryImg.setVisibility(View.VISIBLE);
                    MorePhotoAdapter morePhotoAdapter = new MorePhotoAdapter(this, orderDetails.getOrder_extend().getOrder_upload_image());
                    gvData.setAdapter(morePhotoAdapter);
                }
                // Visibility follows the raw report, but the text always gets the prefix. The
                // substring(5) in onViewClicked depends on this.
                if (TextUtils.isEmpty(orderDetails.getOrder_extend().getReport())) {
                    tvBb.setVisibility(View.GONE);
                } else {
                    tvBb.setVisibility(View.VISIBLE);
                }
                tvBb.setText("报备内容:" + orderDetails.getOrder_extend().getReport());
                tvOrderNumber.setText(orderDetails.getOrder_sn());
                // OrderUtil.isWmOrder separates takeout orders from reservation orders here and in
                // every deadline calculation below.
                tvOrderType.setText(OrderUtil.isWmOrder(orderDetails) ? "外卖订单" : "预定订单");
                tvOrderPayTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getPay_time()));
                tvOrderCreateTime.setText(orderDetails.getCreated_at());
                ImageUtil.getInstance().loadCircle(orderDetails.getOrder_shop().getLogo(), imgShopLogo, R.drawable.ic_shop_default);
                tvShopName.setText(orderDetails.getOrder_shop().getShop_name());
                tvRemark.setText(orderDetails.getUser_note());
                // The customer note and the manager note are each hidden when empty. The manager
                // note still has its prefix in its text.
                tvRemark.setVisibility(TextUtils.isEmpty(orderDetails.getUser_note()) ? View.GONE : View.VISIBLE);
                tvManagerRemark.setText("管理备注:" + orderDetails.getAdmin_note());
                tvManagerRemark.setVisibility(TextUtils.isEmpty(orderDetails.getAdmin_note()) ? View.GONE : View.VISIBLE);
                tvCustomerName.setText(orderDetails.getConsignee());
                tvCustomerAddress.setText(orderDetails.getAddress());
                tvDayNumber.setText(orderDetails.getDay_num());
                tvShop2Name.setText(orderDetails.getOrder_shop().getShop_name());
                tvShopAddress.setText(orderDetails.getOrder_shop().getAddr());
                // The shared list is cleared before adding, so a reload (for example after
                // dataBack case 5) replaces the dishes instead of appending them.
                dishesBeanList.clear();
                dishesBeanList.addAll(orderDetails.getOrder_goods());
                dishesAdapter.notifyDataSetChanged();

                /*
                 * 计算订单状态与时间
                 * */
                long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
                // Labels, countdown and income are set first. The status branches that follow may
                // then stop tvOrderTime and overwrite its text, for example with "配送完成" for a
                // completed order.
                showOrderTimeLabel();
                showOrderDownTime();
                showRiderOrderIncome();
                // Picked or meal-ready orders show the in-progress panel. Completed orders show
                // the summary panel. Any other state changes neither panel.
                if (OrderUtil.isPickedOrder(orderDetails) || OrderUtil.isAppearedOrder(orderDetails)) {
                    //显示订单中状态
                    llCompleteOrderInfo.setVisibility(View.GONE);
                    llOrderOnGoing.setVisibility(View.VISIBLE);
                    //如果该订单是接力单
                    if (orderDetails.isIs_relay()) {
                        // On a relay order the assigned rider always gets the in-progress
                        // controls. Anyone else gets the grab button while the part-time leg is
                        // still new, and the in-progress controls otherwise.
                        if (orderDetails.getPs_id() == userInfo.getUser_id()) {
                            //代表目前可以接单或者正在取餐
                            showAfterRobOrder();
                        } else if (OrderUtil.isPartTimeNewOrder(orderDetails)) {
                            //兼职的新订单
                            showRobOrder();
                        } else {
                            //代表目前可以接单或者正在取餐
                            showAfterRobOrder();
                        }
                    } else {
                        //代表目前可以接单或者正在取餐
                        showAfterRobOrder();
                    }
                } else if (OrderUtil.isCompletedOrder(orderDetails)) {
                    // The countdown stops because a finished order has no deadline left to count
                    // toward.
                    tvOrderTime.stop();
                    tvOrderTime.setText("配送完成");
                    long finishTime = OrderUtil.getTimeByString(orderDetails.getConfirm_time());
                    llCompleteOrderInfo.setVisibility(View.VISIBLE);
                    llOrderOnGoing.setVisibility(View.GONE);
                    rlPsInfo.setVisibility(View.GONE);
                    if (orderDetails.getOrder_ps() != null) {
                        tvFullTimeRiderName.setText(orderDetails.getOrder_ps().getRealname());
                    }
                    // The default duration runs from acceptance to confirmed delivery. Relay
                    // orders overwrite it with per-leg times below.
                    tvFullTimeRiderUseTime.setText(OrderUtil.timeTransform(finishTime - rushTime));
                    btStateContent.setVisibility(View.GONE);
                    // A relay splits the time at the handover. Example: acceptance 12:00, handover
                    // 12:25 and delivery 12:50 give 25 minutes for the first leg and 25 for the
                    // second, as formatted by OrderUtil.timeTransform.
                    if (orderDetails.isIs_relay()) {
                        long relayTime = OrderUtil.getTimeByString(orderDetails.getRelay_time());
                        if (orderDetails.getOrder_ps() != null) {
                            llFullTime.setVisibility(View.VISIBLE);
                            tvFullTimeRiderName.setText(orderDetails.getOrder_ps().getRealname());
                            tvFullTimeRiderUseTime.setText(OrderUtil.timeTransform(relayTime - rushTime));
                        }
                        if (orderDetails.getRelay_info() != null) {
                            llPartTime.setVisibility(View.VISIBLE);
                            tvPartTimeRiderName.setText(orderDetails.getRelay_info().getRealname());
                            tvPartTimeRiderUseTime.setText(OrderUtil.timeTransform(finishTime - relayTime));
                        }
                        // If either rider's record is missing, the order is shown as if one rider
                        // did all of it.
                        if (orderDetails.getOrder_ps() == null || orderDetails.getRelay_info() == null) {
                            oneRiderCompleteOrder(finishTime, rushTime);
                        } else {
                            // The header is judged on the viewer's own leg. A full-time viewer
                            // compares the handover time with getYjRelayTime, and a part-time
                            // viewer compares delivery with getYjRelayConfirmTime. The other
                            // rider's duration is only colored. A viewer with neither role keeps
                            // the header as it was.
                            if (OrderUtil.isFullTimeRider(userInfo)) {
                                if (getYjRelayTime() >= relayTime) {
                                    tvOrderTimeType.setText("准时送达");
                                    tvOrderTimeType.setSelected(false);
                                    isFullTimeRiderIsOutTime(false);
                                } else {
                                    tvOrderTimeType.setText("订单超时");
                                    tvOrderTimeType.setSelected(true);
                                    isFullTimeRiderIsOutTime(true);
                                }
                                if (partRiderOut(finishTime)) {
                                    isPartTimeRiderOutTime(true);
                                } else {
                                    isPartTimeRiderOutTime(false);
                                }
                            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                                if (getYjRelayConfirmTime() >= finishTime) {
                                    tvOrderTimeType.setText("准时送达");
                                    tvOrderTimeType.setSelected(false);
                                    isPartTimeRiderOutTime(false);
                                } else {
                                    tvOrderTimeType.setText("订单超时");
                                    tvOrderTimeType.setSelected(true);
                                    isPartTimeRiderOutTime(true);
                                }
                                if (fullRiderOut(relayTime)) {
                                    isFullTimeRiderIsOutTime(true);
                                } else {
                                    isFullTimeRiderIsOutTime(false);
                                }
                            }
                        }
                    } else {
                        //头部显示只有一个骑手
                        oneRiderCompleteOrder(finishTime, rushTime);
                    }
                }
                break;
            case 2:
                //操作成功
                setResult(Activity.RESULT_OK);
                if ("confirm_time".equals(buttonType)) {
                    new EventBusUtil<Boolean>().post(10002, true);
                }
                finish();
                break;

            case 3:
                showInfo("消息发送成功");
                break;
            case 4:
                // A non-empty cabinet list gets an extra "不投柜" entry. Picking that entry confirms
                // delivery without a cabinet, while any other name opens that cabinet as request
                // 5. An empty list skips the dialog and confirms delivery directly.
                List<BuffetBean> buffetBeanList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<BuffetBean>>() {
                });
                if (buffetBeanList.size() > 0) {
                    BuffetBean buffetBean = new BuffetBean();
                    buffetBean.setName("不投柜");
                    buffetBean.setType("不投柜");
                    buffetBeanList.add(buffetBean);
                    SelectBuffetDialog buffetDialog = new SelectBuffetDialog(this, buffetBeanList);
                    buffetDialog.setDialogClickListener(buffetName -> {
                        showLoadingDialog();
                        if (buffetName.equals("不投柜")) {
                            buttonType = "confirm_time";
                            HttpClient.getInstance().takeDelivery(orderDetails.getOrder_id(), buttonType, this, 2);
                        } else {
                            HttpClient.getInstance().getBuffetOpen(orderId, buffetName, this, 5);
                        }
                    });
                    buffetDialog.show();
                } else {
                    buttonType = "confirm_time";
                    HttpClient.getInstance().takeDelivery(orderDetails.getOrder_id(), buttonType, this, 2);
                }
                break;
            case 5:
                // After a cabinet opens, the order is fetched again as request 1, so the cabinet
                // section and button label are rebuilt from fresh data.
                showInfo("开柜成功");
                HttpClient.getInstance().getOrderInfo(orderId, this, 1);
                break;
            case 6:
                showInfo("报备成功");
                break;
        }
    }

    /**
     * The earnings line depends on role. The first relay branch, a part-time rider viewing an
     * order whose full-time leg is still new, must come before the general part-time branch, or it
     * would never be reached. Full-time riders get the distribution's "one" amount and part-time
     * relay riders its "two" amount. Both fall back to horseman_amount when no distribution
     * exists.
     */
    private void showRiderOrderIncome() {
        if (orderDetails.isIs_relay()) {
            if (OrderUtil.isPartTimeRider(userInfo) && OrderUtil.isFullTimeNewOrder(orderDetails)) {
                //1）兼职骑手自己属性为新订单
                tvOrderIncome.setText("¥" + orderDetails.getHorseman_amount());
                tvIncomeGs.setText(orderDetails.getPs_formula());
            } else if (OrderUtil.isFullTimeRider(userInfo)) {
                tvOrderIncome.setText("¥" + (orderDetails.getOrder_distribution() != null ? orderDetails.getOrder_distribution().getOne_money() : orderDetails.getHorseman_amount()));
                tvIncomeGs.setText(orderDetails.getOrder_distribution() != null ? orderDetails.getOrder_distribution().getOne_formula() : orderDetails.getPs_formula());
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                //判断是否是自己配送的订单
                if (orderDetails.getPs_id() == userInfo.getUser_id()) {
                    tvOrderIncome.setText("¥" + orderDetails.getHorseman_amount());
                    tvIncomeGs.setText(orderDetails.getPs_formula());
                } else {
                    tvOrderIncome.setText("¥" + (orderDetails.getOrder_distribution() != null ? orderDetails.getOrder_distribution().getTwo_money() : orderDetails.getHorseman_amount()));
                    tvIncomeGs.setText(orderDetails.getOrder_distribution() != null ? orderDetails.getOrder_distribution().getTwo_formula() : orderDetails.getPs_formula());
                }
            }
        } else {
            tvOrderIncome.setText("¥" + orderDetails.getHorseman_amount());
            tvIncomeGs.setText(orderDetails.getPs_formula());
        }
    }

    /**
     * Header logic for an order finished by one rider. The label is "A端" for a full-time viewer
     * and "B端" otherwise. The deadline calculation below differs for takeout and reservation
     * orders.
     */
    private void oneRiderCompleteOrder(long finishTime, long rushTime) {
        llFullTime.setVisibility(View.VISIBLE);
        tvRiderType.setText(OrderUtil.isFullTimeRider(userInfo) ? "A端" : "B端");
        if (orderDetails.getOrder_ps() != null) {
            tvFullTimeRiderName.setText(orderDetails.getOrder_ps().getRealname());
            tvFullTimeRiderUseTime.setText(OrderUtil.timeTransform(finishTime - rushTime));
        }
        long sellTime = MyTimeUtil.getMinuteMills(orderDetails.getOrder_shop().getSell_time());
        long confirmTime = OrderUtil.getTimeByString(orderDetails.getEnsure_time());
        // Merchant confirmation plus the shop's preparation time gives the expected ready time.
        // Only the takeout branch uses it, and the reservation branch overwrites it.
        long yjConfirmTime_ = confirmTime + sellTime;
        if (OrderUtil.isWmOrder(orderDetails)) {
            //外卖：确认时间+出餐时间 > 接单时间
            long yjConfirmTime = OrderUtil.getTimeByString(orderDetails.getFinish_time());
            // Takeout example: confirmed 12:00 with 15 minutes of preparation gives 12:15.
            // Acceptance at 12:10 is earlier, so the base stays 12:15, and a 30-minute area window
            // makes the deadline 12:45. Delivery at 12:40 is on time, and at 12:50 it is overdue
            // unless finish_time is 12:50 or later.
            if (yjConfirmTime_ > rushTime) {
                yjConfirmTime_ = yjConfirmTime_ + MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date());
            } else {
                yjConfirmTime_ = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date());
            }
            // Either limit is enough: delivery no later than the order's finish_time, or no later
            // than the computed deadline, counts as on time.
            if (yjConfirmTime >= finishTime) {
                tvOrderTimeType.setText("准时送达");
                tvOrderTimeType.setSelected(false);
                isFullTimeRiderIsOutTime(false);
            } else if (yjConfirmTime_ >= finishTime) {
                tvOrderTimeType.setText("准时送达");
                tvOrderTimeType.setSelected(false);
                isFullTimeRiderIsOutTime(false);
            } else {
                tvOrderTimeType.setText("订单超时");
                tvOrderTimeType.setSelected(true);
                isFullTimeRiderIsOutTime(true);
            }
        } else {
            //预定：配送起送时间 > 接单时间
            long yjConfirmTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            // These three branches reduce to the later of the estimated delivery E and acceptance
            // plus the window. Example: E 13:00, acceptance 12:00 and a 30-minute window give
            // 13:00. Acceptance at 12:45 gives 13:15.
            if (rushTime > yjConfirmTime) {
                yjConfirmTime_ = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date());
            } else if (yjConfirmTime - rushTime > MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date())) {
                yjConfirmTime_ = yjConfirmTime;
            } else {
                //获取的预计送达时间
                yjConfirmTime_ = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date());
            }
            if (yjConfirmTime_ >= finishTime) {
                tvOrderTimeType.setText("准时送达");
                tvOrderTimeType.setSelected(false);
                isFullTimeRiderIsOutTime(false);
            } else {
                tvOrderTimeType.setText("订单超时");
                tvOrderTimeType.setSelected(true);
                isFullTimeRiderIsOutTime(true);
            }
        }
    }

    /*
    全时骑手超过预计时间
     */
    private boolean fullRiderOut(long finishTime) {
        // Returns true when the full-time deadline from getYjRelayTime falls before the given
        // time. The completed branch passes it the handover time.
        return getYjRelayTime() < finishTime;
    }

    /*
    兼职骑手超过预计时间
     */
    private boolean partRiderOut(long finishTime) {
        // Returns true when the part-time deadline from getYjRelayConfirmTime falls before the
        // given time. The completed branch passes it the delivery time.
        return getYjRelayConfirmTime() < finishTime;
    }

    /*
    全时骑手是否超时
     */
    private void isFullTimeRiderIsOutTime(boolean flag) {
        // Overdue turns the duration text theme yellow, and on time restores the normal dark
        // color. The text itself is untouched.
        if (flag) {
            tvFullTimeRiderUseTime.setTextColor(getContext().getResources().getColor(R.color.theme_yellow));
        } else {
            tvFullTimeRiderUseTime.setTextColor(getContext().getResources().getColor(R.color.text_color_light_black));
        }
    }

    /*
    兼职是是否超时
     */
    private void isPartTimeRiderOutTime(boolean flag) {
        // Same coloring as for the full-time duration, applied to the part-time rider's duration.
        if (flag) {
            tvPartTimeRiderUseTime.setTextColor(getContext().getResources().getColor(R.color.theme_yellow));
        } else {
            tvPartTimeRiderUseTime.setTextColor(getContext().getResources().getColor(R.color.text_color_light_black));
        }
    }

    /**
     * Deadline for the full-time leg. For takeout it is the later of (confirm + preparation) and
     * acceptance, plus full_time_delivery minutes. For reservations it is the later of the
     * estimated delivery and acceptance plus full_time_delivery. Example: takeout confirmed 12:00
     * with 15 minutes of preparation, accepted 12:05 and a 25-minute window gives 12:40.
     */
    private long getYjRelayTime() {
        //1)如果是外卖，(确认时间+出餐时间) > 接单时间  则是 （确认时间+出餐时间+准时送达时间）超出时间则超时
        long confirmTime = OrderUtil.getTimeByString(orderDetails.getEnsure_time());
        long yjConfirmTime_ = confirmTime + MyTimeUtil.getMinuteMills(orderDetails.getOrder_shop().getSell_time());
        long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
        long fullRelayTime;
        if (OrderUtil.isWmOrder(orderDetails)) {
            //判断时间
            if (yjConfirmTime_ > rushTime) {
                fullRelayTime = yjConfirmTime_ + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            } else {
                fullRelayTime = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            }
        } else {
            // 2)如果是预定  全时骑手有效时间等于接单时间+全时骑手有效时间
            /*
             * 2）预计时间比接单时间大
             * （1）预计时间-接单时间>预计骑手时间  ,预计超时
             * （2）预计时间-接单时间<预计骑手时间  ,预计超时，用接单时间+预计骑手时间与接单时间比较
             * 3） 接单时间比预计时间大，预计超时
             * */
            long yjTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            if (rushTime > yjTime) {
                fullRelayTime = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            } else if (yjTime - rushTime > MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery())) {
                fullRelayTime = yjTime;
            } else {
                fullRelayTime = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            }
        }
        return fullRelayTime;
    }

    /**
     * The first part repeats getYjRelayTime to get the full-time deadline. The part-time leg then
     * starts from the later of that deadline and the actual handover, and adds part_time_delivery
     * minutes.
     */
    private long getYjRelayConfirmTime() {
        //1)如果是外卖，(确认时间+出餐时间) > 接单时间  则是 （确认时间+出餐时间+准时送达时间）超出时间则超时
        long confirmTime = OrderUtil.getTimeByString(orderDetails.getEnsure_time());
        long yjConfirmTime_ = confirmTime + MyTimeUtil.getMinuteMills(orderDetails.getOrder_shop().getSell_time());
        long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
        long partRelayTime;
        if (OrderUtil.isWmOrder(orderDetails)) {
            //判断时间
            if (yjConfirmTime_ > rushTime) {
                partRelayTime = yjConfirmTime_ + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            } else {
                partRelayTime = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            }
        } else {
            // 2)如果是预定  全时骑手有效时间等于接单时间+全时骑手有效时间
            /*
             * 2）预计时间比接单时间大
             * （1）预计时间-接单时间>预计骑手时间  ,预计超时
             * （2）预计时间-接单时间<预计骑手时间  ,预计超时，用接单时间+预计骑手时间与接单时间比较
             * 3） 接单时间比预计时间大，预计超时
             * */
            long yjTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            if (rushTime > yjTime) {
                partRelayTime = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            } else if (yjTime - rushTime > MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery())) {
                partRelayTime = yjTime;
            } else {
                partRelayTime = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            }
        }
        //兼职骑手有效时间=取最大的时间+兼职骑手时间
        long relayTime = OrderUtil.getTimeByString(orderDetails.getRelay_time());
        // Example: a full-time deadline of 12:40 and a handover at 12:35 start from 12:40, and 20
        // part-time minutes give 13:00. A handover at 12:50 starts from there instead and gives
        // 13:10.
        if (partRelayTime > relayTime) {
            partRelayTime = partRelayTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getPart_time_delivery());
        } else {
            partRelayTime = relayTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getPart_time_delivery());
        }
        return partRelayTime;
    }

    /**
     * Fills the second and third time rows and their labels. The expected finish comes from
     * finish_time for takeout and from estimated_delivery for reservations.
     */
    private void showOrderTimeLabel() {
        long yjConfirmTime;
        if (OrderUtil.isWmOrder(orderDetails)) {
            yjConfirmTime = OrderUtil.getTimeByString(orderDetails.getFinish_time());
        } else {
            yjConfirmTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
        }
        if (OrderUtil.isPickedOrder(orderDetails) || OrderUtil.isAppearedOrder(orderDetails)) {
            // Once the meal is picked up, the second row shows the pick-up time. On a connected
            // relay the rows are relabelled for the viewer's leg: the full-time rider sees pick-up
            // then handover, and the part-time rider sees handover then estimate.
            if (OrderUtil.isTakeMeals(orderDetails)) {
                tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getTake_time()));
                tvOrderFinishTime.setText(MyTimeUtil.getHHMM(yjConfirmTime));
                if (orderDetails.isIs_relay()) {
                    if (orderDetails.isIs_connect()) {
                        //全时骑手
                        if (OrderUtil.isFullTimeRider(userInfo)) {
                            tvTwoTimeLabel.setText("取餐时间");
                            tvThreeTimeLabel.setText("交接时间");
                            tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getRelay_time()));
                        } else if (OrderUtil.isPartTimeRider(userInfo)) {
                            tvTwoTimeLabel.setText("交接时间");
                            tvThreeTimeLabel.setText("预估送达时间");
                            tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getRelay_time()));
                        }
                    } else {
                        tvTwoTimeLabel.setText("取餐时间");
                        tvThreeTimeLabel.setText("预估送达时间");
                    }
                } else {
                    tvTwoTimeLabel.setText("取餐时间");
                    tvThreeTimeLabel.setText("预估送达时间");
                }
            } else {
                // Before pick-up the second row shows either the real ready time (when the meal is
                // ready) or an estimate.
                tvThreeTimeLabel.setText("预估送达时间");
                if (OrderUtil.isAppearedOrder(orderDetails)) {
                    tvTwoTimeLabel.setText("出餐时间");
                    tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getAppeared_time()));
                    tvOrderFinishTime.setText(MyTimeUtil.getHHMM(yjConfirmTime));
                } else {
                    tvTwoTimeLabel.setText("预估出餐时间");
                    tvOrderFinishTime.setText(MyTimeUtil.getHHMM(yjConfirmTime));
                    // The window is the full-time plus part-time minutes for relay orders and
                    // process_date otherwise. Only the reservation estimate uses it.
                    int area_ps_time = orderDetails.isIs_relay() ? orderDetails.getArea().getFull_time_delivery() + orderDetails.getArea().getPart_time_delivery() : orderDetails.getArea().getProcess_date();
                    //通过订单时间计算出餐时间
                    long yjCC;
                    // Takeout estimates the ready time as confirmation plus preparation. A
                    // reservation counts back from its estimated delivery. Example: delivery 13:00
                    // with 25 + 20 relay minutes gives 12:15.
                    if (OrderUtil.isWmOrder(orderDetails)) {
                        //如果是外卖
                        yjCC = OrderUtil.getTimeByString(orderDetails.getEnsure_time()) + orderDetails.getOrder_shop().getSell_time() * MyTimeUtil.getOneMinuteTimeMills();
                    } else {
                        //如果是预定
                        yjCC = yjConfirmTime - MyTimeUtil.getMinuteMills(area_ps_time);
                    }
                    tvOrderCcTime.setText(MyTimeUtil.getHHMM(yjCC));
                }
            }
        } else if (OrderUtil.isCompletedOrder(orderDetails)) {
            // The rows for completed orders depend on who is looking. The assigned rider sees
            // pick-up then handover, and the relay rider sees handover then confirmed delivery. On
            // a two-rider relay where the user is neither, the rows keep their earlier text.
            tvOrderTime.setText("配送完成");
            if (orderDetails.isIs_relay()) {
                if (orderDetails.getOrder_ps() != null && orderDetails.getRelay_info() != null) {
                    if (orderDetails.getPs_id() == userInfo.getUser_id()) {
                        tvTwoTimeLabel.setText("取餐时间");
                        tvThreeTimeLabel.setText("交接时间");
                        tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getTake_time()));
                        tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getRelay_time()));
                    } else if (orderDetails.getRelay_id() == userInfo.getUser_id()) {
                        tvTwoTimeLabel.setText("交接时间");
                        tvThreeTimeLabel.setText("确认送达时间");
                        tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getRelay_time()));
                        tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getConfirm_time()));
                    }
                } else {
                    tvTwoTimeLabel.setText("取餐时间");
                    tvThreeTimeLabel.setText("确认送达时间");
                    tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getTake_time()));
                    tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getConfirm_time()));
                }
            } else {
                tvTwoTimeLabel.setText("取餐时间");
                tvThreeTimeLabel.setText("确认送达时间");
                tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getTake_time()));
                tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getConfirm_time()));
            }
        }
    }

    /*
     * A端骑手还没接单
     * */
    private void showRobOrder() {
        // Grab state for a relay order whose part-time leg is open. It hides the cancel timer and
        // stops the countdown, then shows the full-time rider in the header. When the full-time
        // leg is still new it does nothing.
        if (orderDetails.isIs_relay()) {
            if (!OrderUtil.isFullTimeNewOrder(orderDetails)) {
                btStateContent.setText("抢单");
                btStateContent.setVisibility(View.VISIBLE);
                tvCancelTimer.setVisibility(View.GONE);
                tvOrderTimeType.setVisibility(View.GONE);
                tvOrderTime.stop();
                showFullTimeRiderInfo();
            }
        }
    }

    /*
     * A端骑手接单后
     * B端骑手还没接单
     * */
    private void showAfterRobOrder() {


        // When the full-time leg is still new this returns at once, so the action button keeps its
        // previous visibility and text.
        if (OrderUtil.isFullTimeNewOrder(orderDetails)) {
            return;
        }
        btStateContent.setVisibility(View.VISIBLE);
        //计算接单时间
        long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
        // Only shipping_status 0 and 1 set a label. For any other value the button is made visible
        // with whatever text it already had.
        switch (orderDetails.getShipping_status()) {
            case 0:
                //新订单
                if (orderDetails.isIs_relay() && orderDetails.getPs_id() == userInfo.getUser_id()) {
                    btStateContent.setText("确认取餐");
                    twoMinuteCanCancel(tvCancelTimer, rushTime);
                } else if (orderDetails.isIs_relay() && orderDetails.getRelay_id() == userInfo.getUser_id()) {
                    tvOrderTime.stop();
                    btStateContent.setText("取消订单");
                    tvOrderTimeType.setVisibility(View.GONE);
                    btStateContent.setTextColor(getContext().getResources().getColor(R.color.text_color_light_black));
                    btStateContent.setBackground(getContext().getResources().getDrawable(R.drawable.round_deep_gray_line_50_shape));
                    showFullTimeRiderInfo();
                } else {
                    btStateContent.setText("确认取餐");
                    twoMinuteCanCancel(tvCancelTimer, rushTime);
                }
                break;
            // At status 1 the cancel window is over in every branch, so its timer stops first.
            case 1:
                tvCancelTimer.stop();
                tvCancelTimer.setVisibility(View.GONE);
                // A full-time viewer whose part-time leg has been taken sees that rider. After the
                // handover the button disappears and "接力成功" is shown, marked overdue if the
                // handover came after getYjRelayTime. Before it the button asks to confirm the
                // handover. With no part-time rider yet, the full-time rider delivers the order
                // themselves.
                if (orderDetails.isIs_relay() && OrderUtil.isFullTimeRider(userInfo)) {
                    if (!OrderUtil.isPartTimeNewOrder(orderDetails)) {
                        //当前骑手处于自己接单阶段
                        showPartTimeRider();
                        if (orderDetails.isIs_connect()) {
                            tvOrderTime.stop();
                            btStateContent.setVisibility(View.GONE);
                            long relayTime = OrderUtil.getTimeByString(orderDetails.getRelay_time());
                            if (getYjRelayTime() >= relayTime) {
                                tvOrderTime.setText("接力成功");
                                tvOrderTimeType.setVisibility(View.GONE);
                            } else {
                                tvOrderTime.setText("接力成功");
                                tvOrderTimeType.setText("订单超时");
                                tvOrderTimeType.setSelected(true);
                            }
                        } else {
                            btStateContent.setText("确认交接");
                        }
                    } else {
                        rlPsInfo.setVisibility(View.GONE);
                        btStateContent.setText("确认送达");
                    }
                } else if (orderDetails.isIs_relay() && OrderUtil.isPartTimeRider(userInfo)) {
                    if (orderDetails.getPs_id() == userInfo.getUser_id()) {
                        rlPsInfo.setVisibility(View.GONE);
                        btStateContent.setText("确认送达");
                    } else if (orderDetails.getRelay_id() == userInfo.getUser_id()) {
                        //显示全时骑手
                        showFullTimeRiderInfo();
                        if (orderDetails.isIs_connect()) {
                            btStateContent.setText("确认送达");
                            tvCancelTimer.setVisibility(View.GONE);
                        } else {
                            btStateContent.setText("确认交接");
                            tvOrderTime.stop();
                            tvOrderTime.setText("等待交接");
                            tvOrderTimeType.setVisibility(View.GONE);
                            tvCancelTimer.setVisibility(View.VISIBLE);
                            tvCancelTimer.setText("取消订单");
                            btBuffet.setVisibility(View.GONE);
                        }
                    }
                } else {
                    btStateContent.setText("确认送达");
                }
                break;
        }
    }

    /*
     * 显示A端骑手信息
     * */
    private void showFullTimeRiderInfo() {
        // Shows the getOrder_ps rider labelled "A端". The state text follows shipping_status: 0
        // splits on whether the meal is ready, and 1 splits on whether the handover is done.
        rlPsInfo.setVisibility(View.VISIBLE);
        ImageUtil.getInstance().loadCircle(orderDetails.getOrder_ps().getHeadimgurl(), imgRiderHead, R.drawable.touxiang);
        tvRiderName.setText(orderDetails.getOrder_ps().getRealname());
        tvRiderLabel.setText("A端");
        switch (orderDetails.getShipping_status()) {
            case 0:
                if (OrderUtil.isAppearedOrder(orderDetails)) {
                    tvRiderOrderState.setText("取餐中");
                    tvOrderTime.setText("A端取餐中");
                } else {
                    tvRiderOrderState.setText("商户出餐中");
                    tvOrderTime.setText("商户出餐中");
                }
                break;
            case 1:
                // After a connected handover only the header state changes, and tvOrderTime keeps
                // the text set by the caller.
                if (orderDetails.isIs_connect()) {
                    tvRiderOrderState.setText("接力成功");
                } else {
                    tvRiderOrderState.setText("送餐中");
                    tvOrderTime.setText("A端送餐中");
                }
                break;

        }
    }

    /*
     * 显示B端骑手信息
     * */
    private void showPartTimeRider() {
        // Shows the getRelay_info rider labelled "B端", with a state that depends only on whether
        // the handover is connected.
        rlPsInfo.setVisibility(View.VISIBLE);
        ImageUtil.getInstance().loadCircle(orderDetails.getRelay_info().getHeadimgurl(), imgRiderHead, R.drawable.touxiang);
        tvRiderName.setText(orderDetails.getRelay_info().getRealname());
        tvRiderLabel.setText("B端");
        if (orderDetails.isIs_connect()) {
            tvRiderOrderState.setText("配送中");
        } else {
            tvRiderOrderState.setText("正在等待接力");
        }
    }

    private void showOrderDownTime() {
        // Confirmation plus preparation is the expected ready time. Both timer helpers take it as
        // their takeout starting point.
        long sellTime = MyTimeUtil.getMinuteMills(orderDetails.getOrder_shop().getSell_time());
        long confirmTime = OrderUtil.getTimeByString(orderDetails.getEnsure_time());
        long yjConfirmTime_ = confirmTime + sellTime;
        long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
        // On relay orders the viewer's role picks the leg to count down, and a viewer with neither
        // role gets no countdown. Non-relay orders count down with the area's process_date window.
        if (orderDetails.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                showFullTimeOrderTime(yjConfirmTime_, rushTime, orderDetails.getArea().getFull_time_delivery());
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                showPartTimeOrderTime(yjConfirmTime_, rushTime);
            }
        } else {
            showFullTimeOrderTime(yjConfirmTime_, rushTime, orderDetails.getArea().getProcess_date());
        }
    }

    /**
     * Starts the countdown to one rider's deadline. For takeout it is the later of the ready time
     * and acceptance, plus the window. For reservations it is the later of the estimated delivery
     * and acceptance plus the window, the same reduction as in oneRiderCompleteOrder.
     */
    private void showFullTimeOrderTime(long yjConfirmTime_, long rushTime, int area_ps_time) {
        //全时骑手使用的结束时间
        if (OrderUtil.isWmOrder(orderDetails)) {
            if (yjConfirmTime_ > rushTime) {
                countdownTime(tvOrderTime, yjConfirmTime_ + MyTimeUtil.getMinuteMills(area_ps_time));
            } else {
                countdownTime(tvOrderTime, rushTime + MyTimeUtil.getMinuteMills(area_ps_time));
            }
        } else {
            long yjConfirmTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            /*
             * 2）预计时间比接单时间大
             * （1）预计时间-接单时间>预计骑手时间  ,预计超时
             * （2）预计时间-接单时间<预计骑手时间  ,预计超时，用接单时间+预计骑手时间与接单时间比较
             * 3） 接单时间比预计时间大，预计超时
             * */
            if (rushTime > yjConfirmTime) {
                countdownTime(tvOrderTime, rushTime + MyTimeUtil.getMinuteMills(area_ps_time));
            } else if (yjConfirmTime - rushTime > MyTimeUtil.getOneMinuteTimeMills() * area_ps_time) {
                countdownTime(tvOrderTime, yjConfirmTime);
            } else {
                countdownTime(tvOrderTime, rushTime + MyTimeUtil.getMinuteMills(area_ps_time));
            }

        }
    }

    /**
     * Counts down the part-time leg. It rebuilds the full-time deadline as getYjRelayTime does,
     * then takes the later of that and relay_time, and adds part_time_delivery minutes.
     */
    private void showPartTimeOrderTime(long yjConfirmTime_, long rushTime) {
        long yjConfirmTime;
        long yjRelayTime = OrderUtil.getTimeByString(orderDetails.getRelay_time());
        if (OrderUtil.isWmOrder(orderDetails)) {
            if (yjConfirmTime_ > rushTime) {
                yjConfirmTime_ = yjConfirmTime_ + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            } else {
                yjConfirmTime_ = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            }
        } else {
            yjConfirmTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            if (rushTime > yjConfirmTime) {
                yjConfirmTime_ = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            } else if (yjConfirmTime - rushTime > MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery())) {
                yjConfirmTime_ = yjConfirmTime;
            } else {
                yjConfirmTime_ = rushTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            }
        }

        // Example: a full-time deadline of 12:40, relay_time 12:30 and 20 part-time minutes make
        // the countdown target 13:00.
        if (yjConfirmTime_ > yjRelayTime) {
            countdownTime(tvOrderTime, yjConfirmTime_ + MyTimeUtil.getMinuteMills(orderDetails.getArea().getPart_time_delivery()));
        } else {
            countdownTime(tvOrderTime, yjRelayTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getPart_time_delivery()));
        }
    }

    /*
     * 计算剩余时间超时
     * 输入参数  目标到达的时间
     * */
    private void countdownTime(OrderTimeView view, long targetTimeMills) {
        // Counts down while the target is still ahead (mode 1, "剩余") and counts up the overrun
        // once it has passed (mode 2, "订单超时"). Example: target 12:45 at 12:30 starts 15 minutes in
        // mode 1. At 12:50 it starts 5 minutes in mode 2.
        if (MyTimeUtil.getCurrentTimeMillis() <= targetTimeMills) {
            view.start(targetTimeMills - MyTimeUtil.getCurrentTimeMillis(), 1);
            tvOrderTimeType.setText("剩余");
            // The selected state is what tells the "剩余" and overdue looks apart, so it changes
            // together with the text.
            tvOrderTimeType.setSelected(false);
        } else {
            view.start(MyTimeUtil.getCurrentTimeMillis() - targetTimeMills, 2);
            tvOrderTimeType.setText("订单超时");
            tvOrderTimeType.setSelected(true);
        }

    }

    @Override
    public void setOrderTimeType(boolean showOutTime) {
        tvOrderTimeType.setText("订单超时");
        tvOrderTimeType.setSelected(true);
    }

    /*
     * 显示可否取消计时器
     * */
    private void twoMinuteCanCancel(CancelTimeView textView, long rushTime) {

        textView.setTimeListener(this);
        if ((MyTimeUtil.getCurrentTimeMillis() - rushTime) > MyTimeUtil.getMinuteMills(2)) {
            textView.stop();
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.start(rushTime + MyTimeUtil.getMinuteMills(2) - MyTimeUtil.getCurrentTimeMillis());
        }
    }

    @Override
    public void setTimerVisibility(boolean isVisibility) {
        tvCancelTimer.stop();
        tvCancelTimer.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from this activity's views and connects the @OnClick ids to
        // onViewClicked.
        ButterKnife.bind(this);
    }
}
