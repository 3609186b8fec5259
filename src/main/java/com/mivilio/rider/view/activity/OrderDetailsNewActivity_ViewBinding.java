/*
 * Connects an order-details activity to its layout: the two-argument constructor looks up each
 * required view inside a source view, stores it in a field of the activity, and attaches click
 * handlers that all forward to the activity's onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that source. Each view that carries a click handler is also kept
 * in a field of this object, so unbind can detach its listener later. unbind reverses construction
 * and may run only once: it drops the activity reference, clears the activity's view fields, and
 * then removes and forgets the listeners.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;
import com.mivilio.rider.view.customview.CancelTimeView;
import com.mivilio.rider.view.customview.OrderTimeView;
import com.mivilio.rider.view.customview.ShowAllGridView;
import com.mivilio.rider.view.customview.ShowAllListView;

public class OrderDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled at the start of unbind, where a
   * null value marks the bindings as already released.
   */
  private OrderDetailsNewActivity target;

  /**
   * One field per view that got a click listener. unbind uses these to remove the listeners,
   * because several of these views have no field on the activity and the activity's fields are
   * nulled before the listeners are removed.
   */
  private View btStateContentView;

  private View tvCancelTimerView;

  private View imgCallToCustomerView;

  private View tvCopyOrderNumberView;

  private View btBuffetView;

  private View tvOrderDetailBbView;

  private View imgLeftBackView;

  private View imgCallToRiderView;

  private View imgCallToShopView;

  private View tvCopyDayNumberView;

  private View imgWeichatView;

  /**
   * Binds against the whole window content, so it must run after the activity's layout has been
   * set. Otherwise the required lookups below find no views and throw.
   */
  public OrderDetailsNewActivity_ViewBinding(OrderDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view whose class does not match the requested type, makes the lookup
   * helpers throw an IllegalStateException that quotes the description string. Binding therefore
   * stops at the first mismatch, and the fields assigned before it stay assigned.
   */
  public OrderDetailsNewActivity_ViewBinding(final OrderDetailsNewActivity target, View source) {
    this.target = target;

    // Scratch reference, reused for every view that needs both a field and a click listener.
    View view;
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", OrderTimeView.class);
    target.tvOrderTimeType = Utils.findRequiredViewAsType(source, R.id.tv_order_time_type, "field 'tvOrderTimeType'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderCcTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cc_time, "field 'tvOrderCcTime'", TextView.class);
    target.tvTwoTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_time_label, "field 'tvTwoTimeLabel'", TextView.class);
    target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
    target.tvThreeTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_three_time_label, "field 'tvThreeTimeLabel'", TextView.class);
    // Each clickable view is first fetched untyped, with a description naming both the field and
    // the handler for error messages, and then cast in a separate step. This keeps the same View
    // object for the listener and for this object's own field.
    view = Utils.findRequiredView(source, R.id.bt_state_content, "field 'btStateContent' and method 'onViewClicked'");
    target.btStateContent = Utils.castView(view, R.id.bt_state_content, "field 'btStateContent'", Button.class);
    btStateContentView = view;
    // The handler passes the clicked view to the activity's single onViewClicked. The debouncing
    // base class drops a click that follows an accepted click before the main thread has run
    // again, so rapid double taps reach doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_timer, "field 'tvCancelTimer' and method 'onViewClicked'");
    target.tvCancelTimer = Utils.castView(view, R.id.tv_cancel_timer, "field 'tvCancelTimer'", CancelTimeView.class);
    tvCancelTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRiderHead = Utils.findRequiredViewAsType(source, R.id.img_rider_head, "field 'imgRiderHead'", ImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvRiderLabel = Utils.findRequiredViewAsType(source, R.id.tv_rider_label, "field 'tvRiderLabel'", TextView.class);
    // imgShop is bound as a TextView. The class argument must match both the field's declared type
    // in the activity and the view's class in the layout, or the cast throws at bind time.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_to_customer, "field 'imgCallToCustomer' and method 'onViewClicked'");
    target.imgCallToCustomer = Utils.castView(view, R.id.img_call_to_customer, "field 'imgCallToCustomer'", ImageView.class);
    imgCallToCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvManagerRemark = Utils.findRequiredViewAsType(source, R.id.tv_manager_remark, "field 'tvManagerRemark'", TextView.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShop2Name = Utils.findRequiredViewAsType(source, R.id.tv_shop2_name, "field 'tvShop2Name'", TextView.class);
    // lvGoods and, further down, gvData use custom list and grid classes, so the layout must
    // declare those exact classes for the typed lookups to succeed.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ShowAllListView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // The layout id here (tv_order_create_time_t) differs from the field name, so renaming either
    // one means updating this lookup as well.
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time_t, "field 'tvOrderCreateTime'", TextView.class);
    target.tvIncomeGs = Utils.findRequiredViewAsType(source, R.id.tv_income_gs, "field 'tvIncomeGs'", TextView.class);
    target.tvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'tvOrderIncome'", TextView.class);
    target.rlPsInfo = Utils.findRequiredViewAsType(source, R.id.rl_ps_info, "field 'rlPsInfo'", RelativeLayout.class);
    target.tvFullTimeRiderName = Utils.findRequiredViewAsType(source, R.id.tv_full_time_rider_name, "field 'tvFullTimeRiderName'", TextView.class);
    target.tvFullTimeRiderUseTime = Utils.findRequiredViewAsType(source, R.id.tv_full_time_rider_use_time, "field 'tvFullTimeRiderUseTime'", TextView.class);
    target.tvPartTimeRiderName = Utils.findRequiredViewAsType(source, R.id.tv_part_time_rider_name, "field 'tvPartTimeRiderName'", TextView.class);
    target.tvPartTimeRiderUseTime = Utils.findRequiredViewAsType(source, R.id.tv_part_time_rider_use_time, "field 'tvPartTimeRiderUseTime'", TextView.class);
    target.llCompleteOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_complete_order_info, "field 'llCompleteOrderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_orderNumber, "field 'tvCopyOrderNumber' and method 'onViewClicked'");
    target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_orderNumber, "field 'tvCopyOrderNumber'", TextView.class);
    tvCopyOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRiderOrderState = Utils.findRequiredViewAsType(source, R.id.tv_rider_order_state, "field 'tvRiderOrderState'", TextView.class);
    target.llOrderOnGoing = Utils.findRequiredViewAsType(source, R.id.ll_order_ongoing, "field 'llOrderOnGoing'", RelativeLayout.class);
    target.llFullTime = Utils.findRequiredViewAsType(source, R.id.ll_full_time, "field 'llFullTime'", LinearLayout.class);
    target.llPartTime = Utils.findRequiredViewAsType(source, R.id.ll_part_time, "field 'llPartTime'", LinearLayout.class);
    target.tvRiderType = Utils.findRequiredViewAsType(source, R.id.tv_rider_type, "field 'tvRiderType'", TextView.class);
    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'tvDayNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buffet, "field 'btBuffet' and method 'onViewClicked'");
    target.btBuffet = Utils.castView(view, R.id.bt_buffet, "field 'btBuffet'", Button.class);
    btBuffetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQcAddress = Utils.findRequiredViewAsType(source, R.id.tv_qc_address, "field 'tvQcAddress'", TextView.class);
    target.tvQcCode = Utils.findRequiredViewAsType(source, R.id.tv_qc_code, "field 'tvQcCode'", TextView.class);
    target.tvQcStatus = Utils.findRequiredViewAsType(source, R.id.tv_qc_status, "field 'tvQcStatus'", TextView.class);
    target.llQc = Utils.findRequiredViewAsType(source, R.id.ll_qc, "field 'llQc'", LinearLayout.class);
    target.tvBb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tvBb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_detail_bb, "field 'tvOrderDetailBb' and method 'onViewClicked'");
    target.tvOrderDetailBb = Utils.castView(view, R.id.tv_order_detail_bb, "field 'tvOrderDetailBb'", TextView.class);
    tvOrderDetailBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDeliveryImg = Utils.findRequiredViewAsType(source, R.id.rl_delivery_img, "field 'rlDeliveryImg'", LinearLayout.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", ShowAllGridView.class);
    // This view and the four after it have no field on the activity. They only receive clicks, and
    // the field in this object is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onViewClicked'");
    imgLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call_to_rider, "method 'onViewClicked'");
    imgCallToRiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call_to_shop, "method 'onViewClicked'");
    imgCallToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_dayNumber, "method 'onViewClicked'");
    tvCopyDayNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weichat, "method 'onViewClicked'");
    imgWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings. A second call throws, because the target was already nulled by the
   * first.
   */
  @Override
  public void unbind() {
    OrderDetailsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails the check above even if a step below
    // throws.
    this.target = null;

    // Drops the activity's references to the bound views. Any activity code that reads these
    // fields after unbind sees null.
    target.tvOrderTime = null;
    target.tvOrderTimeType = null;
    target.tvOrderPayTime = null;
    target.tvOrderCcTime = null;
    target.tvTwoTimeLabel = null;
    target.tvOrderFinishTime = null;
    target.tvThreeTimeLabel = null;
    target.btStateContent = null;
    target.tvCancelTimer = null;
    target.imgRiderHead = null;
    target.tvRiderName = null;
    target.tvRiderLabel = null;
    target.imgShop = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.imgCallToCustomer = null;
    target.tvRemark = null;
    target.tvManagerRemark = null;
    target.imgShopLogo = null;
    target.tvShop2Name = null;
    target.lvGoods = null;
    target.tvOrderNumber = null;
    target.tvOrderType = null;
    target.tvOrderCreateTime = null;
    target.tvIncomeGs = null;
    target.tvOrderIncome = null;
    target.rlPsInfo = null;
    target.tvFullTimeRiderName = null;
    target.tvFullTimeRiderUseTime = null;
    target.tvPartTimeRiderName = null;
    target.tvPartTimeRiderUseTime = null;
    target.llCompleteOrderInfo = null;
    target.tvCopyOrderNumber = null;
    target.tvLeft = null;
    target.tvRiderOrderState = null;
    target.llOrderOnGoing = null;
    target.llFullTime = null;
    target.llPartTime = null;
    target.tvRiderType = null;
    target.tvDayNumber = null;
    target.btBuffet = null;
    target.tvQcAddress = null;
    target.tvQcCode = null;
    target.tvQcStatus = null;
    target.llQc = null;
    target.tvBb = null;
    target.tvOrderDetailBb = null;
    target.rlDeliveryImg = null;
    target.gvData = null;

    // Each anonymous listener captures the activity through target, so removing it breaks the link
    // from the view tree back to the activity.
    btStateContentView.setOnClickListener(null);
    btStateContentView = null;
    tvCancelTimerView.setOnClickListener(null);
    tvCancelTimerView = null;
    imgCallToCustomerView.setOnClickListener(null);
    imgCallToCustomerView = null;
    tvCopyOrderNumberView.setOnClickListener(null);
    tvCopyOrderNumberView = null;
    btBuffetView.setOnClickListener(null);
    btBuffetView = null;
    tvOrderDetailBbView.setOnClickListener(null);
    tvOrderDetailBbView = null;
    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
    imgCallToRiderView.setOnClickListener(null);
    imgCallToRiderView = null;
    imgCallToShopView.setOnClickListener(null);
    imgCallToShopView = null;
    tvCopyDayNumberView.setOnClickListener(null);
    tvCopyDayNumberView = null;
    imgWeichatView.setOnClickListener(null);
    imgWeichatView = null;
  }
}
