/*
 * Binds MyWalletActivity's balance text to its field and sends clicks on the poundage link, the
 * cash button and the two record buttons to onViewClicked through debouncing listeners. unbind
 * clears the field, detaches each listener and throws if the bindings were already cleared. The
 * one-argument form searches the window's decor view.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Only the click targets are kept here; tvBalance has no listener and is cleared through the
   * activity's field.
   */
  private View tvPoundageView;
  private View btGetCashView;
  private View rbtGetCashRecordView;
  private View rbtTransactionRecordView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step and fails if the view is missing or has the wrong type.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // These click targets have no field in the activity, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_poundage, "method 'onViewClicked'");
    tvPoundageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_cash, "method 'onViewClicked'");
    btGetCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_get_cash_record, "method 'onViewClicked'");
    rbtGetCashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_transaction_record, "method 'onViewClicked'");
    rbtTransactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    tvPoundageView.setOnClickListener(null);
    tvPoundageView = null;
    btGetCashView.setOnClickListener(null);
    btGetCashView = null;
    rbtGetCashRecordView.setOnClickListener(null);
    rbtGetCashRecordView = null;
    rbtTransactionRecordView.setOnClickListener(null);
    rbtTransactionRecordView = null;
  }
}
