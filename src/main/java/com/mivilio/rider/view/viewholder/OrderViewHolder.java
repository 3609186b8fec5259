/*
 * Binds one delivery order to a rider's order card. It picks labels, buttons, countdowns and
 * earnings from the order's state and from the signed-in rider: full-time or part-time and, on a
 * relay order, whether the rider's id matches ps_id or relay_id. bindData resets the card and
 * fills the fixed fields, then sends picked or appeared orders to showRobOrder or
 * showAfterRobOrder and gives completed orders an on-time or overtime label. Every deadline is
 * built the same way: take the later of a base time and the rush time, then add a per-area
 * getMinuteMills offset. The button text set while binding is the key onViewClicked matches to
 * choose a listener callback, so the two must change together.
 */
package com.mivilio.rider.view.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.Arith;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.mode.utils.MyTextUtil;
import com.mivilio.rider.mode.utils.MyTimeUtil;
import com.mivilio.rider.mode.utils.OrderUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.view.adapter.NewOrderAdapter;
import com.mivilio.rider.view.customview.TimeView;

public class OrderViewHolder extends BaseViewHolder<OrderBean> {
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_relay_name)
    TextView tvRelayName;
    @BindView(R.id.tv_state_one)
    TextView tvStateOne;
    @BindView(R.id.bt_cancel_order)
    Button btCancelOrder;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.bt_button_content)
    Button btButtonContent;
    @BindView(R.id.ll_order_details)
    RelativeLayout rlOrderDetails;
    @BindView(R.id.ll_have_relay)
    LinearLayout llHaveRelay;
    @BindView(R.id.iv_type_flag_img)
    ImageView ivTypeFlagImg;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.tv_customer_distance)
    TextView tvCustomerDistance;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_customer_state)
    TextView tvCustomerState;
    @BindView(R.id.tv_relay_state)
    TextView tvRelayState;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.ll_store_left)
    LinearLayout llStoreLeft;
    @BindView(R.id.ll_customer_left)
    LinearLayout llCustomerLeft;
    @BindView(R.id.tv_time_view)
    TimeView tvTimeView;
    @BindView(R.id.img_call_to_store)
    ImageView imgCallToStore;
    @BindView(R.id.img_call_to_customer)
    ImageView imgCallToCustomer;
    @BindView(R.id.tv_order_qc)
    TextView tvOrderQc;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_yu)
    TextView tvOrderYu;
    @BindView(R.id.tv_expect_time)
    TextView tvExpectTime;
    @BindView(R.id.ll_manager_remark)
    LinearLayout llManagerRemark;
    @BindView(R.id.tv_manager_remark)
    TextView tvManagerRemark;


    /**
     * Receives every click action. onViewClicked calls it without a null check, so
     * setAdapterListener must run before the first click.
     */
    private NewOrderAdapter.AdapterListener listener;
    /**
     * Signed-in rider, read once when the holder is built. Its user id is compared with ps_id and
     * relay_id in nearly every branch below.
     */
    private UserInfo userInfo;


    /**
     * Inflates adapter_order_layout through the base class and loads the rider from
     * PreferencesHelper. A rider change after construction is not seen by this holder.
     */
    public OrderViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        super(R.layout.adapter_order_layout, inflater, viewGroup);
        userInfo = PreferencesHelper.getInstance().getUserInfo();
    }


    /**
     * superData runs first because the private helpers read super.dataBean and context rather than
     * taking the order as a parameter. The method then resets the views, fills the fixed text and
     * finally picks one of three paths by order state.
     */
    public void bindData(Context context, OrderBean dataBean) {
        superData(context, dataBean);
        // Resets the main button, the cancel button and the expected-time views, so a later bind
        // does not inherit visibility set by an earlier one; each branch below switches on only
        // what it needs.
        btButtonContent.setVisibility(View.VISIBLE);
        btCancelOrder.setVisibility(View.GONE);
        tvOrderYu.setVisibility(View.GONE);
        tvExpectTime.setVisibility(View.GONE);
        // The flag image shows only when the order has at least one uploaded image; an empty list
        // hides it.
        if (dataBean.getOrder_extend().getOrder_upload_image().size() > 0) {
            ivTypeFlagImg.setVisibility(View.VISIBLE);
        } else {
            ivTypeFlagImg.setVisibility(View.GONE);
        }

        // Order type 1 shows the extra tag and expected time up front. showRobOrder may hide the
        // expected time again.
        if (super.dataBean.getOrder_type() == 1) {
            tvOrderYu.setVisibility(View.VISIBLE);
            tvExpectTime.setVisibility(View.VISIBLE);
        }
        tvOrderNumber.setText(dataBean.getDay_num());
        tvCustomerName.setText(dataBean.getConsignee());
        tvCustomerAddress.setText(dataBean.getAddress());
        // These shop fields may be overwritten by showShopInfoOrPsInfo just below, which can put
        // the pickup rider's name and a status text in the same views.
        tvStoreName.setText(dataBean.getOrder_shop().getShop_name());
        tvStoreAddress.setText(dataBean.getOrder_shop().getAddr());
        // Each remark row is hidden when its note is empty, but its text is still set, so an empty
        // note leaves only the prefix in a hidden view.
        llRemark.setVisibility(TextUtils.isEmpty(dataBean.getUser_note()) ? View.GONE : View.VISIBLE);
        tvRemark.setText("备注：" + dataBean.getUser_note());
        llManagerRemark.setVisibility(TextUtils.isEmpty(dataBean.getAdmin_note()) ? View.GONE : View.VISIBLE);
        tvManagerRemark.setText("管理备注：" + dataBean.getAdmin_note());
        if (dataBean.getRelease_buffet() == 1) {
            tvOrderQc.setVisibility(View.VISIBLE);
        } else {
            tvOrderQc.setVisibility(View.GONE);
        }
        showShopInfoOrPsInfo();

        showRiderOrderIncome(dataBean);

        // For a relay order, a full-time new order always gets the grab view. Otherwise a
        // full-time rider gets the after-grab view, and a part-time rider gets it only when they
        // are the pickup or relay rider. A rider classed as neither gets no state view. A
        // non-relay order is split only on whether it is a full-time new order.
        if (OrderUtil.isPickedOrder(dataBean) || OrderUtil.isAppearedOrder(dataBean)) {
            if (dataBean.isIs_relay()) {
                if (OrderUtil.isFullTimeNewOrder(dataBean)) {
                    showRobOrder();
                } else if (OrderUtil.isFullTimeRider(userInfo)) {
                    showAfterRobOrder();
                } else if (OrderUtil.isPartTimeRider(userInfo)) {
                    if (dataBean.getPs_id() == userInfo.getUser_id() || dataBean.getRelay_id() == userInfo.getUser_id()) {
                        showAfterRobOrder();
                    } else {
                        showRobOrder();
                    }
                }
            } else {
                if (OrderUtil.isFullTimeNewOrder(dataBean)) {
                    showRobOrder();
                } else {
                    showAfterRobOrder();
                }
            }
        } else if (OrderUtil.isCompletedOrder(super.dataBean)) {
            tvTimeView.stop();
            btButtonContent.setVisibility(View.GONE);
            imgCallToCustomer.setVisibility(View.VISIBLE);
            imgCallToStore.setVisibility(View.VISIBLE);
            rlOrderDetails.setVisibility(View.VISIBLE);
            tvOrderCode.setVisibility(View.GONE);
            tvExpectTime.setText(dataBean.getDistribution_status().getValue());
            tvExpectTime.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
            tvExpectTime.setVisibility(OrderUtil.isSellerDelivery(super.dataBean)?View.VISIBLE:View.GONE);
            // The relay row appears only for a full-time rider on a relay order whose relay_info
            // is present, and it then shows the relay rider's name with a delivered state.
            if (super.dataBean.isIs_relay() && OrderUtil.isFullTimeRider(userInfo)) {
                if (super.dataBean.getRelay_info() != null) {
                    llHaveRelay.setVisibility(View.VISIBLE);
                    tvRelayName.setText(super.dataBean.getRelay_info().getRealname());
                    tvRelayState.setText("配送成功");
                } else {
                    llHaveRelay.setVisibility(View.GONE);
                }
            } else {
                llHaveRelay.setVisibility(View.GONE);
            }

            // A relay order with both riders known is judged per rider type. A full-time rider's
            // relay_time is checked against getYjRelayTime, and a part-time rider's confirm_time
            // against getYjRelayConfirmTime. Every other completed order goes to
            // oneRiderCompleteOrder.
            if (dataBean.isIs_relay()) {
                if (dataBean.getPs_info() != null && dataBean.getRelay_info() != null) {
                    if (OrderUtil.isFullTimeRider(userInfo)) {
                        // A hand-over at or before the computed relay deadline counts as done on
                        // time; one later than it gets the overtime label.
                        if (getYjRelayTime() >= OrderUtil.getTimeByString(dataBean.getRelay_time())) {
                            tvTimeView.setText(Html.fromHtml("<font color='#999999'>已完成</font>"));
                        } else {
                            tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>已完成(超时)</font>"));
                        }
                    } else if (OrderUtil.isPartTimeRider(userInfo)) {

                        // The part-time leg is judged by the final confirm time against a deadline
                        // that already includes the part-time delivery allowance.
                        if (getYjRelayConfirmTime() >= OrderUtil.getTimeByString(dataBean.getConfirm_time())) {
                            tvTimeView.setText(Html.fromHtml("<font color='#999999'>已完成</font>"));
                        } else {
                            tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>已完成(超时)</font>"));
                        }
                    }
                } else {

                    oneRiderCompleteOrder(dataBean);

                }
            } else {

                oneRiderCompleteOrder(dataBean);

            }
        }
    }


    /**
     * Picks which amount to show as this rider's income and formats it with Arith.roud. A null or
     * non-numeric amount string makes Double.parseDouble throw.
     */
    private void showRiderOrderIncome(OrderBean dataBean) {

        // A part-time rider viewing a relay order that is still a full-time new order sees the
        // whole horseman_amount.
        if (dataBean.isIs_relay() && OrderUtil.isPartTimeRider(userInfo) && OrderUtil.isFullTimeNewOrder(dataBean)) {
            tvEarnings.setText("¥" + Arith.roud(Double.parseDouble(dataBean.getHorseman_amount())));
        } else if (dataBean.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                // A full-time rider on a relay order sees one_money, the first-leg share, when
                // order_distribution exists, and otherwise falls back to horseman_amount.
                tvEarnings.setText("¥" + Arith.roud(Double.parseDouble(dataBean.getOrder_distribution() != null?dataBean.getOrder_distribution().getOne_money():dataBean.getHorseman_amount())));
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                // A part-time rider who is also the pickup rider is paid the whole amount. Any
                // other part-time rider gets two_money, the second-leg share, or the same
                // fallback.
                if (dataBean.getPs_id() == userInfo.getUser_id()) {
                    tvEarnings.setText("¥" + Arith.roud(Double.parseDouble(dataBean.getHorseman_amount())));
                } else {
                    tvEarnings.setText("¥" + Arith.roud(Double.parseDouble(dataBean.getOrder_distribution() != null?dataBean.getOrder_distribution().getTwo_money():dataBean.getHorseman_amount())));
                }
            }
        } else {
            tvEarnings.setText("¥" + Arith.roud(Double.parseDouble(dataBean.getHorseman_amount())));
        }
    }

    /**
     * Labels a completed order as on time or overtime. confirm_time passes if it is no later than
     * yjCompleteTime or shopOutTime, which means no later than the larger of the two.
     */
    private void oneRiderCompleteOrder(OrderBean dataBean) {
        long yjCompleteTime;
        long noTimeOutTime;
        long userOrderTime = OrderUtil.getTimeByString(dataBean.getRush_time());
        long resultTime = OrderUtil.getTimeByString(dataBean.getConfirm_time());
        long shopOutTime;
        // For this order type the expected completion is finish_time, and the shop deadline is the
        // later of (ensure_time plus the shop's sell_time offset) and rush_time, plus the area's
        // process_date offset.
        if (OrderUtil.isWmOrder(dataBean)) {
            yjCompleteTime = OrderUtil.getTimeByString(dataBean.getFinish_time());
            noTimeOutTime = OrderUtil.getTimeByString(dataBean.getEnsure_time())
                    + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());

            if (noTimeOutTime > userOrderTime) {
                shopOutTime = noTimeOutTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date());
            } else {
                shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date());
            }


        } else {
            // The three branches reduce to the later of estimated_delivery and rush_time plus the
            // process offset. With rush 12:00 and a 30-minute offset, an estimate of 12:20 gives
            // 12:30, while 12:45 gives 12:45.
            yjCompleteTime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            if (userOrderTime > yjCompleteTime) {
                shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date());
            } else {
                if ((yjCompleteTime - userOrderTime) > MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date())) {
                    shopOutTime = yjCompleteTime;
                } else {
                    shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date());
                }
            }
        }

        // For the second order type shopOutTime is never earlier than yjCompleteTime, so this
        // first test only matters for the first type.
        if (yjCompleteTime >= resultTime) {
            tvTimeView.setText(Html.fromHtml("<font color='#999999'>已完成</font>"));
        } else {
            if (shopOutTime >= resultTime) {
                tvTimeView.setText(Html.fromHtml("<font color='#999999'>已完成</font>"));
            } else {
                tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>已完成(超时)</font>"));
            }
        }
    }

    /**
     * Fills the first address row. It shows the shop unless the order is a relay order, the rider
     * is part-time, ps_info is present and the rider is not the pickup rider. In that case the row
     * names the pickup rider and shows a stage text.
     */
    private void showShopInfoOrPsInfo() {
        if (super.dataBean.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                showShopInfo();
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                if (super.dataBean.getPs_info() != null) {
                    if (super.dataBean.getPs_id() == userInfo.getUser_id()) {
                        showShopInfo();
                    } else {
                        tvStateOne.setText("接力");
                        tvStateOne.setBackgroundResource(R.mipmap.circle_creen);
                        tvStoreName.setText(super.dataBean.getPs_info().getRealname());
                        // Before the meal is taken, the text is either picking up or merchant
                        // preparing, depending on whether the order is appeared. After the meal is
                        // taken, it is either relay succeeded or delivering, depending on
                        // is_connect.
                        if (!OrderUtil.isTakeMeals(super.dataBean)) {
                            if (OrderUtil.isAppearedOrder(super.dataBean)) {
                                tvStoreAddress.setText("取餐中");
                            } else {
                                tvStoreAddress.setText("商户出餐中");
                            }
                        } else {
                            if (OrderUtil.isTakeMeals(super.dataBean)) {
                                if (super.dataBean.isIs_connect()) {
                                    tvStoreAddress.setText("接力成功");
                                } else {
                                    tvStoreAddress.setText("送餐中");
                                }
                            } else if (OrderUtil.isCompletedOrder(super.dataBean)) {
                                tvStoreAddress.setText("接力成功");
                            }
                        }
                    }
                } else {
                    showShopInfo();
                }
            } else {
                showShopInfo();
            }
        } else {
            showShopInfo();
        }
    }

    /**
     * Default first row: the pickup label with the yellow badge and the shop's name and address.
     * Several branches fall back to it.
     */
    private void showShopInfo() {
        tvStateOne.setText("取餐");
        tvStateOne.setBackgroundResource(R.mipmap.circle_yellow);
        tvStoreName.setText(super.dataBean.getOrder_shop().getShop_name());
        tvStoreAddress.setText(super.dataBean.getOrder_shop().getAddr());
    }

    /**
     * Sets up the grab-order state. The countdown is stopped and the timer view shows static text
     * instead, and the call icons, relay row and order code are hidden, because the order is not
     * yet this rider's.
     */
    private void showRobOrder() {
        long daoJiShiTime;
        tvTimeView.stop();
        // This exact text is what onViewClicked maps to listener.robOrder.
        btButtonContent.setText("抢单");
        btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.selector_theme_gray_5_shape));
        btButtonContent.setSelected(false);
        btButtonContent.setVisibility(View.VISIBLE);
        imgCallToCustomer.setVisibility(View.GONE);
        imgCallToStore.setVisibility(View.GONE);
        tvExpectTime.setVisibility(View.GONE);
        tvOrderCode.setVisibility(View.GONE);
        llHaveRelay.setVisibility(View.GONE);
        // A relay order past the full-time new stage splits by who is looking. The pickup rider
        // sees the customer's waiting time, and anyone else sees the details row with a stage
        // text.
        if (super.dataBean.isIs_relay() && !OrderUtil.isFullTimeNewOrder(super.dataBean)) {
            if (super.dataBean.getPs_id() == userInfo.getUser_id()) {
                rlOrderDetails.setVisibility(View.GONE);
                // Waiting time is now minus pay_time. For example, payment at 12:00 viewed at
                // 12:07 gives seven minutes, passed to timeTransform.
                daoJiShiTime = MyTimeUtil.getCurrentTimeMillis() - OrderUtil.getTimeByString(super.dataBean.getPay_time());
                tvTimeView.setText(Html.fromHtml("<font color='#999999'>顾客已等  </font><font color='#1fb49c'>" + OrderUtil.timeTransform(daoJiShiTime) + "</font>"));
                if (OrderUtil.isWmOrder(super.dataBean)) {
                    OrderUtil.getHHMMByYYMMDDHHMMSSL(super.dataBean.getFinish_time());
                } else {
                    tvExpectTime.setText(OrderUtil.DayText(super.dataBean.getEstimated_delivery()));
                    tvExpectTime.setVisibility(View.VISIBLE);
                    tvOrderYu.setVisibility(View.VISIBLE);
                }
            } else {
                rlOrderDetails.setVisibility(View.VISIBLE);
                tvTimeView.stop();
                // Before pickup the text is picking up or merchant preparing, depending on whether
                // the order is appeared. After pickup it reads delivering only while not yet
                // connected; otherwise the timer text is left unchanged here.
                if (!OrderUtil.isTakeMeals(super.dataBean)) {
                    if (OrderUtil.isAppearedOrder(super.dataBean)) {
                        tvTimeView.setText("A端取餐中");
                    } else {
                        tvTimeView.setText("商户出餐中");
                    }
                } else {
                    if (!super.dataBean.isIs_connect()) {
                        tvTimeView.setText("A端送餐中");
                    }
                }
            }
        } else {
            // Non-relay orders and full-time new orders always show the customer waiting time and
            // hide the details row.
            rlOrderDetails.setVisibility(View.GONE);
            daoJiShiTime = MyTimeUtil.getCurrentTimeMillis() - OrderUtil.getTimeByString(super.dataBean.getPay_time());
            tvTimeView.setText(Html.fromHtml("<font color='#999999'>顾客已等  </font><font color='#1fb49c'>" + OrderUtil.timeTransform(daoJiShiTime) + "</font>"));
            if (OrderUtil.isWmOrder(super.dataBean)) {
                OrderUtil.getHHMMByYYMMDDHHMMSSL(super.dataBean.getFinish_time());
            } else {
                // Only the second order type shows the expected delivery day text and the extra
                // tag here.
                tvExpectTime.setText(OrderUtil.DayText(super.dataBean.getEstimated_delivery()));
                tvExpectTime.setVisibility(View.VISIBLE);
                tvOrderYu.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Sets up an order this rider already holds. It first starts the deadline countdown through
     * showOrderDownTime, then sets the button and hints by shipping_status. Some branches stop
     * that countdown again and replace it with text.
     */
    private void showAfterRobOrder() {
        Debug.logD("时间0", super.dataBean.getEstimated_delivery() + "   " + super.dataBean.getShipping_status());
        // outTime is the expected meal-out moment: ensure_time plus the shop's sell_time offset.
        // Status 0 compares the appeared time and the current time against it.
        long outTime = OrderUtil.getTimeByString(super.dataBean.getEnsure_time())
                + MyTimeUtil.getMinuteMills(super.dataBean.getOrder_shop().getSell_time());
        showOrderDownTime();
        // Only statuses 0 and 1 change the views. Any other status keeps the countdown and the
        // reset state from bindData.
        switch (super.dataBean.getShipping_status()) {
            case 0:
                btButtonContent.setVisibility(View.VISIBLE);
                btButtonContent.setSelected(false);
                tvExpectTime.setVisibility(View.VISIBLE);
                if (OrderUtil.isAppearedOrder(super.dataBean)) {
                    tvExpectTime.setText("商家已出餐");
                    // An appeared order is marked in the theme red when it came out after outTime,
                    // and in the theme colour otherwise.
                    if (OrderUtil.getTimeByString(super.dataBean.getAppeared_time()) > outTime) {
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.theme_red));
                    } else {
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.theme_color));
                    }
                } else {

                    // Before meal-out, a passed outTime shows the overtime amount in red, for
                    // example now 12:40 against 12:30 gives ten minutes. Otherwise it shows the
                    // expected HH:MM.
                    if (MyTimeUtil.getCurrentTimeMillis() > outTime) {
                        long daoJiShiTime = MyTimeUtil.getCurrentTimeMillis() - outTime;
                        tvExpectTime.setText("出餐超时" + OrderUtil.timeTransform(daoJiShiTime));
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.theme_red));
                    } else {
                        tvExpectTime.setText("预计出餐 " + MyTimeUtil.getHHMM(outTime));
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
                    }
                    // Order type 1 replaces either hint with the estimated delivery day text.
                    if (super.dataBean.getOrder_type() == 1) {
                        tvExpectTime.setText(OrderUtil.DayText(super.dataBean.getEstimated_delivery()));
                        tvOrderYu.setVisibility(View.VISIBLE);
                    }
                }
                imgCallToCustomer.setVisibility(View.VISIBLE);
                imgCallToStore.setVisibility(View.VISIBLE);
                rlOrderDetails.setVisibility(View.VISIBLE);
                // On a relay order the pickup rider confirms pickup. The order code is shown,
                // disabled, only to a full-time rider.
                if (super.dataBean.isIs_relay() && super.dataBean.getPs_id() == userInfo.getUser_id()) {
                    llHaveRelay.setVisibility(View.GONE);
                    tvOrderCode.setEnabled(false);
                    tvOrderCode.setVisibility(OrderUtil.isFullTimeRider(userInfo) ? View.VISIBLE : View.GONE);
                    tvOrderCode.setSelected(false);
                    btButtonContent.setText("确认取餐");
                    btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.selector_theme_gray_5_shape));
                } else if (super.dataBean.isIs_relay() && super.dataBean.getRelay_id() == userInfo.getUser_id()) {
                    tvOrderCode.setVisibility(View.GONE);
                    llHaveRelay.setVisibility(View.GONE);
                    tvTimeView.stop();
                    tvTimeView.setText(OrderUtil.isAppearedOrder(super.dataBean) ? "A端取餐中" : "商户出餐中");
                    btButtonContent.setVisibility(View.GONE);
                    btCancelOrder.setVisibility(View.VISIBLE);
                } else {
                    tvOrderCode.setVisibility(View.GONE);
                    llHaveRelay.setVisibility(View.GONE);
                    btButtonContent.setText("确认取餐");
                    btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.selector_theme_gray_5_shape));
                }
                break;
            // Status 1 chooses between confirm handover and confirm delivery. Only those exact
            // texts and confirm pickup reach a listener call in onViewClicked.
            case 1:
                rlOrderDetails.setVisibility(View.VISIBLE);
                if (super.dataBean.isIs_relay() && OrderUtil.isFullTimeRider(userInfo)) {
                    // On a relay order past the part-time new stage, a full-time rider sees the
                    // relay rider's row. Connected means relaying, and the selected button text
                    // has no click case. Otherwise the rider is waiting and the button offers
                    // confirm handover.
                    if (!OrderUtil.isPartTimeNewOrder(super.dataBean)) {
                        llHaveRelay.setVisibility(View.VISIBLE);
                        tvOrderCode.setVisibility(View.GONE);
                        tvRelayName.setText(super.dataBean.getRelay_info().getRealname());
                        btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.selector_theme_gray_5_shape));
                        if (super.dataBean.isIs_connect()) {
                            tvRelayState.setText("配送中");
                            btButtonContent.setText("订单接力中");
                            btButtonContent.setSelected(true);
                            tvTimeView.stop();
                            long relayTime = OrderUtil.getTimeByString(super.dataBean.getRelay_time());
                            // The relay-succeeded text is drawn in the plain colour when
                            // relay_time is at or before getYjRelayTime, and in the overtime
                            // colour otherwise.
                            if (getYjRelayTime() >= relayTime) {
                                tvTimeView.setText(Html.fromHtml("<font color='#999999'>接力成功</font>"));
                            } else {
                                tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>接力成功</font>"));
                            }

                        } else {
                            tvRelayState.setText("等待接力中");
                            btButtonContent.setText("确认交接");
                            btButtonContent.setSelected(false);
                        }
                    } else {
                        // While still a part-time new order, the full-time rider delivers it
                        // alone: the order code is shown, enabled and selected, next to confirm
                        // delivery.
                        tvOrderCode.setSelected(true);
                        llHaveRelay.setVisibility(View.GONE);
                        tvOrderCode.setVisibility(View.VISIBLE);
                        tvOrderCode.setEnabled(true);
                        btButtonContent.setText("确认送达");
                        btButtonContent.setSelected(false);
                        btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.bg_confirm_deliver));
                    }
                } else if (super.dataBean.isIs_relay() && OrderUtil.isPartTimeRider(userInfo)) {
                    // The part-time relay rider can confirm delivery only after the hand-over is
                    // connected. Before that, the button offers confirm handover and the timer
                    // reads waiting for hand-over.
                    if (super.dataBean.getRelay_id() == userInfo.getUser_id()) {
                        tvOrderCode.setVisibility(View.GONE);
                        llHaveRelay.setVisibility(View.GONE);
                        if (super.dataBean.isIs_connect()) {
                            btButtonContent.setText("确认送达");
                            btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.bg_confirm_deliver));

                        } else {
                            btButtonContent.setText("确认交接");
                            btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.selector_theme_gray_5_shape));
                            tvTimeView.stop();
                            tvTimeView.setText("等待交接");
                        }
                        btButtonContent.setSelected(false);
                    } else {
                        tvOrderCode.setVisibility(View.GONE);
                        llHaveRelay.setVisibility(View.GONE);
                        btButtonContent.setText("确认送达");
                        btButtonContent.setSelected(false);
                        btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.bg_confirm_deliver));
                    }
                } else {
                    tvOrderCode.setVisibility(View.GONE);
                    llHaveRelay.setVisibility(View.GONE);
                    btButtonContent.setText("确认送达");
                    btButtonContent.setSelected(false);
                    btButtonContent.setBackground(context.getResources().getDrawable(R.drawable.bg_confirm_deliver));
                }
                btButtonContent.setVisibility(View.VISIBLE);
                if (super.dataBean.getOrder_type() == 1) {
                    tvExpectTime.setVisibility(View.VISIBLE);
                    tvExpectTime.setText(OrderUtil.DayText(super.dataBean.getEstimated_delivery()));
                }
                imgCallToCustomer.setVisibility(View.VISIBLE);
                imgCallToStore.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts the countdown for an order this rider holds. Non-relay orders use the area's
     * process_date offset, full-time relay riders use full_time_delivery, and part-time relay
     * riders use the two-leg deadline. A relay rider classed as neither starts no countdown.
     */
    private void showOrderDownTime() {
        long noTimeOutTime = OrderUtil.getTimeByString(super.dataBean.getEnsure_time())
                + MyTimeUtil.getMinuteMills(super.dataBean.getOrder_shop().getSell_time());
        long userOrderTime = OrderUtil.getTimeByString(super.dataBean.getRush_time());
        if (super.dataBean.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                showFullTimeOrderTime(noTimeOutTime, userOrderTime, dataBean.getArea().getFull_time_delivery());
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                showPartTimeOrderTime(noTimeOutTime, userOrderTime);
            }
        } else {
            showFullTimeOrderTime(noTimeOutTime, userOrderTime, dataBean.getArea().getProcess_date());
        }
    }


    /**
     * Deadline for the first relay leg, built like showFullTimeOrderTime but fixed to the
     * full_time_delivery offset. It is returned rather than shown and is used to judge relay_time.
     */
    private long getYjRelayTime() {
        long shopOutTime;
        long resultTime;
        long userOrderTime = OrderUtil.getTimeByString(super.dataBean.getRush_time());
        if (OrderUtil.isWmOrder(super.dataBean)) {
            long noTimeOutTime = OrderUtil.getTimeByString(super.dataBean.getEnsure_time())
                    + MyTimeUtil.getMinuteMills(super.dataBean.getOrder_shop().getSell_time());
            // The later of the meal-out time and rush_time, plus the offset; for example, meal-out
            // 12:20 with rush 12:05 gives 12:20 plus the offset.
            if (noTimeOutTime > userOrderTime) {
                resultTime = noTimeOutTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea().getFull_time_delivery());
            } else {
                resultTime = userOrderTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea().getFull_time_delivery());
            }
        } else {
            shopOutTime = OrderUtil.getTimeByString(super.dataBean.getEstimated_delivery());
            // Equivalent to the later of estimated_delivery and rush_time plus the offset, the
            // same reduction as in oneRiderCompleteOrder.
            if (userOrderTime > shopOutTime) {
                resultTime = userOrderTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea().getFull_time_delivery());
            } else {
                if ((shopOutTime - userOrderTime) > MyTimeUtil.getMinuteMills(super.dataBean.getArea().getFull_time_delivery())) {
                    resultTime = shopOutTime;
                } else {
                    resultTime = userOrderTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea().getFull_time_delivery());
                }
            }
        }
        return resultTime;
    }

    /**
     * Computes a deadline from the meal-out time or estimated_delivery, the rush time and the
     * timeType offset, and feeds it to countdownTime. timeType is a count passed to the minute
     * helpers, not a mode flag.
     */
    private void showFullTimeOrderTime(long noTimeOutTime, long userOrderTime, int timeType) {
        long shopOutTime;
        long resultTime;

        if (OrderUtil.isWmOrder(super.dataBean)) {

            // The later of noTimeOutTime and userOrderTime is the base, and the offset is added to
            // it.
            if (noTimeOutTime > userOrderTime) {
                shopOutTime = noTimeOutTime + MyTimeUtil.getMinuteMills(timeType);
            } else {
                shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(timeType);
            }
            countdownTime(tvTimeView, shopOutTime);
        } else {
            resultTime = OrderUtil.getTimeByString(super.dataBean.getEstimated_delivery());
            // Picks the later of the estimate and rush time plus the offset. The gap check here
            // multiplies getOneMinuteTimeMills by timeType, while the other branches call
            // getMinuteMills.
            if (userOrderTime > resultTime) {
                shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(timeType);
            } else {
                if ((resultTime - userOrderTime) > MyTimeUtil.getOneMinuteTimeMills() * timeType) {
                    shopOutTime = resultTime;
                } else {
                    shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(timeType);
                }
            }
            countdownTime(tvTimeView, shopOutTime);
        }
    }

    /**
     * Part-time relay deadline. It first builds the full-time leg deadline with
     * full_time_delivery, then takes the later of that and relay_time, and adds
     * part_time_delivery. For example, leg deadline 12:30 with relay at 12:35 and a 20-minute
     * allowance counts down to 12:55.
     */
    private void showPartTimeOrderTime(long noTimeOutTime, long userOrderTime) {
        long shopOutTime;
        long resultTime;
        long relayTime = OrderUtil.getTimeByString(super.dataBean.getRelay_time());

        if (OrderUtil.isWmOrder(super.dataBean)) {
            if (noTimeOutTime > userOrderTime) {
                shopOutTime = noTimeOutTime + MyTimeUtil.getMinuteMills(dataBean.getArea()
                        .getFull_time_delivery());
            } else {
                shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(dataBean.getArea()
                        .getFull_time_delivery());
            }
        } else {
            resultTime = OrderUtil.getTimeByString(super.dataBean.getEstimated_delivery());
            if (userOrderTime > resultTime) {
                shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(dataBean.getArea()
                        .getFull_time_delivery());
            } else {
                if ((resultTime - userOrderTime) > MyTimeUtil.getMinuteMills(dataBean.getArea()
                        .getFull_time_delivery())) {
                    shopOutTime = resultTime;
                } else {
                    shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(dataBean.getArea()
                            .getFull_time_delivery());
                }
            }
        }
        // Equal times take the relay_time branch, which gives the same sum.
        if (shopOutTime > relayTime) {
            countdownTime(tvTimeView, shopOutTime + MyTimeUtil.getMinuteMills(dataBean.getArea()
                    .getPart_time_delivery()));
        } else {

            countdownTime(tvTimeView, relayTime + MyTimeUtil.getMinuteMills(dataBean.getArea()
                    .getPart_time_delivery()));
        }
    }


    /**
     * Returns the same two-leg deadline that showPartTimeOrderTime counts down to. Completed
     * part-time relay orders compare confirm_time against it.
     */
    private long getYjRelayConfirmTime() {
        long shopOutTime;
        long resultTime;
        long noTimeOutTime = OrderUtil.getTimeByString(super.dataBean.getEnsure_time())
                + MyTimeUtil.getMinuteMills(super.dataBean.getOrder_shop().getSell_time());
        long userOrderTime = OrderUtil.getTimeByString(super.dataBean.getRush_time());
        long relayTime = OrderUtil.getTimeByString(super.dataBean.getRelay_time());
        if (OrderUtil.isWmOrder(super.dataBean)) {
            if (noTimeOutTime > userOrderTime) {
                shopOutTime = noTimeOutTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea()
                        .getFull_time_delivery());
            } else {
                shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea()
                        .getFull_time_delivery());
            }
        } else {
            resultTime = OrderUtil.getTimeByString(super.dataBean.getEstimated_delivery());
            if (userOrderTime > resultTime) {
                shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea()
                        .getFull_time_delivery());
            } else {
                if ((resultTime - userOrderTime) > MyTimeUtil.getMinuteMills(super.dataBean.getArea()
                        .getFull_time_delivery())) {
                    shopOutTime = resultTime;
                } else {
                    shopOutTime = userOrderTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea()
                            .getFull_time_delivery());
                }
            }
        }
        if (shopOutTime > relayTime) {
            return shopOutTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea()
                    .getPart_time_delivery());
        } else {
            return relayTime + MyTimeUtil.getMinuteMills(super.dataBean.getArea().getPart_time_delivery());
        }
    }

    /**
     * Click handler bound by ButterKnife for the listed views. tv_expect_time is bound but reaches
     * no case, so its clicks do nothing.
     */
    @OnClick({R.id.img_call_to_customer, R.id.img_call_to_store, R.id.bt_button_content
            , R.id.bt_cancel_order, R.id.tv_order_details, R.id.tv_order_code, R.id.tv_expect_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_button_content:
                // The main button's action is chosen by its current text, so it depends on the
                // exact strings set during binding: grab, confirm pickup, confirm delivery and
                // confirm handover. Any other text, such as the relaying label, does nothing.
                String buttonName = MyTextUtil.getValueByTextView(btButtonContent);
                switch (buttonName) {
                    case "抢单":
                        listener.robOrder(super.dataBean);
                        break;
                    case "确认取餐":
                        listener.pickUpGoods(super.dataBean);
                        break;
                    case "确认送达":
                        listener.confirmDelivery(super.dataBean);
                        break;
                    case "确认交接":
                        listener.confirmConnect(super.dataBean);
                        break;
                }
                break;
            case R.id.bt_cancel_order:
                listener.cancelOrder(super.dataBean);
                break;
            case R.id.img_call_to_customer:
                listener.callToCustomer(super.dataBean);
                break;
            case R.id.img_call_to_store:

                // This mirrors showShopInfoOrPsInfo. When the first row shows the pickup rider
                // instead of the shop, the call icon calls that rider.
                if (super.dataBean.isIs_relay() && OrderUtil.isPartTimeRider(userInfo)) {
                    if (super.dataBean.getPs_info() != null) {
                        if (super.dataBean.getPs_id() == userInfo.getUser_id()) {
                            listener.callToStore(super.dataBean);
                        } else {
                            listener.callToRider(super.dataBean);
                        }
                    } else {
                        listener.callToStore(super.dataBean);
                    }
                } else {
                    listener.callToStore(super.dataBean);
                }

                break;
            case R.id.tv_order_details:
                listener.skipToOrderDetails(super.dataBean.getOrder_id());
                break;
            case R.id.tv_order_code:
                listener.showQRCode(super.dataBean);
                break;

        }
    }

    /**
     * Must be called before any click reaches onViewClicked.
     */
    public void setAdapterListener(NewOrderAdapter.AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the TimeView with a positive duration in both cases. The remaining time is passed
     * with mode 1 when the target is still ahead, and the time past it with mode 2 otherwise. With
     * now at 10000 ms, a target of 13000 gives start(3000, 1) and a target of 7000 gives
     * start(3000, 2).
     */
    private void countdownTime(TimeView tvCountDownTime, long targetTimeMills) {
        if (MyTimeUtil.getCurrentTimeMillis() <= targetTimeMills) {
            tvCountDownTime.start(targetTimeMills - MyTimeUtil.getCurrentTimeMillis(), 1);
        } else {
            tvCountDownTime.start(MyTimeUtil.getCurrentTimeMillis() - targetTimeMills, 2);
        }
    }
}
