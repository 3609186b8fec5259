/*
 * Connects OrderJuheViewHolder to its item layout. The constructor finds seven views under source
 * and stores them in the holder's fields. The eighth, ll_more, is both stored and given a click
 * handler that forwards to the holder's onViewClicked. unbind clears all eight fields, detaches
 * that handler and can be called only once.
 */
package com.mivilio.rider.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;
import com.mivilio.rider.view.customview.TimeView;

public class OrderJuheViewHolder_ViewBinding implements Unbinder {
  private OrderJuheViewHolder target;

  /**
   * Same view as target.llMore, held separately so the listener can still be detached after that
   * field has been nulled.
   */
  private View llMoreView;

  public OrderJuheViewHolder_ViewBinding(final OrderJuheViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvJuheTimeView = Utils.findRequiredViewAsType(source, R.id.tv_juhe_time_view, "field 'tvJuheTimeView'", TimeView.class);
    target.tvJuheNum = Utils.findRequiredViewAsType(source, R.id.tv_juhe_num, "field 'tvJuheNum'", TextView.class);
    target.recyJuhe = Utils.findRequiredViewAsType(source, R.id.recy_juhe, "field 'recyJuhe'", RecyclerView.class);
    target.tvJuheEarnings = Utils.findRequiredViewAsType(source, R.id.tv_juhe_earnings, "field 'tvJuheEarnings'", TextView.class);
    target.btJuheButtonContent = Utils.findRequiredViewAsType(source, R.id.bt_juhe_button_content, "field 'btJuheButtonContent'", Button.class);
    target.tvMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more_text, "field 'tvMoreText'", TextView.class);
    target.ivMoreImg = Utils.findRequiredViewAsType(source, R.id.iv_more_img, "field 'ivMoreImg'", ImageView.class);
    // Looked up once as a plain View, so a single lookup serves both the field, after castView's
    // type check, and the click listener. A missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderJuheViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJuheTimeView = null;
    target.tvJuheNum = null;
    target.recyJuhe = null;
    target.tvJuheEarnings = null;
    target.btJuheButtonContent = null;
    target.tvMoreText = null;
    target.ivMoreImg = null;
    target.llMore = null;

    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
