/*
 * Binds the certification screen's views into fields of CertificationActivity and sends clicks on
 * eight views to its single onClick method. The constructor does every lookup in one pass through
 * ButterKnife's Utils, which fails with an exception if a required id is absent or is not of the
 * expected widget type. unbind reverses that work: it nulls the activity's view fields and removes
 * the listener from each clickable view kept in this object. The eight View fields are there so
 * unbind can still reach clickable views after the activity's fields are cleared. Four of those
 * views have no field on the activity at all.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether unbinding has already happened.
   */
  private CertificationActivity target;

  /**
   * Kept only so unbind can clear their click listeners; each one holds a listener that refers to
   * the activity.
   */
  private View ivFace1View;
  private View ivFace2View;
  private View ivFace3View;
  private View ivImgBackView;
  private View tvFace1View;
  private View tvFace2View;
  private View tvFace32View;
  private View tvFace3View;

  /**
   * Searches from the window's decor view, so any id in the activity's content can be found. This
   * only works after the content view has been set.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_face1, "field 'ivFace1' and method 'onClick'");
    target.ivFace1 = Utils.castView(view, R.id.iv_face1, "field 'ivFace1'", ImageView.class);
    ivFace1View = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face2, "field 'ivFace2' and method 'onClick'");
    target.ivFace2 = Utils.castView(view, R.id.iv_face2, "field 'ivFace2'", ImageView.class);
    ivFace2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFace1 = Utils.findRequiredViewAsType(source, R.id.ll_face1, "field 'llFace1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_face3, "field 'ivFace3' and method 'onClick'");
    target.ivFace3 = Utils.castView(view, R.id.iv_face3, "field 'ivFace3'", ImageView.class);
    ivFace3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFace2 = Utils.findRequiredViewAsType(source, R.id.ll_face2, "field 'llFace2'", LinearLayout.class);
    target.llFace32 = Utils.findRequiredViewAsType(source, R.id.ll_face3_2, "field 'llFace32'", LinearLayout.class);
    target.tvFaceName = Utils.findRequiredViewAsType(source, R.id.tv_face_name, "field 'tvFaceName'", TextView.class);
    target.tvFaceCard = Utils.findRequiredViewAsType(source, R.id.tv_face_card, "field 'tvFaceCard'", TextView.class);
    target.tvFaceId = Utils.findRequiredViewAsType(source, R.id.tv_face_id, "field 'tvFaceId'", TextView.class);
    target.llFace31 = Utils.findRequiredViewAsType(source, R.id.ll_face3_1, "field 'llFace31'", LinearLayout.class);
    target.llFace3 = Utils.findRequiredViewAsType(source, R.id.ll_face3, "field 'llFace3'", LinearLayout.class);
    // This view is bound only for its click and is not stored on the activity, so ivImgBackView is
    // the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.iv_img_back, "method 'onClick'");
    ivImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face1, "method 'onClick'");
    tvFace1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face2, "method 'onClick'");
    tvFace2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face3_2, "method 'onClick'");
    tvFace32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face3, "method 'onClick'");
    tvFace3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second call to unbind fails here instead of running into the already-cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.ivFace1 = null;
    target.ivFace2 = null;
    target.llFace1 = null;
    target.ivFace3 = null;
    target.llFace2 = null;
    target.llFace32 = null;
    target.tvFaceName = null;
    target.tvFaceCard = null;
    target.tvFaceId = null;
    target.llFace31 = null;
    target.llFace3 = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures target.
    ivFace1View.setOnClickListener(null);
    ivFace1View = null;
    ivFace2View.setOnClickListener(null);
    ivFace2View = null;
    ivFace3View.setOnClickListener(null);
    ivFace3View = null;
    ivImgBackView.setOnClickListener(null);
    ivImgBackView = null;
    tvFace1View.setOnClickListener(null);
    tvFace1View = null;
    tvFace2View.setOnClickListener(null);
    tvFace2View = null;
    tvFace32View.setOnClickListener(null);
    tvFace32View = null;
    tvFace3View.setOnClickListener(null);
    tvFace3View = null;
  }
}
