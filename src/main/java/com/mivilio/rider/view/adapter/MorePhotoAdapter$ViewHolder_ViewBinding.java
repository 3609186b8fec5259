/*
 * Puts the ImageView found under img_photo in the row view into the holder's imgPhoto field, and
 * unbind clears that field again.
 */
package com.mivilio.rider.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class MorePhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MorePhotoAdapter.ViewHolder target;

  public MorePhotoAdapter$ViewHolder_ViewBinding(MorePhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not an ImageView, so a layout
    // mismatch fails when the row is bound.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    MorePhotoAdapter.ViewHolder target = this.target;
    // target is nulled before the field, so a second unbind fails here and the field is never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
  }
}
