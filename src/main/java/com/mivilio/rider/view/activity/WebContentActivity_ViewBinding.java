/*
 * Binds WebContentActivity's web field from the activity window and clears it on unbind.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

/**
 * Assigns the web view of activity_problem, the layout WebContentActivity shares with
 * ProblemActivity, to WebContentActivity.web.
 */
public class WebContentActivity_ViewBinding implements Unbinder {
  private WebContentActivity target;

  /**
   * Uses the window decor view as the search root, so the content view must be set first.
   */
  public WebContentActivity_ViewBinding(WebContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebContentActivity_ViewBinding(WebContentActivity target, View source) {
    this.target = target;

    // Throws if no view with id web exists or it is not a WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    WebContentActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field, so even a second unbind finds null and throws.
    this.target = null;

    target.web = null;
  }
}
