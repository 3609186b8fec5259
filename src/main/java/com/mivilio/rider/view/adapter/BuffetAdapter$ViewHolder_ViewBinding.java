/*
 * Binds the single name label of a BuffetAdapter row holder and clears it on unbind.
 */
package com.mivilio.rider.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class BuffetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuffetAdapter.ViewHolder target;

  public BuffetAdapter$ViewHolder_ViewBinding(BuffetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_buffet_name is missing or not a TextView.
    target.tvBuffetName = Utils.findRequiredViewAsType(source, R.id.tv_buffet_name, "field 'tvBuffetName'", TextView.class);
  }

  @Override
  public void unbind() {
    BuffetAdapter.ViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuffetName = null;
  }
}
