/*
 * Binds RemarkDialog's remark field and wires the cancel and sure views to its onViewClicked. It
 * keeps references to both views so unbind can remove their click listeners. Views are resolved
 * from the layout passed as source, and a missing id throws during dialog construction. Each click
 * passes through DebouncingOnClickListener, which drops a click that arrives before it has
 * re-enabled itself after the previous one.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class RemarkDialog_ViewBinding implements Unbinder {
    private RemarkDialog target;

    private View sureView;
    private View cancelView;

    public RemarkDialog_ViewBinding(RemarkDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it.
     */
    public RemarkDialog_ViewBinding(final RemarkDialog target, View source) {
        this.target = target;

        View view;
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        // The description string names the handler method in the error thrown when tv_cancel is
        // absent.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RemarkDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editRemark = null;

        // Clearing the listeners drops the anonymous classes that reference the dialog; after
        // this, taps on either view do nothing.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
