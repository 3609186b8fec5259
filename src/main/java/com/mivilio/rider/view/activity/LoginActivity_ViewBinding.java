/*
 * Connects LoginActivity's phone, code and code-button fields to the views of the window. Clicks
 * on the code button and the login button go to onViewClicked through debounced listeners. The two
 * clickable views are kept here so that unbind can remove their listeners after the activity's
 * fields are nulled.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

/**
 * Binds the two inputs and the code button, and routes the code and login clicks to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private LoginActivity target;

  private View tvGetCodeView;
  /**
   * bt_login has no field in the activity, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View btLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is missing or its view has the wrong type, so a layout change
   * shows up as a failure when the activity binds.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // tv_get_code is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // ButterKnife's debouncing listener drops a tap that arrives right after another, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbind works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;

    // Each listener is removed before its view reference is dropped, since removing it needs the
    // view.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
