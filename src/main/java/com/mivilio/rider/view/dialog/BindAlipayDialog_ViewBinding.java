/*
 * Wires BindAlipayDialog's view fields and click handler to views found under a source view, and
 * undoes that in unbind. The constructor looks up each view by id and stores it in the dialog's
 * field. For the four clickable ids it installs a debouncing listener that forwards to
 * onViewClicked and keeps its own reference to that view so unbind can detach it. unbind may run
 * once: it drops the target, nulls the dialog's fields and removes the listeners.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class BindAlipayDialog_ViewBinding implements Unbinder {
    private BindAlipayDialog target;

    private View tvClickCodeView;
    private View imgClearInputView;
    private View tvCancelView;
    private View tvSureView;

    public BindAlipayDialog_ViewBinding(BindAlipayDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindAlipayDialog_ViewBinding(final BindAlipayDialog target, View source) {
        this.target = target;

        target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.editNewCode = Utils.findRequiredViewAsType(source, R.id.edit_new_code, "field 'editNewCode'", EditText.class);

        View view;
        // tv_click_code is both a field and a click target, so one lookup serves both; castView
        // then requires it to be a TextView.
        view = Utils.findRequiredView(source, R.id.tv_click_code, "field 'tvClickCode' and method 'onViewClicked'");
        target.tvClickCode = Utils.castView(view, R.id.tv_click_code, "field 'tvClickCode'", TextView.class);
        tvClickCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The clear, cancel and confirm views only take clicks and are kept here solely so unbind
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.img_clear_input, "method 'onViewClicked'");
        imgClearInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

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
        BindAlipayDialog target = this.target;
        // The first call sets target to null, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editAccount = null;
        target.tvPhone = null;
        target.editNewCode = null;
        target.tvClickCode = null;

        // Removing the listeners keeps the views from holding on to the dialog through the
        // forwarding callbacks.
        tvClickCodeView.setOnClickListener(null);
        tvClickCodeView = null;
        imgClearInputView.setOnClickListener(null);
        imgClearInputView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
