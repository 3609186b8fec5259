/*
 * Wires the back image and the open button of QRScanActivity to its onClick, passing each clicked
 * view through, and undoes that wiring in unbind. The one-argument constructor searches from the
 * window's decor view, so it can only run once the activity's content view is set.
 */
package com.mivilio.rider.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class QRScanActivity_ViewBinding implements Unbinder {
  private QRScanActivity target;

  private View view2131296538;

  private View view2131296370;

  public QRScanActivity_ViewBinding(QRScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRScanActivity_ViewBinding(final QRScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the layout lacks this id, so a
    // missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onClick'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_open, "method 'onClick'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
