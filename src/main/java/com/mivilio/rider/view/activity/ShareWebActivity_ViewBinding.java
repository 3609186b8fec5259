/*
 * Finds the WebView for ShareWebActivity.webView and routes clicks on img_left_back to its onClick
 * with the view; unbind clears the field and the listener and throws on a second call.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class ShareWebActivity_ViewBinding implements Unbinder {
  private ShareWebActivity target;

  private View view2131296538;

  public ShareWebActivity_ViewBinding(ShareWebActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShareWebActivity_ViewBinding(final ShareWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    // findRequiredView throws if the layout has no img_left_back, so such a layout fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onClick'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
