/*
 * Connects GetCashAdapter.ViewHolder to a withdrawal row: ButterKnife.bind in the holder's
 * constructor creates this object, which looks up the seven text views by id, and unbind nulls
 * them.
 */
package com.mivilio.rider.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class GetCashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetCashAdapter.ViewHolder target;

  public GetCashAdapter$ViewHolder_ViewBinding(GetCashAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view is not a TextView, so the layout must keep all seven ids.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    target.tvGetCashTime = Utils.findRequiredViewAsType(source, R.id.tv_get_cash_time, "field 'tvGetCashTime'", TextView.class);
    target.tvGetCashFee = Utils.findRequiredViewAsType(source, R.id.tv_get_cash_fee, "field 'tvGetCashFee'", TextView.class);
    target.tvGetCashGet = Utils.findRequiredViewAsType(source, R.id.tv_get_cash_get, "field 'tvGetCashGet'", TextView.class);
  }

  @Override
  public void unbind() {
    GetCashAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvCardNumber = null;
    target.tvState = null;
    target.tvCashMoney = null;
    target.tvGetCashTime = null;
    target.tvGetCashFee = null;
    target.tvGetCashGet = null;
  }
}
