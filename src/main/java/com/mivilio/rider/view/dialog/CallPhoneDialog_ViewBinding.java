/*
 * Wires CallPhoneDialog's title and content fields and its cancel and confirm clicks to views
 * under a source view. Both clickable views get debouncing listeners that forward to
 * onViewClicked, and references are kept so unbind can remove them. unbind nulls the fields and
 * listeners and may be called only once.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {
    private CallPhoneDialog target;

    private View tvCancelView;
    private View tvSureView;

    public CallPhoneDialog_ViewBinding(CallPhoneDialog target) {
        // Searches from the dialog window's decor view, so the layout must already be set on the
        // dialog.
        this(target, target.getWindow().getDecorView());
    }

    public CallPhoneDialog_ViewBinding(final CallPhoneDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        View view;
        // Cancel and confirm are not stored in dialog fields; they are kept here only for
        // detaching in unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CallPhoneDialog target = this.target;
        // target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
