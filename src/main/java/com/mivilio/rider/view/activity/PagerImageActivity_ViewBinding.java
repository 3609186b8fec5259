/*
 * Assigns the activity's view pager and page indicator from a source view, by default the activity
 * window's decor view, and clears both on unbind. A missing or mistyped view makes construction
 * throw, and a second unbind also throws.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class PagerImageActivity_ViewBinding implements Unbinder {
  private PagerImageActivity target;

  public PagerImageActivity_ViewBinding(PagerImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PagerImageActivity_ViewBinding(PagerImageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    PagerImageActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvIndicator = null;
  }
}
