/*
 * Finds the tab layout and view pager in NewCodeActivity's layout and stores them in its fields;
 * unbind clears them and throws if called twice.
 */
package com.mivilio.rider.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;
import com.google.android.material.tabs.TabLayout;

public class NewCodeActivity_ViewBinding implements Unbinder {
  private NewCodeActivity target;

  public NewCodeActivity_ViewBinding(NewCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCodeActivity_ViewBinding(NewCodeActivity target, View source) {
    this.target = target;

    // A required lookup fails when the view is missing or has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
