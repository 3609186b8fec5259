/*
 * Binds the real-name dialog's three text fields and its code button into the dialog, and sends
 * clicks on the code, cancel and sure views to onViewClicked. unbind nulls the fields and removes
 * the listeners again, and only once.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class ChangeRealNameDialog_ViewBinding implements Unbinder {
    private ChangeRealNameDialog target;

    /**
     * Views whose listeners unbind must remove; cancel and sure have no field in the dialog, so
     * these are the only references to them.
     */
    private View tvClickCodeView;
    private View tvCancelView;
    private View tvSureView;

    public ChangeRealNameDialog_ViewBinding(ChangeRealNameDialog target) {
        // Lookups start from the window's decor view, so this form works only once the content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeRealNameDialog_ViewBinding(final ChangeRealNameDialog target, View source) {
        this.target = target;

        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
        // A missing id or a view that is not an EditText throws here, naming the field, instead of
        // failing later on a null field.
        target.editNewCode = Utils.findRequiredViewAsType(source, R.id.edit_new_code, "field 'editNewCode'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_click_code, "field 'tvClickCode' and method 'onViewClicked'");
        target.tvClickCode = Utils.castView(view, R.id.tv_click_code, "field 'tvClickCode'", TextView.class);
        tvClickCodeView = view;
        // Debounced: a second tap before the first is handled does nothing, so one quick double
        // tap sends a single code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Looked up only to take its click, yet still required, so a layout without tv_cancel
        // fails at bind time.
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
        ChangeRealNameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeated unbind throws at the check above instead of calling
        // setOnClickListener on null fields.
        this.target = null;

        target.editName = null;
        target.editMobile = null;
        target.editNewCode = null;
        target.tvClickCode = null;

        tvClickCodeView.setOnClickListener(null);
        tvClickCodeView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
