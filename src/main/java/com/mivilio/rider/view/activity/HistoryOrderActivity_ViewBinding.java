/*
 * Assigns HistoryOrderActivity's three @BindView fields from the activity window and clears them
 * again in unbind. No listeners are attached, so unbind only nulls fields.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the refresh layout, the list and the loading layout of HistoryOrderActivity.
 */
public class HistoryOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set until the first unbind; null afterwards marks the binding as released.
   */
  private HistoryOrderActivity target;

  /**
   * Uses the window decor view as the search root, so the activity's content view must be set
   * first.
   */
  public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    HistoryOrderActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvData = null;
    target.loading = null;
  }
}
