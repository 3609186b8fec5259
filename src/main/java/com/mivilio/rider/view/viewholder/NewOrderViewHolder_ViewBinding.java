/*
 * Connects an existing NewOrderViewHolder to the views inside its item layout and later releases
 * them. The constructor looks up twenty views under source and stores each in a field of the
 * holder. It then attaches a click handler to the order-details text, which forwards to the
 * holder's onViewClicked. unbind reverses this: it clears every field, detaches that one listener
 * and drops the holder, so a binding can be unbound only once.
 */
package com.mivilio.rider.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;
import com.mivilio.rider.view.customview.TimeView;

public class NewOrderViewHolder_ViewBinding implements Unbinder {
  private NewOrderViewHolder target;

  /**
   * Kept only so unbind can remove the click listener, since the holder has no field for this
   * view.
   */
  private View tvOrderDetailsView;

  /**
   * Each lookup searches within source. It throws an IllegalStateException carrying the quoted
   * description if the id is absent or the view is not of the requested class. So a layout missing
   * any of these ids fails here at bind time, instead of leaving a null field to fail later.
   */
  public NewOrderViewHolder_ViewBinding(final NewOrderViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'tvExpectTime'", TextView.class);
    target.tvStateOne = Utils.findRequiredViewAsType(source, R.id.tv_state_one, "field 'tvStateOne'", TextView.class);
    target.llStoreLeft = Utils.findRequiredViewAsType(source, R.id.ll_store_left, "field 'llStoreLeft'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvCustomerState = Utils.findRequiredViewAsType(source, R.id.tv_customer_state, "field 'tvCustomerState'", TextView.class);
    target.llCustomerLeft = Utils.findRequiredViewAsType(source, R.id.ll_customer_left, "field 'llCustomerLeft'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    // The view with id ll_order_details is cast to RelativeLayout, so that element in the layout
    // must be a RelativeLayout or a subclass of it.
    target.rlOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'rlOrderDetails'", RelativeLayout.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.btButtonContent = Utils.findRequiredViewAsType(source, R.id.bt_button_content, "field 'btButtonContent'", Button.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvManagerRemark = Utils.findRequiredViewAsType(source, R.id.tv_manager_remark, "field 'tvManagerRemark'", TextView.class);
    target.llManagerRemark = Utils.findRequiredViewAsType(source, R.id.ll_manager_remark, "field 'llManagerRemark'", LinearLayout.class);
    target.tvTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time_view, "field 'tvTimeView'", TimeView.class);
    target.tvOrderYu = Utils.findRequiredViewAsType(source, R.id.tv_order_yu, "field 'tvOrderYu'", TextView.class);
    target.tvOrderQc = Utils.findRequiredViewAsType(source, R.id.tv_order_qc, "field 'tvOrderQc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_details, "method 'onViewClicked'");
    tvOrderDetailsView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewOrderViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding single-use; the local copy keeps the holder
    // reachable for the rest of the method.
    this.target = null;

    target.tvOrderNumber = null;
    target.tvExpectTime = null;
    target.tvStateOne = null;
    target.llStoreLeft = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvCustomerState = null;
    target.llCustomerLeft = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.rlOrderDetails = null;
    target.tvEarnings = null;
    target.btButtonContent = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvManagerRemark = null;
    target.llManagerRemark = null;
    target.tvTimeView = null;
    target.tvOrderYu = null;
    target.tvOrderQc = null;

    // Removing the listener lets go of the anonymous listener object, which holds a reference to
    // the holder.
    tvOrderDetailsView.setOnClickListener(null);
    tvOrderDetailsView = null;
  }
}
