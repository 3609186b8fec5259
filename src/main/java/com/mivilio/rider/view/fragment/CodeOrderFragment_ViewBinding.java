/*
 * Attaches ButterKnife's debounced click listeners to the four rb_code views and forwards each tap
 * to CodeOrderFragment.onClick; no fields are bound. ButterKnife.bind in BaseFragment.onCreateView
 * creates this binding, and the unbind call in onDestroy detaches the listeners.
 */
package com.mivilio.rider.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class CodeOrderFragment_ViewBinding implements Unbinder {
  private CodeOrderFragment target;

  /**
   * These view references are kept only so that unbind can remove their listeners.
   */
  private View rbCode1View;

  private View rbCode2View;

  private View rbCode3View;

  private View rbCode4View;

  public CodeOrderFragment_ViewBinding(final CodeOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and throws if the id is not in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.rb_code1, "method 'onClick'");
    rbCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_code2, "method 'onClick'");
    rbCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_code3, "method 'onClick'");
    rbCode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_code4, "method 'onClick'");
    rbCode4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops taps from reaching a destroyed fragment.
    rbCode1View.setOnClickListener(null);
    rbCode1View = null;
    rbCode2View.setOnClickListener(null);
    rbCode2View = null;
    rbCode3View.setOnClickListener(null);
    rbCode3View = null;
    rbCode4View.setOnClickListener(null);
    rbCode4View = null;
  }
}
