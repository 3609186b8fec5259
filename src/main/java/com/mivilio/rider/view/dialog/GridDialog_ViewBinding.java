/*
 * Performs GridDialog's ButterKnife binding. The constructor finds tv_content and tv_sure in the
 * given view, stores the text view on the dialog and routes tv_sure clicks to onViewClicked;
 * unbind reverses both and can run only once.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class GridDialog_ViewBinding implements Unbinder {
    private GridDialog target;

    private View tvSureView;

    public GridDialog_ViewBinding(GridDialog target) {
        // This form searches the whole dialog window, so the dialog's content must already be set
        // when it is used.
        this(target, target.getWindow().getDecorView());
    }

    public GridDialog_ViewBinding(final GridDialog target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has run again, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GridDialog target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of touching the
        // dialog again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        // Removing the listener drops the button's reference back to the dialog.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
