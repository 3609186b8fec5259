/*
 * Looks up the seven views RedPacketActivity marks with BindView and stores them into its fields,
 * and routes clicks on tv_get and img_close to onViewClicked with the clicked view. unbind
 * reverses this, clearing the activity's fields and both listeners, and may run only once.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.mivilio.rider.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  private View view2131296990;

  private View view2131296530;

  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.tvRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_count, "field 'tvRedPacketCount'", TextView.class);
    target.tvTodayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_today_order_count, "field 'tvTodayOrderCount'", TextView.class);
    target.progressRate = Utils.findRequiredViewAsType(source, R.id.progress_rate, "field 'progressRate'", RoundCornerProgressBar.class);
    target.tvTodayTaskRate = Utils.findRequiredViewAsType(source, R.id.tv_today_task_rate, "field 'tvTodayTaskRate'", TextView.class);
    target.tvPacketMoney = Utils.findRequiredViewAsType(source, R.id.tv_packet_money, "field 'tvPacketMoney'", TextView.class);
    // tv_get is both a field and a click source, so it is found once, cast to TextView for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    view2131296990 = view;
    // Both clicks reach onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, so a second call hits the null check and
    // throws instead of touching views again.
    RedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData = null;
    target.tvRedPacketCount = null;
    target.tvTodayOrderCount = null;
    target.progressRate = null;
    target.tvTodayTaskRate = null;
    target.tvPacketMoney = null;
    target.tvGet = null;

    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
