/*
 * Connects WithdrawalDialog's bound fields to views in its layout and sends taps on its four
 * action views to onViewClicked. Each tap goes through ButterKnife's DebouncingOnClickListener,
 * which drops a repeat tap made before the next frame. Every lookup is required and throws if the
 * id is missing, so the dialog's content view must be set before this runs. unbind undoes the work
 * by clearing the dialog's fields, removing the click listeners and dropping its own references; a
 * second call throws.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class WithdrawalDialog_ViewBinding implements Unbinder {
  private WithdrawalDialog target;

  /**
   * These view references exist only so that unbind can detach their listeners later.
   */
  private View tvSureView;

  private View tvClickCodeView;

  private View tvAllMoneyView;

  private View tvCancelView;

  public WithdrawalDialog_ViewBinding(WithdrawalDialog target) {
    // Searches the window's decor view, which contains the content view that WithdrawalDialog.init
    // sets.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDialog_ViewBinding(final WithdrawalDialog target, View source) {
    this.target = target;

    View view;
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    // tv_sure is both a field and a click target, so it is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvWithdrawalFee = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_fee, "field 'tvWithdrawalFee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editNewCode = Utils.findRequiredViewAsType(source, R.id.edit_new_code, "field 'editNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_code, "field 'tvClickCode' and method 'onViewClicked'");
    target.tvClickCode = Utils.castView(view, R.id.tv_click_code, "field 'tvClickCode'", TextView.class);
    tvClickCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_all_money and tv_cancel have no field in the dialog, so this class holds the only
    // references to them.
    view = Utils.findRequiredView(source, R.id.tv_all_money, "method 'onViewClicked'");
    tvAllMoneyView = view;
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
  }

  @Override
  public void unbind() {
    WithdrawalDialog target = this.target;
    // Binding can be cleared only once; target is nulled next, so a repeated call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to the views; unbind does not otherwise
    // touch the view tree.
    target.editMoney = null;
    target.editAccount = null;
    target.tvSure = null;
    target.editName = null;
    target.tvWithdrawalFee = null;
    target.tvPhone = null;
    target.editNewCode = null;
    target.tvClickCode = null;

    // Removing the listeners stops the views from calling back into the dialog once it has been
    // unbound.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvClickCodeView.setOnClickListener(null);
    tvClickCodeView = null;
    tvAllMoneyView.setOnClickListener(null);
    tvAllMoneyView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
