/*
 * Builds one row of a rider's phone-order list from an OrderBean: order number, customer, a store
 * panel (or, for some relay orders, the partner rider), remarks, and a timer line. bindData fills
 * the fixed text, picks the store panel through showShopInfoOrPsInfo, and then branches on order
 * state. Picked or appeared orders go to showRobOrder (not yet grabbed) or showAfterRobOrder,
 * which starts the TimeView through showOrderDownTime and countdownTime. Completed orders get a
 * grey or red finished label, chosen by comparing the confirm or relay time with a computed
 * deadline. The helpers read the inherited dataBean and context, which bindData passes to
 * superData before anything else, and clicks go to the listener set by setAdapterListener.
 */
package com.mivilio.rider.view.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.mode.utils.MyTimeUtil;
import com.mivilio.rider.mode.utils.OrderUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.view.adapter.PhoneCodeAdapter;
import com.mivilio.rider.view.customview.TimeView;

/**
 * Butter Knife binds the view fields below by id from adapter_phone_order_layout, which the
 * constructor passes to the base class.
 */
public class PhoneOrderViewHolder extends BaseViewHolder<OrderBean> {
    /**
     * Shown only when release_buffet is 1 and hidden otherwise, so a recycled row never keeps the
     * old tag.
     */
    @BindView(R.id.tv_order_qc)
    TextView tvOrderQc;
    /**
     * Either runs a countdown or overrun timer through start, or is stopped and given fixed text;
     * the helpers call stop before setting text so a running timer does not overwrite it.
     */
    @BindView(R.id.tv_time_view)
    TimeView tvTimeView;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    /**
     * Reservation tag, paired with tvExpectTime; both are hidden at the start of each bind and
     * shown again for order_type 1 or when an estimated delivery day is shown.
     */
    @BindView(R.id.tv_order_yu)
    TextView tvOrderYu;
    @BindView(R.id.tv_expect_time)
    TextView tvExpectTime;
    @BindView(R.id.ll_customer_left)
    LinearLayout llCustomerLeft;
    @BindView(R.id.tv_customer_state)
    TextView tvCustomerState;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_customer_distance)
    TextView tvCustomerDistance;
    @BindView(R.id.img_call_to_customer)
    ImageView imgCallToCustomer;
    /**
     * Store panel; for a part-time relay rider who is not the ps rider, it shows the partner
     * rider's name and progress instead.
     */
    @BindView(R.id.ll_store_left)
    LinearLayout llStoreLeft;
    @BindView(R.id.tv_state_one)
    TextView tvStateOne;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.img_call_to_store)
    ImageView imgCallToStore;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_manager_remark)
    LinearLayout llManagerRemark;
    @BindView(R.id.tv_manager_remark)
    TextView tvManagerRemark;


    /**
     * Null until setAdapterListener is called; onViewClicked dereferences it on every handled
     * click.
     */
    private PhoneCodeAdapter.AdapterListener listener;
    /**
     * Read once in the constructor, so a recycled holder keeps the rider that was current when it
     * was created.
     */
    private UserInfo userInfo;

    public PhoneOrderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_phone_order_layout, inflater, parent);
        userInfo = PreferencesHelper.getInstance().getUserInfo();
    }

    public void setAdapterListener(PhoneCodeAdapter.AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Holders are recycled, so every visibility and text this row can change is set again here or
     * in the helpers it calls.
     */
    public void bindData(Context context, OrderBean bean) {
        super.superData(context, bean);
        // Reset first so only order_type 1 shows the reservation views; the helpers below may show
        // them again for other cases.
        tvOrderYu.setVisibility(View.GONE);
        tvExpectTime.setVisibility(View.GONE);
        if (dataBean.getOrder_type() == 1) {
            tvOrderYu.setVisibility(View.VISIBLE);
            tvExpectTime.setVisibility(View.VISIBLE);
        }
        tvOrderNumber.setText(bean.getDay_num());
        tvCustomerName.setText(bean.getConsignee());
        tvCustomerAddress.setText(bean.getAddress());
        tvStoreName.setText(bean.getOrder_shop().getShop_name());
        tvStoreAddress.setText(bean.getOrder_shop().getAddr());
        // TextUtils.isEmpty treats null as empty, so the row is hidden in that case even though
        // the next line still concatenates the string "null" into the hidden text.
        llRemark.setVisibility(TextUtils.isEmpty(bean.getUser_note()) ? View.GONE : View.VISIBLE);
        tvRemark.setText("备注：" + bean.getUser_note());
        llManagerRemark.setVisibility(TextUtils.isEmpty(bean.getAdmin_note()) ? View.GONE : View.VISIBLE);
        tvManagerRemark.setText("管理备注：" + bean.getAdmin_note());
        if (bean.getRelease_buffet() == 1) {
            tvOrderQc.setVisibility(View.VISIBLE);
        } else {
            tvOrderQc.setVisibility(View.GONE);
        }

        // Runs before the state branch so the store panel is set even for states that skip both
        // branches below.
        showShopInfoOrPsInfo();

        // Orders in any other state match neither branch, so the timer and call icons are not
        // touched here.
        if (OrderUtil.isPickedOrder(bean) || OrderUtil.isAppearedOrder(bean)) {
            // Relay: a full-time new order shows the pre-grab view. A full-time rider otherwise
            // sees the grabbed view. A part-time rider sees it only when they are the ps or relay
            // rider on the order. A rider who is neither full- nor part-time gets no timer update.
            if (bean.isIs_relay()) {
                if (OrderUtil.isFullTimeNewOrder(bean)) {
                    showRobOrder();
                } else if (OrderUtil.isFullTimeRider(userInfo)) {//全职已抢单
                    showAfterRobOrder();
                } else if (OrderUtil.isPartTimeRider(userInfo)) {
                    if (bean.getPs_id() == userInfo.getUser_id() || bean.getRelay_id() == userInfo.getUser_id()) {
                        showAfterRobOrder();
                    } else {
                        //抢单中
                        showRobOrder();
                    }
                }
            } else {
                // Non-relay orders only split on whether the order is still a full-time new order.
                if (OrderUtil.isFullTimeNewOrder(bean)) {
                    showRobOrder();
                } else {
                    showAfterRobOrder();
                }
            }
        } else if (OrderUtil.isCompletedOrder(dataBean)) {
            //已完成订单
            tvTimeView.stop();
            // Finished orders show both call icons and the distribution status text, which is
            // visible only for seller-delivered orders.
            imgCallToCustomer.setVisibility(View.VISIBLE);
            imgCallToStore.setVisibility(View.VISIBLE);
            tvExpectTime.setText(bean.getDistribution_status().getValue());
            tvExpectTime.setVisibility(OrderUtil.isSellerDelivery(dataBean) ? View.VISIBLE : View.GONE);

            // Relay orders missing either rider's info are judged as single-rider orders;
            // otherwise the finished time is checked against the leg this rider ran.
            if (bean.isIs_relay()) {
                if (bean.getPs_info() == null || bean.getRelay_info() == null) {
                    //如果没有pi 或者 没有ri 走全职的判断
                    oneRiderCompleteOrder(bean);

                } else {
                    if (OrderUtil.isFullTimeRider(userInfo)) {
                        // Full-time leg: on time when relay_time is no later than the deadline,
                        // for example a 12:40 deadline and a 12:38 relay gives the grey label;
                        // 12:42 gives the red one.
                        if (getYjRelayTime() >= OrderUtil.getTimeByString(bean.getRelay_time())) {
                            tvTimeView.setText(Html.fromHtml("<font color='#999999'>已完成</font>"));
                        } else {
                            tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>已完成(超时)</font>"));
                        }
                    } else if (OrderUtil.isPartTimeRider(userInfo)) {
                        // Part-time leg: confirm_time is checked against the deadline from
                        // getYjRelayConfirmTime, which also counts the part-time delivery window.
                        if (getYjRelayConfirmTime() >= OrderUtil.getTimeByString(bean.getConfirm_time())) {
                            tvTimeView.setText(Html.fromHtml("<font color='#999999'>已完成</font>"));
                        } else {
                            tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>已完成(超时)</font>"));
                        }
                    }
                }
            } else {
                oneRiderCompleteOrder(bean);
            }
        }
    }

    //一个骑手走的接口
    private void oneRiderCompleteOrder(OrderBean bean) {
        // jd is the expected ready time, ensure_time plus the shop's sell_time in minutes;
        // rush_time is when the order was grabbed.
        long distributionTime = OrderUtil.getTimeByString(bean.getRush_time());
        long completeTime = OrderUtil.getTimeByString(bean.getConfirm_time());
        long jd = OrderUtil.getTimeByString(bean.getEnsure_time()) + MyTimeUtil.getMinuteMills(bean.getOrder_shop().getSell_time());
        long yjtime;
        long yjcomplete;
        // Takeaway orders: the deadline is the later of jd and the grab time, plus the area's
        // process_date minutes, for example jd 12:15, grab 12:10, 30 minutes gives 12:45.
        if (OrderUtil.isWmOrder(bean)) {
            yjtime = OrderUtil.getTimeByString(bean.getFinish_time());
            if (jd > distributionTime) {
                yjcomplete = jd + MyTimeUtil.getMinuteMills(bean.getArea().getProcess_date());
            } else {
                yjcomplete = distributionTime + MyTimeUtil.getMinuteMills(bean.getArea().getProcess_date());
            }
        } else {
            // Other orders: the three branches amount to the later of the estimated delivery and
            // grab time plus process_date, for example grab 12:00, estimate 12:50, 30 minutes
            // gives 12:50, while an estimate of 12:20 gives 12:30.
            yjtime = OrderUtil.getTimeByString(bean.getEstimated_delivery());
            if (distributionTime > yjtime) {
                yjcomplete = distributionTime + MyTimeUtil.getMinuteMills(bean.getArea().getProcess_date());
            } else {
                if (yjtime - distributionTime > MyTimeUtil.getMinuteMills(bean.getArea().getProcess_date())) {
                    yjcomplete = yjtime;
                } else {
                    yjcomplete = distributionTime + MyTimeUtil.getMinuteMills(bean.getArea().getProcess_date());
                }
            }
        }

        // Counted on time when confirm_time is no later than either the first reference time or
        // the computed deadline; only then is the label grey (#999999) rather than red (#ff5555).
        if (yjtime >= completeTime) {
            tvTimeView.setText(Html.fromHtml("<font color='#999999'>已完成</font>"));
        } else if (yjcomplete >= completeTime) {
            tvTimeView.setText(Html.fromHtml("<font color='#999999'>已完成</font>"));
        } else {
            tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>已完成(超时)</font>"));
        }

    }

    /**
     * Only a part-time relay rider with ps_info present, who is not the ps rider, sees the partner
     * panel; every other case falls back to the store via showShopInfo.
     */
    private void showShopInfoOrPsInfo() {
        if (dataBean.isIs_relay()) {

            if (OrderUtil.isFullTimeRider(userInfo)) {
                showShopInfo();
            } else if (OrderUtil.isPartTimeRider(userInfo)&&dataBean.getPs_info() != null) {
                if (dataBean.getPs_id() == userInfo.getUser_id()) {
                    showShopInfo();
                } else {
                    // The green circle background and text mark the partner panel, against the
                    // yellow one set in showShopInfo, so both paths must set the background for
                    // recycled rows.
                    tvStateOne.setText("接力");
                    tvStateOne.setBackgroundResource(R.mipmap.circle_creen);
                    tvStoreName.setText(dataBean.getPs_info().getRealname());
                    // The partner's progress comes from two flags: before meals are taken, whether
                    // the order has appeared; after, whether the relay hand-over (is_connect) is
                    // done.
                    if (!OrderUtil.isTakeMeals(dataBean)) {
                        if (OrderUtil.isAppearedOrder(dataBean)) {
                            tvStoreAddress.setText("取餐中");
                        } else {
                            tvStoreAddress.setText("商户出餐中");
                        }
                    } else if (OrderUtil.isTakeMeals(dataBean)) {
                        if (dataBean.isIs_connect()){
                            tvStoreAddress.setText("接力成功");
                        }else {
                            tvStoreAddress.setText("送餐中");
                        }
                    } else if (OrderUtil.isCompletedOrder(dataBean)) {
                        tvStoreAddress.setText("接力成功");
                    }
                }
            } else {
                showShopInfo();
            }
        } else {
            showShopInfo();
        }
    }


    /**
     * Sets label, badge, name and address together, undoing any partner panel left on a recycled
     * row.
     */
    private void showShopInfo() {
        tvStateOne.setText("取餐");
        tvStateOne.setBackgroundResource(R.mipmap.circle_yellow);
        tvStoreName.setText(dataBean.getOrder_shop().getShop_name());
        tvStoreAddress.setText(dataBean.getOrder_shop().getAddr());
    }


    //显示抢单之前的
    private void showRobOrder() {
        // Stops the timer and hides both call icons and the expected time; the cases below put
        // back only what they need.
        tvTimeView.stop();
        imgCallToCustomer.setVisibility(View.GONE);
        imgCallToStore.setVisibility(View.GONE);
        tvExpectTime.setVisibility(View.GONE);
        // Relay orders that are no longer full-time new orders split on whether this rider is the
        // ps rider; every other order takes the plain waiting display at the bottom.
        if (dataBean.isIs_relay() && !OrderUtil.isFullTimeNewOrder(dataBean)) {
            if (dataBean.getPs_id() == userInfo.getUser_id()) {
                // The customer's waiting time is the gap from pay_time to now, shown once as
                // static text, for example paid 12:00 and now 12:15 gives 900000 ms to
                // timeTransform.
                long time1 = MyTimeUtil.getCurrentTimeMillis() - OrderUtil.getTimeByString(dataBean.getPay_time());
                tvTimeView.setText(Html.fromHtml("<font color='#999999'>顾客已等  </font>" + "<font color='#1fb49c'>" + OrderUtil.timeTransform(time1) + "</font>"));
                if (OrderUtil.isWmOrder(dataBean)) {
                    OrderUtil.getHHMMByYYMMDDHHMMSSL(dataBean.getFinish_time());
                } else {
                    tvExpectTime.setText(OrderUtil.DayText(dataBean.getEstimated_delivery()));
                    tvExpectTime.setVisibility(View.VISIBLE);
                    tvOrderYu.setVisibility(View.VISIBLE);
                }
            } else {
                tvTimeView.stop();
                // Not the ps rider: the timer shows the partner's progress instead of a wait time;
                // after meals are taken and the hand-over is done, no text is set here.
                if (!OrderUtil.isTakeMeals(dataBean)) {
                    if (OrderUtil.isAppearedOrder(dataBean)) {
                        tvTimeView.setText("A端取餐中");
                    } else {
                        tvTimeView.setText("商户出餐中");
                    }
                } else {
                    if (!dataBean.isIs_connect()){
                        tvTimeView.setText("A端送餐中");
                    }
                }
            }
        } else {
            long time1 = MyTimeUtil.getCurrentTimeMillis() - OrderUtil.getTimeByString(dataBean.getPay_time());
            tvTimeView.setText(Html.fromHtml("<font color='#999999'>顾客已等  </font>" + "<font color='#1fb49c'>" + OrderUtil.timeTransform(time1) + "</font>"));
            if (OrderUtil.isWmOrder(dataBean)) {
                OrderUtil.getHHMMByYYMMDDHHMMSSL(dataBean.getFinish_time());
            } else {
                tvExpectTime.setText(OrderUtil.DayText(dataBean.getEstimated_delivery()));
                tvExpectTime.setVisibility(View.VISIBLE);
                tvOrderYu.setVisibility(View.VISIBLE);
            }
        }
    }

    //显示抢单之后的
    private void showAfterRobOrder() {
        // The timer is started first by showOrderDownTime; the shipping_status cases below may
        // stop it and replace its text.
        long yjtime;
        Debug.logD("时间0", dataBean.getEstimated_delivery() + "   " + dataBean.getShipping_status());
        // Same expected ready time as elsewhere: ensure_time plus sell_time minutes, for example
        // 12:00 plus 15 gives 12:15.
        long jd = OrderUtil.getTimeByString(dataBean.getEnsure_time()) + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());
        showOrderDownTime();
        switch (dataBean.getShipping_status()) {
            case 0://准备中
                tvExpectTime.setVisibility(View.VISIBLE);
                // When the merchant has produced the meal, the text is red if appeared_time came
                // after jd and the theme color otherwise.
                if (OrderUtil.isAppearedOrder(dataBean)) {
                    tvExpectTime.setText("商家已出餐");
                    if (OrderUtil.getTimeByString(dataBean.getAppeared_time()) > jd) {
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.theme_red));
                    } else {
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.theme_color));
                    }
                } else {
                    // Not yet produced: past jd shows the overrun, for example jd 12:15 and now
                    // 12:20 gives 300000 ms; otherwise the expected ready time as HH:MM.
                    if (MyTimeUtil.getCurrentTimeMillis() > jd) {
                        long time1 = MyTimeUtil.getCurrentTimeMillis() - jd;
                        tvExpectTime.setText("出餐超时" + OrderUtil.timeTransform(time1));
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.theme_red));
                    } else {
                        tvExpectTime.setText("预计出餐 " + MyTimeUtil.getHHMM(jd));
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
                    }
                    // A reservation replaces the text with the estimated delivery day but keeps
                    // the color chosen above.
                    if (dataBean.getOrder_type() == 1) {
                        tvExpectTime.setText(OrderUtil.DayText(dataBean.getEstimated_delivery()));
                        tvOrderYu.setVisibility(View.VISIBLE);
                    }
                }
                imgCallToCustomer.setVisibility(View.VISIBLE);
                imgCallToStore.setVisibility(View.VISIBLE);

                //是否是接力
                if (dataBean.isIs_relay()) {
                    // The relay rider cannot act until the first rider hands over, so the
                    // countdown started above is stopped and replaced with the first rider's
                    // progress.
                    if (dataBean.getRelay_id() == userInfo.getUser_id()) {
                        tvTimeView.stop();
                        tvTimeView.setText(OrderUtil.isAppearedOrder(dataBean) ? "A端取餐中" : "商户出餐中");
                    }
                }
                break;
            case 1://配送

                //全职的接力单
                if (dataBean.isIs_relay() && OrderUtil.isFullTimeRider(userInfo)) {
                    //全职骑手抢单 如果不是新单
                    if (!OrderUtil.isPartTimeNewOrder(dataBean)) {
                        if (dataBean.isIs_connect()) {
                            tvTimeView.stop();
                            yjtime = OrderUtil.getTimeByString(dataBean.getRelay_time());
                            if (getYjRelayTime() >= yjtime) {
                                tvTimeView.setText(Html.fromHtml("<font color='#999999'>接力成功</font>"));
                            } else {
                                tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>接力成功</font>"));
                            }
                        }
                    }
                } else if (dataBean.isIs_relay() && OrderUtil.isPartTimeRider(userInfo)) {
                    // Part-time relay rider who is the relay rider: until hand-over the timer is
                    // stopped and shows a waiting text.
                    if (dataBean.getRelay_id() == userInfo.getUser_id()) {
                        if (!dataBean.isIs_connect()) {
                            tvTimeView.stop();
                            tvTimeView.setText("等待交接");
                        }
                    }
                }
                //判断是否是预约单
                if (dataBean.getOrder_type() == 1) {
                    tvExpectTime.setVisibility(View.VISIBLE);
                    tvExpectTime.setText(OrderUtil.DayText(dataBean.getEstimated_delivery()));
                    tvExpectTime.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
                }
                imgCallToCustomer.setVisibility(View.VISIBLE);
                imgCallToStore.setVisibility(View.VISIBLE);
                break;
            // Completed and unknown statuses keep only what showOrderDownTime set.
            case 2://完成
                break;
            default:
                break;
        }
    }

    //显示订单倒计时
    private void showOrderDownTime() {
        // Holds a window in minutes, not a timestamp: full_time_delivery for full-time relay
        // riders, process_date for non-relay orders.
        int yjtime;
        long jd = OrderUtil.getTimeByString(dataBean.getEnsure_time()) + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());
        long distributionTime = OrderUtil.getTimeByString(dataBean.getRush_time());
        if (dataBean.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                yjtime = dataBean.getArea().getFull_time_delivery();
                showFullTimeOrderTime(jd, distributionTime, yjtime);
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                showPartTimeOrderTime(jd, distributionTime);
            }
        } else {
            yjtime = dataBean.getArea().getProcess_date();
            showFullTimeOrderTime(jd, distributionTime, yjtime);
        }
    }

    /**
     * Full-time leg deadline, using the same rule as oneRiderCompleteOrder but with
     * full_time_delivery minutes: takeaway gives the later of jd and grab time plus the window,
     * others the later of estimated delivery and grab time plus the window.
     */
    private long getYjRelayTime() {
        long jd = OrderUtil.getTimeByString(dataBean.getEnsure_time()) + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());
        long distributionTime = OrderUtil.getTimeByString(dataBean.getRush_time());
        long yjtime;
        if (OrderUtil.isWmOrder(dataBean)) {
            if (jd > distributionTime) {
                return jd + MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery());
            } else {
                yjtime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery());
                return yjtime + distributionTime;
            }
        } else {
            yjtime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            if (distributionTime > yjtime) {
                return distributionTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery());
            } else {
                if (yjtime - distributionTime > MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery())) {
                    return yjtime;
                } else {
                    return distributionTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery());
                }
            }
        }
    }

    //抢单之后 根据不同数据显示时间
    private void showFullTimeOrderTime(long time, long rushTime, int dTime) {
        long yjtime;
        if (OrderUtil.isWmOrder(dataBean)) {
            if (time > rushTime) {
                countdownTime(tvTimeView, time + MyTimeUtil.getMinuteMills(dTime));
            } else {
                countdownTime(tvTimeView, rushTime + MyTimeUtil.getMinuteMills(dTime));
            }
        } else {
            yjtime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            if (rushTime > yjtime) {
                countdownTime(tvTimeView, rushTime + MyTimeUtil.getMinuteMills(dTime));
            } else {
                if (yjtime - rushTime > dTime * MyTimeUtil.getOneMinuteTimeMills()) {
                    countdownTime(tvTimeView, yjtime);
                } else {
                    countdownTime(tvTimeView, rushTime + MyTimeUtil.getMinuteMills(dTime));
                }
            }
        }
    }

    //根据不同数据显示时间
    private void showPartTimeOrderTime(long jd, long rushTime) {
        // The part-time leg starts at the later of the full-time leg deadline and the actual
        // relay_time, then adds part_time_delivery minutes.
        long yjtime = OrderUtil.getTimeByString(dataBean.getRelay_time());
        long yjretime;
        if (OrderUtil.isWmOrder(dataBean)) {
            if (jd > rushTime) {
                yjretime = jd + MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery());
            } else {
                yjretime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + rushTime;
            }
        } else {
            long estimatedDeliveryTime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            if (rushTime > estimatedDeliveryTime) {
                yjretime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + rushTime;
            } else {
                if (estimatedDeliveryTime - rushTime > MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery())) {
                    yjretime = estimatedDeliveryTime;
                } else {
                    yjretime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + rushTime;
                }
            }
        }

        // For example full-time deadline 12:40, relay at 12:45 and a 10 minute part-time window
        // gives a target of 12:55.
        if (yjretime > yjtime) {
            countdownTime(tvTimeView, yjretime + MyTimeUtil.getMinuteMills(dataBean.getArea().getPart_time_delivery()));
        } else {
            countdownTime(tvTimeView, yjtime + MyTimeUtil.getMinuteMills(dataBean.getArea().getPart_time_delivery()));
        }
    }
    //根据时间确定完成时间

    private long getYjRelayConfirmTime(){
        long jd = OrderUtil.getTimeByString(dataBean.getEnsure_time()) + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());
        long distributionTime = OrderUtil.getTimeByString(dataBean.getRush_time());
        long yjtime = OrderUtil.getTimeByString(dataBean.getRelay_time());
        long yjretime;
        if (OrderUtil.isWmOrder(dataBean)) {
            if (jd > distributionTime) {
                yjretime = jd + MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery());
            } else {
                yjretime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + distributionTime;
            }
        } else {
            long estimatedDeliveryTime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            if (distributionTime > estimatedDeliveryTime) {
                yjretime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + distributionTime;
            } else {
                if (estimatedDeliveryTime - distributionTime > MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery())) {
                    yjretime = estimatedDeliveryTime;
                } else {
                    yjretime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + distributionTime;
                }
            }
        }
        return yjretime > yjtime ? yjretime + MyTimeUtil.getMinuteMills(dataBean.getArea().getPart_time_delivery()) : MyTimeUtil.getMinuteMills(dataBean.getArea().getPart_time_delivery()) + yjtime;
    }

    /**
     * Butter Knife routes all four ids here; listener must already be set or any of these clicks
     * fails on null.
     */
    @OnClick({R.id.bt_phone_order, R.id.img_call_to_customer, R.id.img_call_to_store, R.id.tv_order_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_details:
                // Only the order id is passed for details; the other actions receive the whole
                // bean.
                listener.skipToOrderDetails(dataBean.getOrder_id());
                break;
            case R.id.bt_phone_order://确认配送
                listener.confirmDelivery(dataBean);
                break;
            case R.id.img_call_to_customer://客户
                listener.callToCustomer(dataBean);
                break;
            case R.id.img_call_to_store://餐厅
                // Matches the store panel. A part-time relay rider who is not the ps rider calls
                // the ps rider instead of the store; with no ps_info it is the store.
                if (dataBean.isIs_relay() && OrderUtil.isPartTimeRider(userInfo)) {
                    if (dataBean.getPs_info() != null&&dataBean.getPs_id() != userInfo.getUser_id()) {
                        listener.callToRider(dataBean);
                    } else {
                        listener.callToStore(dataBean);
                    }
                } else {
                    listener.callToStore(dataBean);
                }


                break;
            default:
                break;
        }
    }

    //未超时正计倒计时(1)，已超时显示超出时长(2)
    private void countdownTime(TimeView timeView, long time) {
        long mill = MyTimeUtil.getCurrentTimeMillis();
        if (mill <= time) {
            timeView.start(time - MyTimeUtil.getCurrentTimeMillis(), 1);
        } else {
            timeView.start(MyTimeUtil.getCurrentTimeMillis() - time, 2);
        }
    }
}
