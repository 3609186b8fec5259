/*
 * Connects HomeFragment to its fragment_home layout through ButterKnife. The constructor walks the
 * layout once: display views are looked up and cast straight into the fragment's fields, while
 * clickable views are looked up, cast into a field when there is one, remembered here and given a
 * debouncing listener that forwards to the fragment's single onViewClicked. unbind must be called
 * once, after which the fragment's view fields are null and every remembered view has lost its
 * listener.
 */
package com.mivilio.rider.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;

/**
 * Binds HomeFragment's 34 fields and sends the clicks of 20 views to onViewClicked; every lookup
 * throws with the quoted description if the id is absent from fragment_home.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind recognises that
   * it already ran.
   */
  private HomeFragment target;

  /**
   * One reference per click target, kept only so unbind can reach views that have no field on the
   * fragment or whose field has already been nulled.
   */
  private View imgHeadView;
  private View cbRefreshStateView;
  private View cbRefreshJuheView;
  private View cbWorkStateView;
  private View rlSignView;
  private View tvBindZfbView;
  private View tvBindLzView;
  private View rlAutoOrderView;
  private View rlInviteView;
  private View rlMyWalletView;
  private View tvCodeOrderView;
  private View tvExitView;
  private View tvHistoryOrderView;
  private View tvRiderListView;
  private View tvSendStatisticsView;
  private View tvZbSetView;
  private View rlMyFaceView;
  private View rlScanCodeView;
  private View tvComplaintsView;
  private View rlNoActionView;

  /**
   * Lookups run in a fixed order, and Utils throws on the first missing or wrongly typed view, so
   * a failure leaves the earlier fields assigned and the later ones still null.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once and then cast.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    // castView only checks and casts the view already found; the id and the quoted text appear
    // only in the exception when the class does not match.
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    // The untyped view is stored apart from imgHead, so the listener can still be removed after
    // unbind nulls the field.
    imgHeadView = view;
    // Every listener below forwards to the same onViewClicked, which can tell the taps apart only
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked receives img_head itself.
        target.onViewClicked(p0);
      }
    });
    // From here to tv_work_status the views are display-only: one call finds and casts each one,
    // and no listener is attached.
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvTodayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_today_order_count, "field 'tvTodayOrderCount'", TextView.class);
    target.tvAverageUseTime = Utils.findRequiredViewAsType(source, R.id.tv_average_use_time, "field 'tvAverageUseTime'", TextView.class);
    target.tvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'tvAccuracyRate'", TextView.class);
    target.tvMyFace = Utils.findRequiredViewAsType(source, R.id.tv_my_face, "field 'tvMyFace'", TextView.class);
    target.tvRefreshStatus = Utils.findRequiredViewAsType(source, R.id.tv_refresh_status, "field 'tvRefreshStatus'", TextView.class);
    target.tvRefreshJuhe = Utils.findRequiredViewAsType(source, R.id.tv_refresh_juhe, "field 'tvRefreshJuhe'", TextView.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    // The SmartRefreshLayout is stored in the field refresh, whose name matches its id.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The three CheckBoxes are both fields and click targets; a CheckBox flips its checked state
    // before its click listener runs, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_refresh_state, "field 'cbRefreshState' and method 'onViewClicked'");
    target.cbRefreshState = Utils.castView(view, R.id.cb_refresh_state, "field 'cbRefreshState'", CheckBox.class);
    cbRefreshStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_refresh_juhe, "field 'cbRefreshJuhe' and method 'onViewClicked'");
    target.cbRefreshJuhe = Utils.castView(view, R.id.cb_refresh_juhe, "field 'cbRefreshJuhe'", CheckBox.class);
    cbRefreshJuheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_work_state follows the same pattern as the two refresh boxes above, with its own stored
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.cb_work_state, "field 'cbWorkState' and method 'onViewClicked'");
    target.cbWorkState = Utils.castView(view, R.id.cb_work_state, "field 'cbWorkState'", CheckBox.class);
    cbWorkStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_my_balance through rl_news take no clicks; rvMain is checked against the androidx
    // RecyclerView and marqueeView against the imported MarqueeView class.
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tvRiderType = Utils.findRequiredViewAsType(source, R.id.tv_rider_type, "field 'tvRiderType'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    // rl_sign is a clickable RelativeLayout; its texts tv_sign and tv_sign_time are bound right
    // after it as plain fields.
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    // tv_bind_zfb and tv_bind_lz are TextViews used both as fields and as click targets.
    view = Utils.findRequiredView(source, R.id.tv_bind_zfb, "field 'tvBindZfb' and method 'onViewClicked'");
    target.tvBindZfb = Utils.castView(view, R.id.tv_bind_zfb, "field 'tvBindZfb'", TextView.class);
    tvBindZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_lz, "field 'tvBindLz' and method 'onViewClicked'");
    target.tvBindLz = Utils.castView(view, R.id.tv_bind_lz, "field 'tvBindLz'", TextView.class);
    tvBindLzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAutoOrderStatus is display-only; the tap goes to the rl_auto_order row bound next.
    target.tvAutoOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_auto_order_status, "field 'tvAutoOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auto_order, "field 'rlAutoOrder' and method 'onViewClicked'");
    target.rlAutoOrder = Utils.castView(view, R.id.rl_auto_order, "field 'rlAutoOrder'", RelativeLayout.class);
    rlAutoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_invite and rl_my_wallet are RelativeLayouts bound the same way as rl_sign.
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onViewClicked'");
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onViewClicked'");
    target.rlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    rlMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each TextView from tv_code_order to tv_zb_set is stored as a field, kept as a view for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_code_order, "field 'tvCodeOrder' and method 'onViewClicked'");
    target.tvCodeOrder = Utils.castView(view, R.id.tv_code_order, "field 'tvCodeOrder'", TextView.class);
    tvCodeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_order, "field 'tvHistoryOrder' and method 'onViewClicked'");
    target.tvHistoryOrder = Utils.castView(view, R.id.tv_history_order, "field 'tvHistoryOrder'", TextView.class);
    tvHistoryOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rider_list, "field 'tvRiderList' and method 'onViewClicked'");
    target.tvRiderList = Utils.castView(view, R.id.tv_rider_list, "field 'tvRiderList'", TextView.class);
    tvRiderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_statistics, "field 'tvSendStatistics' and method 'onViewClicked'");
    target.tvSendStatistics = Utils.castView(view, R.id.tv_send_statistics, "field 'tvSendStatistics'", TextView.class);
    tvSendStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zb_set, "field 'tvZbSet' and method 'onViewClicked'");
    target.tvZbSet = Utils.castView(view, R.id.tv_zb_set, "field 'tvZbSet'", TextView.class);
    tvZbSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views keep no field on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_my_face, "method 'onViewClicked'");
    // The view is stored only here; without this reference unbind could not remove the listener
    // from rl_my_face.
    rlMyFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_scan_code and tv_complaints, like rl_my_face, are looked up only to attach the listener;
    // nothing is cast, because no typed field receives them.
    view = Utils.findRequiredView(source, R.id.rl_scan_code, "method 'onViewClicked'");
    rlScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaints, "method 'onViewClicked'");
    tvComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked has no case for this id, so the click does nothing.
    view = Utils.findRequiredView(source, R.id.rl_no_action, "method 'onViewClicked'");
    rlNoActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Every stored view is used here without a null check, so each must have been assigned by the
   * constructor; a constructor that threw never produced a binding object to unbind.
   */
  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been set to null.
    HomeFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 34 fields stops the fragment from holding the old layout's views after unbind.
    target.imgHead = null;
    target.tvRiderName = null;
    target.tvTodayOrderCount = null;
    target.tvAverageUseTime = null;
    target.tvAccuracyRate = null;
    target.tvMyFace = null;
    target.tvRefreshStatus = null;
    target.tvRefreshJuhe = null;
    target.tvWorkStatus = null;
    target.refresh = null;
    target.cbRefreshState = null;
    target.cbRefreshJuhe = null;
    target.cbWorkState = null;
    target.tvMyBalance = null;
    target.tvAddress = null;
    target.rvMain = null;
    target.tvRiderType = null;
    target.marqueeView = null;
    target.rlNews = null;
    target.rlSign = null;
    target.tvSign = null;
    target.tvSignTime = null;
    target.tvBindZfb = null;
    target.tvBindLz = null;
    target.tvAutoOrderStatus = null;
    target.rlAutoOrder = null;
    target.rlInvite = null;
    target.rlMyWallet = null;
    target.tvCodeOrder = null;
    target.tvExit = null;
    target.tvHistoryOrder = null;
    target.tvRiderList = null;
    target.tvSendStatistics = null;
    target.tvZbSet = null;

    // Clearing the listeners drops the views' references to the fragment.
    imgHeadView.setOnClickListener(null);
    // Each stored view is nulled right after its listener is removed, so this binding object keeps
    // no view either.
    imgHeadView = null;
    cbRefreshStateView.setOnClickListener(null);
    cbRefreshStateView = null;
    cbRefreshJuheView.setOnClickListener(null);
    cbRefreshJuheView = null;
    cbWorkStateView.setOnClickListener(null);
    cbWorkStateView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    tvBindZfbView.setOnClickListener(null);
    tvBindZfbView = null;
    tvBindLzView.setOnClickListener(null);
    tvBindLzView = null;
    rlAutoOrderView.setOnClickListener(null);
    rlAutoOrderView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    rlMyWalletView.setOnClickListener(null);
    rlMyWalletView = null;
    tvCodeOrderView.setOnClickListener(null);
    tvCodeOrderView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvHistoryOrderView.setOnClickListener(null);
    tvHistoryOrderView = null;
    tvRiderListView.setOnClickListener(null);
    tvRiderListView = null;
    tvSendStatisticsView.setOnClickListener(null);
    tvSendStatisticsView = null;
    tvZbSetView.setOnClickListener(null);
    tvZbSetView = null;
    // The four click-only views are released the same way, even though the fragment never had
    // fields for them.
    rlMyFaceView.setOnClickListener(null);
    rlMyFaceView = null;
    rlScanCodeView.setOnClickListener(null);
    rlScanCodeView = null;
    tvComplaintsView.setOnClickListener(null);
    tvComplaintsView = null;
    // rl_no_action is released last, in the same order the constructor bound it.
    rlNoActionView.setOnClickListener(null);
    rlNoActionView = null;
  }
}
