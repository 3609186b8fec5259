/*
 * Writes ImageDetailFragment's only view field from its layout and clears it again on unbind,
 * which may run just once.
 */
package com.mivilio.rider.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

/**
 * Binds the single picture of ImageDetailFragment.
 */
public class ImageDetailFragment_ViewBinding implements Unbinder {
  private ImageDetailFragment target;

  public ImageDetailFragment_ViewBinding(ImageDetailFragment target, View source) {
    this.target = target;

    // Throws if img_detail is missing or is not an ImageView.
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageDetailFragment target = this.target;
    // target is cleared first, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDetail = null;
  }
}
