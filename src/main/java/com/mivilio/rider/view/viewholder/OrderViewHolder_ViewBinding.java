/*
 * Connects OrderViewHolder to its item layout. The constructor looks up thirty views under source
 * and stores them in the holder's fields. Six of them, plus the order-details text, which has no
 * field, also get click handlers, and all seven handlers pass the clicked view to the holder's
 * single onViewClicked. Each clickable view is also kept in a private field here, so unbind can
 * detach its handler after nulling the holder's fields. unbind may run only once per binding.
 */
package com.mivilio.rider.view.viewholder;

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
import com.mivilio.rider.view.customview.TimeView;

public class OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; unbind sets this to null, which marks the binding as used up.
   */
  private OrderViewHolder target;

  /**
   * These seven View fields mirror the clickable views. They stay set after the holder's fields
   * are cleared, so the listeners can still be removed.
   */
  private View imgCallToStoreView;

  private View imgCallToCustomerView;

  private View btButtonContentView;

  private View tvOrderCodeView;

  private View llHaveRelayView;

  private View btCancelOrderView;

  private View tvOrderDetailsView;

  /**
   * Lookups run against source in the order listed. A missing id or a wrong class throws an
   * IllegalStateException naming the quoted field or method, so the layout must contain every one
   * of these ids for binding to succeed.
   */
  public OrderViewHolder_ViewBinding(final OrderViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'tvExpectTime'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvStateOne = Utils.findRequiredViewAsType(source, R.id.tv_state_one, "field 'tvStateOne'", TextView.class);
    target.llStoreLeft = Utils.findRequiredViewAsType(source, R.id.ll_store_left, "field 'llStoreLeft'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // Each clickable view is found once as a plain View. castView checks its class before the
    // field is set, and the same object then receives the listener.
    view = Utils.findRequiredView(source, R.id.img_call_to_store, "field 'imgCallToStore' and method 'onViewClicked'");
    target.imgCallToStore = Utils.castView(view, R.id.img_call_to_store, "field 'imgCallToStore'", ImageView.class);
    imgCallToStoreView = view;
    // All seven listeners call the same onViewClicked with the tapped view, so any per-view
    // behaviour depends on the view passed in. The debouncing base class ignores taps that follow
    // too closely on one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCustomerDistance = Utils.findRequiredViewAsType(source, R.id.tv_customer_distance, "field 'tvCustomerDistance'", TextView.class);
    target.tvCustomerState = Utils.findRequiredViewAsType(source, R.id.tv_customer_state, "field 'tvCustomerState'", TextView.class);
    target.llCustomerLeft = Utils.findRequiredViewAsType(source, R.id.ll_customer_left, "field 'llCustomerLeft'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_to_customer, "field 'imgCallToCustomer' and method 'onViewClicked'");
    target.imgCallToCustomer = Utils.castView(view, R.id.img_call_to_customer, "field 'imgCallToCustomer'", ImageView.class);
    imgCallToCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The element with id ll_order_details is cast to RelativeLayout, so in this layout it must be
    // a RelativeLayout or a subclass of one.
    target.rlOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'rlOrderDetails'", RelativeLayout.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_button_content, "field 'btButtonContent' and method 'onViewClicked'");
    target.btButtonContent = Utils.castView(view, R.id.bt_button_content, "field 'btButtonContent'", Button.class);
    btButtonContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvManagerRemark = Utils.findRequiredViewAsType(source, R.id.tv_manager_remark, "field 'tvManagerRemark'", TextView.class);
    target.llManagerRemark = Utils.findRequiredViewAsType(source, R.id.ll_manager_remark, "field 'llManagerRemark'", LinearLayout.class);
    target.tvTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time_view, "field 'tvTimeView'", TimeView.class);
    // The order-code text is both reachable through a holder field and clickable, so one lookup
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode' and method 'onViewClicked'");
    target.tvOrderCode = Utils.castView(view, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    tvOrderCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRelayName = Utils.findRequiredViewAsType(source, R.id.tv_relay_name, "field 'tvRelayName'", TextView.class);
    target.tvRelayState = Utils.findRequiredViewAsType(source, R.id.tv_relay_state, "field 'tvRelayState'", TextView.class);
    // The relay row is bound as a LinearLayout and acts as a single tap target for the whole row.
    view = Utils.findRequiredView(source, R.id.ll_have_relay, "field 'llHaveRelay' and method 'onViewClicked'");
    target.llHaveRelay = Utils.castView(view, R.id.ll_have_relay, "field 'llHaveRelay'", LinearLayout.class);
    llHaveRelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder' and method 'onViewClicked'");
    target.btCancelOrder = Utils.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'", Button.class);
    btCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderYu = Utils.findRequiredViewAsType(source, R.id.tv_order_yu, "field 'tvOrderYu'", TextView.class);
    target.tvOrderQc = Utils.findRequiredViewAsType(source, R.id.tv_order_qc, "field 'tvOrderQc'", TextView.class);
    target.ivTypeFlagImg = Utils.findRequiredViewAsType(source, R.id.iv_type_flag_img, "field 'ivTypeFlagImg'", ImageView.class);
    // Order details gets no holder field: only the listener is attached, and the view is kept here
    // just so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_order_details, "method 'onViewClicked'");
    tvOrderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderViewHolder target = this.target;
    // Guards against a second unbind: target is null after the first call, so a repeat fails
    // loudly instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled through the local copy of target, in the same order they were
    // bound.
    target.tvOrderNumber = null;
    target.tvExpectTime = null;
    target.tvStoreDistance = null;
    target.tvStateOne = null;
    target.llStoreLeft = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.imgCallToStore = null;
    target.tvCustomerDistance = null;
    target.tvCustomerState = null;
    target.llCustomerLeft = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.imgCallToCustomer = null;
    target.rlOrderDetails = null;
    target.tvEarnings = null;
    target.btButtonContent = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvManagerRemark = null;
    target.llManagerRemark = null;
    target.tvTimeView = null;
    target.tvOrderCode = null;
    target.tvRelayName = null;
    target.tvRelayState = null;
    target.llHaveRelay = null;
    target.btCancelOrder = null;
    target.tvOrderYu = null;
    target.tvOrderQc = null;
    target.ivTypeFlagImg = null;

    // Detaching each listener lets go of the anonymous listener objects, which hold references to
    // the holder. Each stored view reference is then cleared as well.
    imgCallToStoreView.setOnClickListener(null);
    imgCallToStoreView = null;
    imgCallToCustomerView.setOnClickListener(null);
    imgCallToCustomerView = null;
    btButtonContentView.setOnClickListener(null);
    btButtonContentView = null;
    tvOrderCodeView.setOnClickListener(null);
    tvOrderCodeView = null;
    llHaveRelayView.setOnClickListener(null);
    llHaveRelayView = null;
    btCancelOrderView.setOnClickListener(null);
    btCancelOrderView = null;
    tvOrderDetailsView.setOnClickListener(null);
    tvOrderDetailsView = null;
  }
}
