/*
 * Connects DeliveryStatisticsActivity to its layout. The constructor looks up each view id in the
 * source view, stores the view in the activity's fields and attaches debounced click listeners
 * that forward to onViewClicked. unbind reverses that. The two clickable views are also kept in
 * this object's own fields, so unbind can still detach their listeners after the activity's fields
 * are nulled. Construction must come before unbind, and unbind can run only once.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.mivilio.rider.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds DeliveryStatisticsActivity's 14 fields and sends the back button and the year label
 * (tv_s_right) to onViewClicked.
 */
public class DeliveryStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is how a repeated unbind is
   * detected.
   */
  private DeliveryStatisticsActivity target;

  /**
   * Held so unbind can remove the listener from tv_s_right after target.tvTime has already been
   * nulled.
   */
  private View tvSRightView;
  /**
   * Statis_back has no field in the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View statisBackView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set when
   * this runs.
   */
  public DeliveryStatisticsActivity_ViewBinding(DeliveryStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is absent or its view has another type. A layout
   * missing any of these ids therefore fails at bind time rather than leaving a null field.
   */
  public DeliveryStatisticsActivity_ViewBinding(final DeliveryStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_s_title, "field 'tvTitle'", TextView.class);
    target.tvSendScore = Utils.findRequiredViewAsType(source, R.id.tv_send_score, "field 'tvSendScore'", TextView.class);
    target.tvOnTimeRate = Utils.findRequiredViewAsType(source, R.id.tv_on_time_rate, "field 'tvOnTimeRate'", TextView.class);
    target.tvMonthOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_month_order_count, "field 'tvMonthOrderCount'", TextView.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
    target.tvMonthTaskRate = Utils.findRequiredViewAsType(source, R.id.tv_month_task_rate, "field 'tvMonthTaskRate'", TextView.class);
    target.tvMonthTask = Utils.findRequiredViewAsType(source, R.id.tv_month_task, "field 'tvMonthTask'", TextView.class);
    target.progressRate = Utils.findRequiredViewAsType(source, R.id.progress_rate, "field 'progressRate'", RoundCornerProgressBar.class);
    // tv_s_right is both the year field tvTime and a click target, so it is found once and cast.
    view = Utils.findRequiredView(source, R.id.tv_s_right, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_s_right, "field 'tvTime'", TextView.class);
    tvSRightView = view;
    // Both listeners call the same onViewClicked and pass the clicked view p0, so the handler must
    // tell the two apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'rlvData'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // This view only gets a listener and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.Statis_back, "method 'onViewClicked'");
    statisBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryStatisticsActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set; a field added to the constructor needs a matching
    // line here.
    target.tvTitle = null;
    target.tvSendScore = null;
    target.tvOnTimeRate = null;
    target.tvMonthOrderCount = null;
    target.tvMonthIncome = null;
    target.tvMonthTaskRate = null;
    target.tvMonthTask = null;
    target.progressRate = null;
    target.tvTime = null;
    target.refreshLayout = null;
    target.rlvData = null;
    target.lineChart = null;
    target.loading = null;
    target.llTop = null;

    // Listeners are cleared so the views no longer reference the activity.
    tvSRightView.setOnClickListener(null);
    tvSRightView = null;
    statisBackView.setOnClickListener(null);
    statisBackView = null;
  }
}
