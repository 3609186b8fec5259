/*
 * Looks up the three views that TransactionFragment declares with @BindView and writes them into
 * its fields. unbind() clears those fields so the fragment stops holding destroyed views. No
 * listeners are set, so unbinding only nulls fields.
 */
package com.mivilio.rider.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the refresh layout, the list and the loading layout of TransactionFragment.
 */
public class TransactionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled, held only until unbind().
   */
  private TransactionFragment target;

  public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    TransactionFragment target = this.target;
    // target is cleared first, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them after unbinding
    // throws NullPointerException.
    target.refreshLayout = null;
    target.lvData = null;
    target.loading = null;
  }
}
