/*
 * Fills a BillAdapter row holder's three text fields from the row view and clears them in unbind.
 * ButterKnife.bind in the holder's constructor creates one of these for each inflated row, so the
 * lookups run once per row view, not on every getView.
 */
package com.mivilio.rider.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class BillAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; the row view itself is not kept.
   */
  private BillAdapter.ViewHolder target;

  /**
   * Only this two-argument form exists, so the caller must pass the row view to search.
   */
  public BillAdapter$ViewHolder_ViewBinding(BillAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three ids are required; a missing id or a view that is not a TextView throws while the
    // holder is built.
    target.tvBillDesc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tvBillDesc'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tvBillMoney'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BillAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillDesc = null;
    target.tvBillMoney = null;
    target.tvBillTime = null;
  }
}
