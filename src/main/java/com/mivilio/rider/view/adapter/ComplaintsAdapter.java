/*
 * Shows a list of strings as tappable labels and tracks one selected index. getView colours each
 * label by comparing its position with selectPosition. A tap stores the new position and calls
 * notifyDataSetChanged, so every visible row repaints and the highlight moves. getSelect reads the
 * same index to return the chosen string.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;

import java.util.List;

/**
 * Complaint types to pick one from; a tap selects that type in place of the previous one.
 */
public class ComplaintsAdapter extends MyBaseAdapter<String> {
    /**
     * -1 means nothing is selected; otherwise it is an index into dataList.
     */
    private int selectPosition = -1;

    public ComplaintsAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_complaints_layout, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else holder = (ViewHolder) contentView.getTag();

        holder.tvQuestion.setText(dataList.get(position));
        boolean selected = position == selectPosition;
        // Both colours are set on every call, since a recycled row may still carry another
        // position's highlight. With selectPosition 2, row 2 gets the theme_color background and
        // white text, and every other row gets bg_gray with light-black text.
        holder.tvQuestion.setBackgroundResource(selected ? R.color.theme_color : R.color.bg_gray);
        holder.tvQuestion.setTextColor(getContext().getResources().getColor(selected ? R.color.white : R.color.text_color_light_black));
        // The listener sits on the label and captures this call's position, so a recycled label
        // selects the row it now shows.
        holder.tvQuestion.setOnClickListener(v -> {
            selectPosition = position;
            notifyDataSetChanged();
        });

        return contentView;
    }

    /**
     * The selected type itself, or null while none is selected.
     */
    public String getSelect() {
        return selectPosition < 0 ? null : dataList.get(selectPosition);
    }

    class ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
