/*
 * Butter Knife binding for ItemOrderViewHolder. The constructor looks up the seven TextViews of
 * the order row by id and assigns them to the holder's fields, which bindData then fills. unbind
 * clears the target reference and all seven fields, so the holder no longer holds the row's views
 * afterwards. Calling unbind twice is rejected.
 */
package com.mivilio.rider.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

/**
 * 聚合平台的订单列表
 */
public class ItemOrderViewHolder_ViewBinding implements Unbinder {
  private ItemOrderViewHolder target;


  public ItemOrderViewHolder_ViewBinding(ItemOrderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if the layout lacks the id or the view is not a TextView;
    // the quoted field name appears in that error.
    target.tvJuheOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_juhe_order_number, "field 'tvJuheOrderNumber'", TextView.class);
    target.tvJuheOrderYu = Utils.findRequiredViewAsType(source, R.id.tv_juhe_order_yu, "field 'tvJuheOrderYu'", TextView.class);
    target.tvJuheStoreName = Utils.findRequiredViewAsType(source, R.id.tv_juhe_store_name, "field 'tvJuheStoreName'", TextView.class);
    target.tvJuheEarnings = Utils.findRequiredViewAsType(source, R.id.tv_juhe_earnings, "field 'tvJuheEarnings'", TextView.class);
    target.tvJuheStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_juhe_store_address, "field 'tvJuheStoreAddress'", TextView.class);
    target.tvJuheCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_juhe_customer_address, "field 'tvJuheCustomerAddress'", TextView.class);
    target.tvJuheTime = Utils.findRequiredViewAsType(source, R.id.tv_juhe_time, "field 'tvJuheTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemOrderViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // After this, any bindData call on the holder would hit null views.
    target.tvJuheOrderNumber = null;
    target.tvJuheOrderYu = null;
    target.tvJuheStoreName = null;
    target.tvJuheEarnings = null;
    target.tvJuheStoreAddress = null;
    target.tvJuheCustomerAddress = null;
    target.tvJuheTime = null;
  }
}
