/*
 * Binds ComplaintsActivity's grid, text field, photo grid and submit button to its fields, and
 * routes a click on the submit button to onViewClicked. unbind clears those fields and removes the
 * submit button's listener. It may be called only once.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;
import com.mivilio.rider.view.customview.ShowAllGridView;

public class ComplaintsActivity_ViewBinding implements Unbinder {
  private ComplaintsActivity target;

  /**
   * Holds the submit button separately so unbind can remove its listener after target.btSubmit has
   * been nulled.
   */
  private View btSubmitView;

  public ComplaintsActivity_ViewBinding(ComplaintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintsActivity_ViewBinding(final ComplaintsActivity target, View source) {
    this.target = target;

    View view;
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ShowAllGridView.class);
    // One lookup serves both the field and the click binding. The view is then cast to Button,
    // which fails with an exception if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintsActivity target = this.target;
    // Throws when the bindings were already cleared, so a double unbind is caught rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvData = null;
    target.editContent = null;
    target.gvImage = null;
    target.btSubmit = null;

    // Removing the listener drops the anonymous listener that captures the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
