/*
 * Finds the WebView for RiderListActivity.webList and sends clicks on iv_list_back to the
 * no-argument onViewClicked; unbind clears both and throws if called a second time.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class RiderListActivity_ViewBinding implements Unbinder {
  private RiderListActivity target;

  private View view2131296576;

  public RiderListActivity_ViewBinding(RiderListActivity target) {
    // The decor view is the search root, so this only works after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RiderListActivity_ViewBinding(final RiderListActivity target, View source) {
    this.target = target;

    View view;
    target.webList = Utils.findRequiredViewAsType(source, R.id.web_list, "field 'webList'", WebView.class);
    // Only the click is bound here, so the view is kept in a field just to remove its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_list_back, "method 'onViewClicked'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RiderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webList = null;

    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
