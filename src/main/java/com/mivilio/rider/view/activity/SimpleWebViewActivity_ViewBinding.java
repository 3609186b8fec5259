/*
 * Binds SimpleWebViewActivity's WebView (id web) and text view (id tv_text) into mWebView and
 * tvTitle, and sends clicks on wb_back and tv_close to the one onClick, which gets the clicked
 * view so it can tell them apart. unbind clears both fields and both listeners and throws if run
 * twice.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class SimpleWebViewActivity_ViewBinding implements Unbinder {
  private SimpleWebViewActivity target;

  private View view2131297135;

  private View view2131296952;

  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleWebViewActivity_ViewBinding(final SimpleWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    // The field name differs from the id: the layout's tv_text is what fills tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wb_back, "method 'onClick'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the rest makes any repeat call fail at the null check.
    SimpleWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;

    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
  }
}
