/*
 * Binds OrderFragment's views from its layout through ButterKnife. The constructor assigns the
 * display fields, stores each clickable view and gives it a debouncing listener that calls the
 * fragment's onViewClicked with the tapped view. unbind nulls the fragment's fields, removes every
 * listener and refuses to run a second time.
 */
package com.mivilio.rider.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mivilio.rider.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds OrderFragment's 17 fields and routes eight clicks to onViewClicked. OrderFragment binds
 * again in its own onCreateView, so a second instance of this class is made for the same view.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private OrderFragment target;

  /**
   * Eight click targets are stored so unbind can reach them; six of them have no field on the
   * fragment.
   */
  private View llNewOrderComeView;
  private View tvOrderAllView;
  private View imgSearchView;
  private View imgScanView;
  private View tvStartWorkView;
  private View llSelectGroupView;
  private View llSelectQcView;
  private View llSelectDormView;

  /**
   * A missing id or a wrong class makes Utils throw at that lookup, so the fields after it stay
   * unassigned and no binding object is returned.
   */
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // tabLayout is the Material Components TabLayout; each lookup checks the view's class as well
    // as its presence.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llSx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'llSx'", LinearLayout.class);
    // lv_data is a RecyclerView in this layout, while GetCashFragment's binding casts its own
    // lv_data to ListView; each binding checks only the layout it is given.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    // The field name differs from the id: refreshLayout is bound to the field refresh.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refresh'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // editSearch is only stored; the search tap arrives through img_search below.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tvGroupType'", TextView.class);
    target.tvGroupQc = Utils.findRequiredViewAsType(source, R.id.tv_group_qc, "field 'tvGroupQc'", TextView.class);
    // ll_new_order_come is both a field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_new_order_come, "field 'llNewOrderCome' and method 'onViewClicked'");
    target.llNewOrderCome = Utils.castView(view, R.id.ll_new_order_come, "field 'llNewOrderCome'", LinearLayout.class);
    llNewOrderComeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_new_order_come is bound to the field tvNewOrderCount.
    target.tvNewOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_new_order_come, "field 'tvNewOrderCount'", TextView.class);
    target.llNoWork = Utils.findRequiredViewAsType(source, R.id.ll_noWork, "field 'llNoWork'", LinearLayout.class);
    // The three RadioButtons are bound as fields only; no click binding is made for them here.
    target.rbtAllSs = Utils.findRequiredViewAsType(source, R.id.rbt_all_ss, "field 'rbtAllSs'", RadioButton.class);
    target.rbtBoySs = Utils.findRequiredViewAsType(source, R.id.rbt_boy_ss, "field 'rbtBoySs'", RadioButton.class);
    target.rbtGirlSs = Utils.findRequiredViewAsType(source, R.id.rbt_girl_ss, "field 'rbtGirlSs'", RadioButton.class);
    // imgDormType and tvDormType are display fields, while clicks are bound separately on
    // ll_select_dorm below.
    target.imgDormType = Utils.findRequiredViewAsType(source, R.id.img_dorm_type, "field 'imgDormType'", ImageView.class);
    target.tvDormType = Utils.findRequiredViewAsType(source, R.id.tv_dorm_type, "field 'tvDormType'", TextView.class);
    // tv_order_all is the second view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_order_all, "field 'tvOrderAll' and method 'onViewClicked'");
    target.tvOrderAll = Utils.castView(view, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    tvOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From img_search on, views are looked up only to attach a listener, so no castView call or
    // fragment field is needed.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_work, "method 'onViewClicked'");
    tvStartWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ll_select views share onViewClicked with the rest, which receives the tapped view
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_select_group, "method 'onViewClicked'");
    llSelectGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_qc, "method 'onViewClicked'");
    llSelectQcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_dorm, "method 'onViewClicked'");
    llSelectDormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target first lets the fields be nulled after this.target is cleared.
    OrderFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The 17 fields are nulled in the constructor's order, so the fragment holds no views from the
    // old layout.
    target.tabLayout = null;
    target.llSx = null;
    target.lvData = null;
    target.refresh = null;
    target.loading = null;
    target.editSearch = null;
    target.tvGroupType = null;
    target.tvGroupQc = null;
    target.llNewOrderCome = null;
    target.tvNewOrderCount = null;
    target.llNoWork = null;
    target.rbtAllSs = null;
    target.rbtBoySs = null;
    target.rbtGirlSs = null;
    target.imgDormType = null;
    target.tvDormType = null;
    target.tvOrderAll = null;

    // Clearing the listeners drops the views' references to the fragment.
    llNewOrderComeView.setOnClickListener(null);
    // Each stored view is dropped once its listener is gone, leaving this binding with no
    // reference to the layout.
    llNewOrderComeView = null;
    tvOrderAllView.setOnClickListener(null);
    tvOrderAllView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    tvStartWorkView.setOnClickListener(null);
    tvStartWorkView = null;
    llSelectGroupView.setOnClickListener(null);
    llSelectGroupView = null;
    llSelectQcView.setOnClickListener(null);
    llSelectQcView = null;
    // The six click-only views are released here too, since the fragment has no fields that could
    // reach them.
    llSelectDormView.setOnClickListener(null);
    llSelectDormView = null;
  }
}
