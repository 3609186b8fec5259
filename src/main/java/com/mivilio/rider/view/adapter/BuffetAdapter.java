/*
 * getView reuses rows through a tagged ViewHolder and writes each BuffetBean's name. It also sets
 * a fresh click listener on every call, so a recycled row reports the bean now at its position.
 * The listener field is read only when the tap happens, so setItemListener may be called before or
 * after the rows are shown. With no listener, taps do nothing.
 */
package com.mivilio.rider.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.BuffetBean;

import java.util.List;

/**
 * Rows of lockers by name; a tap reports the locker's type.
 */
public class BuffetAdapter extends MyBaseAdapter<BuffetBean> {

    /**
     * Optional; null until setItemListener is called.
     */
    private ItemListener itemListener;

    public BuffetAdapter(Activity activity, List<BuffetBean> dataList) {
        super(activity, dataList);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_buffet_layout, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else holder = (ViewHolder) contentView.getTag();

        BuffetBean bean = dataList.get(position);

        holder.tvBuffetName.setText(bean.getName());
        // The lambda captures this call's bean. Replacing the listener on every call keeps a
        // recycled row from reporting the bean it showed before.
        contentView.setOnClickListener(v -> {
            if (itemListener != null) itemListener.itemClick(bean.getType());
        });

        return contentView;
    }

    class ViewHolder {
        @BindView(R.id.tv_buffet_name)
        TextView tvBuffetName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemListener {
        void itemClick(String type);
    }

    /**
     * Passing null turns tap reporting off again.
     */
    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }
}
