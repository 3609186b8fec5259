/*
 * Fills AutoOrderDormViewHolder's two view fields from its row view and nulls them again in
 * unbind(). No listeners are involved.
 */
package com.mivilio.rider.view.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

/**
 * <p>未接单，楼栋</p>
 * */
public class AutoOrderDormViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound, cleared by unbind().
   */
  private AutoOrderDormViewHolder target;


  /**
   * Both views must exist in the row layout with these types, or findRequiredViewAsType throws.
   */
  public AutoOrderDormViewHolder_ViewBinding(AutoOrderDormViewHolder target, View source) {
    this.target = target;

    // The string names the field in the exception message if the lookup fails.
    target.itemAutoOrderName = Utils.findRequiredViewAsType(source, R.id.item_auto_order_name, "field 'itemAutoOrderName'", TextView.class);
    target.itemCbAutoOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_cb_auto_order_status, "field 'itemCbAutoOrderStatus'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AutoOrderDormViewHolder target = this.target;
    // Unbinding twice throws. The first call clears target, so the check fails on any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Dropping the view references lets the holder outlive its views without keeping them.
    target.itemAutoOrderName = null;
    target.itemCbAutoOrderStatus = null;
  }
}
