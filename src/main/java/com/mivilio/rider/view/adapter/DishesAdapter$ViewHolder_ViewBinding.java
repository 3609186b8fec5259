/*
 * Fills DishesAdapter.ViewHolder's four text fields from the row view when ButterKnife.bind runs
 * in the holder's constructor, and clears them on unbind.
 */
package com.mivilio.rider.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class DishesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DishesAdapter.ViewHolder target;

  public DishesAdapter$ViewHolder_ViewBinding(DishesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks that id or the view
    // is not a TextView.
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodLabel = Utils.findRequiredViewAsType(source, R.id.tv_food_label, "field 'tvFoodLabel'", TextView.class);
    target.tvFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_food_count, "field 'tvFoodCount'", TextView.class);
    target.tvDishesPrice = Utils.findRequiredViewAsType(source, R.id.tv_dishes_price, "field 'tvDishesPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DishesAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFoodName = null;
    target.tvFoodLabel = null;
    target.tvFoodCount = null;
    target.tvDishesPrice = null;
  }
}
