/*
 * Binds BindAccountActivity's annotated fields to views under a root view and routes clicks on
 * five views to onViewClicked through DebouncingOnClickListener. The constructor stores every
 * clicked view in a field so that unbind can later detach its listener. unbind clears the
 * activity's view fields and these references, and it may run only once.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View rlBindAlipayView;

  private View rlBindWeixinView;

  private View tvChangePasswordView;

  private View rlBindRealnameClickView;

  private View rlCheckVersionView;

  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Uses the window's decor view as the root, so every id must be findable in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvAlipayNumber = Utils.findRequiredViewAsType(source, R.id.tv_alipay_number, "field 'tvAlipayNumber'", TextView.class);
    target.tvWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number, "field 'tvWeixinNumber'", TextView.class);
    // findRequiredView fails with the description string when the id is missing, naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.rl_bind_alipay, "field 'rlBindAlipay' and method 'onViewClicked'");
    target.rlBindAlipay = Utils.castView(view, R.id.rl_bind_alipay, "field 'rlBindAlipay'", RelativeLayout.class);
    rlBindAlipayView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_weixin, "field 'rlBindWeixin' and method 'onViewClicked'");
    target.rlBindWeixin = Utils.castView(view, R.id.rl_bind_weixin, "field 'rlBindWeixin'", RelativeLayout.class);
    rlBindWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvChangeMobile = Utils.findRequiredViewAsType(source, R.id.tv_change_mobile, "field 'tvChangeMobile'", TextView.class);
    target.tvAlipayRealname = Utils.findRequiredViewAsType(source, R.id.tv_alipay_realname, "field 'tvAlipayRealname'", TextView.class);
    // These views get a click listener but no field on the activity, so only the reference kept
    // here allows the listener to be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_realname_click, "method 'onViewClicked'");
    rlBindRealnameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'onViewClicked'");
    rlCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of acting on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlipayNumber = null;
    target.tvWeixinNumber = null;
    target.rlBindAlipay = null;
    target.rlBindWeixin = null;
    target.tvVersionName = null;
    target.tvChangeMobile = null;
    target.tvAlipayRealname = null;

    // Listeners are detached before the references are dropped, so no click can reach the activity
    // after unbinding.
    rlBindAlipayView.setOnClickListener(null);
    rlBindAlipayView = null;
    rlBindWeixinView.setOnClickListener(null);
    rlBindWeixinView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    rlBindRealnameClickView.setOnClickListener(null);
    rlBindRealnameClickView = null;
    rlCheckVersionView.setOnClickListener(null);
    rlCheckVersionView = null;
  }
}
