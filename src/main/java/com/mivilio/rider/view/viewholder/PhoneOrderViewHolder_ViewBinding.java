/*
 * Wires a PhoneOrderViewHolder to the child views of its item view. The constructor finds each
 * required view in source by id, casts it and stores it in the holder's fields. Four of those
 * views also get a debounced click listener that passes the clicked view to the holder's single
 * onViewClicked method, which must therefore tell them apart by view id. unbind undoes all of this
 * and may run only once: it nulls the holder's fields, removes the four listeners and throws on a
 * second call.
 */
package com.mivilio.rider.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;
import com.mivilio.rider.view.customview.TimeView;

public class PhoneOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private PhoneOrderViewHolder target;

  /**
   * The four clickable views, kept only so unbind can remove their listeners later.
   */
  private View view7f09010e;
  private View view7f09010b;
  private View view7f090073;
  private View view7f090311;

  public PhoneOrderViewHolder_ViewBinding(final PhoneOrderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when source lacks the id or the view has
    // another type, so the layout must contain every id looked up here.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'tvExpectTime'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvStateOne = Utils.findRequiredViewAsType(source, R.id.tv_state_one, "field 'tvStateOne'", TextView.class);
    target.llStoreLeft = Utils.findRequiredViewAsType(source, R.id.ll_store_left, "field 'llStoreLeft'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // Looked up and cast in two steps because the same view is needed both as the holder's field
    // and as the owner of the click listener.
    view7f09010e = Utils.findRequiredView(source, R.id.img_call_to_store, "field 'imgCallToStore' and method 'onViewClicked'");
    target.imgCallToStore = Utils.castView(view7f09010e, R.id.img_call_to_store, "field 'imgCallToStore'", ImageView.class);
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches onViewClicked once.
    view7f09010e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCustomerDistance = Utils.findRequiredViewAsType(source, R.id.tv_customer_distance, "field 'tvCustomerDistance'", TextView.class);
    target.tvCustomerState = Utils.findRequiredViewAsType(source, R.id.tv_customer_state, "field 'tvCustomerState'", TextView.class);
    target.llCustomerLeft = Utils.findRequiredViewAsType(source, R.id.ll_customer_left, "field 'llCustomerLeft'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    // Same pattern as the store call button: stored in a field and routed to the shared
    // onViewClicked.
    view7f09010b = Utils.findRequiredView(source, R.id.img_call_to_customer, "field 'imgCallToCustomer' and method 'onViewClicked'");
    target.imgCallToCustomer = Utils.castView(view7f09010b, R.id.img_call_to_customer, "field 'imgCallToCustomer'", ImageView.class);
    view7f09010b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvManagerRemark = Utils.findRequiredViewAsType(source, R.id.tv_manager_remark, "field 'tvManagerRemark'", TextView.class);
    target.llManagerRemark = Utils.findRequiredViewAsType(source, R.id.ll_manager_remark, "field 'llManagerRemark'", LinearLayout.class);
    target.tvTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time_view, "field 'tvTimeView'", TimeView.class);
    target.tvOrderYu = Utils.findRequiredViewAsType(source, R.id.tv_order_yu, "field 'tvOrderYu'", TextView.class);
    target.tvOrderQc = Utils.findRequiredViewAsType(source, R.id.tv_order_qc, "field 'tvOrderQc'", TextView.class);
    // This button and tv_order_details have no field in the holder; they are looked up only to
    // attach the shared click handler.
    view7f090073 = Utils.findRequiredView(source, R.id.bt_phone_order, "method 'onViewClicked'");
    view7f090073.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view7f090311 = Utils.findRequiredView(source, R.id.tv_order_details, "method 'onViewClicked'");
    view7f090311.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the holder's fields can still be
    // nulled below.
    PhoneOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvRemark = null;
    target.llRemark = null;
    target.tvManagerRemark = null;
    target.llManagerRemark = null;
    target.tvTimeView = null;
    target.tvOrderYu = null;
    target.tvOrderQc = null;

    // Each listener is removed before the reference is dropped, so the views no longer keep the
    // anonymous listeners, which capture target.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
  }
}
