/*
 * Shows each photo address of the list in a grid cell, and a tap opens the image viewer on the
 * whole list, starting at that cell. Cells are recycled: a new cell inflates the layout and keeps
 * its ViewHolder as the view's tag, and a reused cell gets its holder back from the tag instead of
 * searching for the view again.
 */
package com.mivilio.rider.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.ImageUtil;
import com.mivilio.rider.mode.utils.SkipUtil;

import java.util.List;

/**
 * Grid of the delivery photos; a tap opens the picture viewer at that photo.
 */
public class MorePhotoAdapter extends MyBaseAdapter<String> {

    public MorePhotoAdapter(Activity activity, List<String> dataList) {
        super(activity, dataList);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            // Inflated without a parent, so the grid gives the cell its own layout params instead
            // of those of the layout's root.
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_more_photo_layout, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else holder = (ViewHolder) contentView.getTag();

        // The image and the listener are set on every call, because a reused cell still holds the
        // photo and listener of its previous position.
        ImageUtil.getInstance().loadDefault(dataList.get(position), holder.imgPhoto);
        // position is captured per call, and the viewer gets the full list rather than a single
        // photo.
        holder.imgPhoto.setOnClickListener(v ->
                SkipUtil.getInstance(getActivity()).startImageActivityWithList(dataList, position));

        return contentView;
    }

    class ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
