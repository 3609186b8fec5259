/*
 * Binds a ComplaintsAdapter row holder's question label and clears it on unbind.
 */
package com.mivilio.rider.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class ComplaintsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplaintsAdapter.ViewHolder target;

  public ComplaintsAdapter$ViewHolder_ViewBinding(ComplaintsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if tv_question is missing or is not a TextView.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
  }
}
