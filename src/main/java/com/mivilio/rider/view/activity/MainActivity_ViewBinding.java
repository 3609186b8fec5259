/*
 * Connects MainActivity's layout to its fields and its click handler. The constructor finds the
 * order and home radio buttons and the red packet image, stores them in the activity, and sends
 * each view's clicks to onViewClicked through a DebouncingOnClickListener. unbind reverses this.
 * The one-argument form searches the window's decor view.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * The views are kept so unbind can detach their listeners after the activity's fields are
   * nulled.
   */
  private View rbtOrderView;
  private View rbtHomeView;
  private View imgRedPacketView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.rbt_order, "field 'rbtOrder' and method 'onViewClicked'");
    target.rbtOrder = Utils.castView(view, R.id.rbt_order, "field 'rbtOrder'", RadioButton.class);
    rbtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_home, "field 'rbtHome' and method 'onViewClicked'");
    target.rbtHome = Utils.castView(view, R.id.rbt_home, "field 'rbtHome'", RadioButton.class);
    rbtHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_red_packet, "field 'imgRedPacket' and method 'onViewClicked'");
    target.imgRedPacket = Utils.castView(view, R.id.img_red_packet, "field 'imgRedPacket'", ImageView.class);
    imgRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtOrder = null;
    target.rbtHome = null;
    target.imgRedPacket = null;

    rbtOrderView.setOnClickListener(null);
    rbtOrderView = null;
    rbtHomeView.setOnClickListener(null);
    rbtHomeView = null;
    imgRedPacketView.setOnClickListener(null);
    imgRedPacketView = null;
  }
}
