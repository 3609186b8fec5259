/*
 * Binds VersionUpDataDialog's four text fields and routes clicks on the update and cancel views to
 * its onViewClicked. Those two views serve as both fields and click sources, so each is found once
 * as a plain View, cast to TextView for the field, and kept for unbind. Clicks pass through
 * DebouncingOnClickListener, which ignores a click arriving before it re-enables after the
 * previous one. This keeps a fast double tap on update from reaching startUpDate twice.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class VersionUpDataDialog_ViewBinding implements Unbinder {
    private VersionUpDataDialog target;

    private View upDateView;
    private View cancelView;

    public VersionUpDataDialog_ViewBinding(VersionUpDataDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public VersionUpDataDialog_ViewBinding(final VersionUpDataDialog target, View source) {
        this.target = target;

        View view;
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_upDate, "field 'tvUpDate' and method 'onViewClicked'");
        // castView throws if the view found under tv_upDate is not a TextView, and the message
        // names the field.
        target.tvUpDate = Utils.castView(view, R.id.tv_upDate, "field 'tvUpDate'", TextView.class);
        upDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VersionUpDataDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeated unbind throws instead of clearing a second time.
        this.target = null;

        target.tvVersion = null;
        target.tvContent = null;
        target.tvUpDate = null;
        target.tvCancel = null;

        // Once the listeners are removed, later clicks on these views no longer reach the dialog.
        upDateView.setOnClickListener(null);
        upDateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
