/*
 * Connects AutoOrderActivity's annotated fields and save handler to views in its layout, and
 * undoes that in unbind. ButterKnife.bind in BaseActivity runs the constructor once the layout is
 * inflated, and unbind, called from onDestroy, clears the fields and the listener.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

/**
 * Binds the switch and the two lists, and routes the save button to onViewClicked.
 */
public class AutoOrderActivity_ViewBinding implements Unbinder {
  private AutoOrderActivity target;

  private View btSaveView;

  public AutoOrderActivity_ViewBinding(AutoOrderActivity target) {
    // The decor view is the search root, so lookups cover the whole window, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  public AutoOrderActivity_ViewBinding(final AutoOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.cbAutoDispatch = Utils.findRequiredViewAsType(source, R.id.cb_auto_dispatch, "field 'cbAutoDispatch'", CheckBox.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.rvDorm = Utils.findRequiredViewAsType(source, R.id.rv_dorm, "field 'rvDorm'", RecyclerView.class);
    // bt_save is only a click target; no field holds it.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
    // The debouncing listener ignores further clicks until the next frame, so a double tap on save
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutoOrderActivity target = this.target;
    // Unbind works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAutoDispatch = null;
    target.rvShop = null;
    target.rvDorm = null;

    // Clearing the listener drops the view's reference to the activity.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
