/*
 * Assigns StatisticsViewHolder's four TextView fields from source by id and clears them again in
 * unbind; it attaches no listeners, so unbind only nulls fields.
 */
package com.mivilio.rider.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class StatisticsViewHolder_ViewBinding implements Unbinder {
  private StatisticsViewHolder target;

  public StatisticsViewHolder_ViewBinding(StatisticsViewHolder target, View source) {
    this.target = target;

    // Throws when source lacks an id or the view is not a TextView, so the layout must provide all
    // four.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.tvOderCount = Utils.findRequiredViewAsType(source, R.id.tv_oder_count, "field 'tvOderCount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsViewHolder target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvMonthDay = null;
    target.tvOderCount = null;
    target.tvOrderMoney = null;
  }
}
