/*
 * Looks up the item_dorm text and the iv_dorm image in a row view and assigns them to
 * SelectDormViewHolder's fields. unbind() nulls both fields.
 */
package com.mivilio.rider.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

/**
 * Binds the two required views of SelectDormViewHolder. A missing id throws at construction, and
 * unbind() may run only once.
 */
public class SelectDormViewHolder_ViewBinding implements Unbinder {
  private SelectDormViewHolder target;

  public SelectDormViewHolder_ViewBinding(SelectDormViewHolder target, View source) {
    this.target = target;

    target.itemDorm = Utils.findRequiredViewAsType(source, R.id.item_dorm, "field 'itemDorm'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_dorm, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectDormViewHolder target = this.target;
    // The target is copied into a local first, so the field can be cleared while the holder's
    // views are still nulled through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDorm = null;
    target.ivImg = null;
  }
}
