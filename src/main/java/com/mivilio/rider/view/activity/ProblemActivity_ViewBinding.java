/*
 * Binds ProblemActivity's single WebView field from the activity window and clears it on unbind.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

/**
 * Assigns the web view of activity_problem to ProblemActivity.web.
 */
public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  /**
   * Binding against the decor view requires the activity's content view to be set already.
   */
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemActivity_ViewBinding(ProblemActivity target, View source) {
    this.target = target;

    // Throws if the id web is missing or its view is not a WebView, so the field is non-null once
    // binding succeeds.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
