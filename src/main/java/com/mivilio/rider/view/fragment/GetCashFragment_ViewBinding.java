/*
 * Connects GetCashFragment to its layout. The constructor looks up the refresh layout, the list
 * view and the loading layout in the source view and writes them into the fragment, and unbind
 * nulls them again so the fragment stops holding the views.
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
 * Assigns GetCashFragment's three fields from fragment_get_cash; there are no click bindings.
 */
public class GetCashFragment_ViewBinding implements Unbinder {
  private GetCashFragment target;

  public GetCashFragment_ViewBinding(GetCashFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout change
    // fails at binding time rather than on first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    GetCashFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvData = null;
    target.loading = null;
  }
}
