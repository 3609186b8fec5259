/*
 * Connects a ChangePasswordDialog to its layout. The constructor finds eleven views by id, stores
 * them in the dialog's fields, and sends clicks on the code, two clear, cancel and sure views to
 * the dialog's onViewClicked, which tells them apart by view id. unbind undoes both halves,
 * nulling the fields and removing the listeners, and may be called only once.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
    private ChangePasswordDialog target;

    /**
     * Kept here so unbind can remove the listeners after the dialog's own fields have been
     * cleared.
     */
    private View tvClickCodeView;
    private View imgClearNewPasswordView;
    private View imgClearNewPasswordAgainView;
    private View tvCancelView;
    private View tvSureView;

    public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target) {
        // With no view given, lookups start at the window's decor view, so the dialog's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and names
        // the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleIntro = Utils.findRequiredViewAsType(source, R.id.tv_title_intro, "field 'tvTitleIntro'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.editNewCode = Utils.findRequiredViewAsType(source, R.id.edit_new_code, "field 'editNewCode'", EditText.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
        target.editNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edit_new_password_again, "field 'editNewPasswordAgain'", EditText.class);

        View view;
        // Found as a plain View first, so the same object can take the listener here and be cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.tv_click_code, "field 'tvClickCode' and method 'onViewClicked'");
        target.tvClickCode = Utils.castView(view, R.id.tv_click_code, "field 'tvClickCode'", TextView.class);
        tvClickCodeView = view;
        // The debouncing listener ignores a click that comes before the previous one has been
        // handled, so one quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five click handlers go to the same method, and the dialog's switch picks the
                // action from p0's id.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_clear_new_password, "field 'imgClearNewPassword' and method 'onViewClicked'");
        target.imgClearNewPassword = Utils.castView(view, R.id.img_clear_new_password, "field 'imgClearNewPassword'", ImageView.class);
        imgClearNewPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_clear_new_password_again, "field 'imgClearNewPasswordAgain' and method 'onViewClicked'");
        target.imgClearNewPasswordAgain = Utils.castView(view, R.id.img_clear_new_password_again, "field 'imgClearNewPasswordAgain'", ImageView.class);
        imgClearNewPasswordAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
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
        ChangePasswordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call throws at the check above instead of
        // calling into views already nulled.
        this.target = null;

        target.tvTitle = null;
        target.tvTitleIntro = null;
        target.tvPhone = null;
        target.editNewCode = null;
        target.editNewPassword = null;
        target.editNewPasswordAgain = null;
        target.tvClickCode = null;
        target.imgClearNewPassword = null;
        target.imgClearNewPasswordAgain = null;
        target.tvCancel = null;
        target.tvSure = null;

        // Removing the listeners drops the views' hold on the dialog, which each anonymous
        // listener captured as target.
        tvClickCodeView.setOnClickListener(null);
        tvClickCodeView = null;
        imgClearNewPasswordView.setOnClickListener(null);
        imgClearNewPasswordView = null;
        imgClearNewPasswordAgainView.setOnClickListener(null);
        imgClearNewPasswordAgainView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
