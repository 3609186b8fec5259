/*
 * Row holder for the building picker. It inflates adapter_dorm_layout and, on each bind, shows a
 * DormBean's name and whether its delivery id is among the chosen ids passed in. The caller owns
 * the list of chosen ids, and the holder only reads it.
 */
package com.mivilio.rider.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.DormBean;

import java.util.List;

public class SelectDormViewHolder extends BaseViewHolder<DormBean> {

    @BindView(R.id.item_dorm)
    TextView itemDorm;
    @BindView(R.id.iv_dorm)
    ImageView ivImg;

    public SelectDormViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_dorm_layout, inflater, parent);
    }

    /**
     * Shows the building name and marks the row selected when its delivery id appears in list. An
     * empty list leaves the row unselected.
     */
    public void bindData(Context mContext, DormBean s, List<Integer> list) {
        superData(mContext, s);
        itemDorm.setText(s.getBuild_name());
        // Reset to the unselected image and colour first, because a recycled holder may still
        // carry a previous row's selected look.
        ivImg.setImageResource(R.mipmap.select);
        itemDorm.setTextColor(mContext.getResources().getColor(R.color.text_color_light_black));
        // Scans every id without an early exit, and a later match only repeats the selected look.
        // Example: with list [3, 7], delivery id 7 gets the selected image and the theme colour,
        // while delivery id 5 keeps the reset look.
        for (int i = 0; i < list.size(); i++) {
            // intValue() unboxes each element, so a null in list throws NullPointerException.
            if (s.getDelivery_id() == list.get(i).intValue()) {
                ivImg.setImageResource(R.mipmap.selected);
                itemDorm.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            }
        }

    }
}
