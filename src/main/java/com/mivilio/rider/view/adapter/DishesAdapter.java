/*
 * Lists an order's goods as rows of name, spec, quantity and price, reusing row views through the
 * ViewHolder stored in the tag; the list comes from the caller and is passed to MyBaseAdapter.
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
import com.mivilio.rider.mode.bean.OrderGoodsBean;

import java.util.List;

public class DishesAdapter extends MyBaseAdapter<OrderGoodsBean> {

    private HomeItemListener itemListener;

    public DishesAdapter(Context mContext, List<OrderGoodsBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and stores its holder as the tag; a recycled row reads the
        // holder back and skips the view lookups.
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_dishes_layout, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else holder = (ViewHolder) contentView.getTag();

        OrderGoodsBean bean = dataList.get(position);

        holder.tvFoodName.setText(bean.getGoods_name());
        holder.tvFoodLabel.setText(bean.getSpec_key_name());
        // Both branches set a color, so a recycled row never keeps an old one: goods_num 2 shows
        // "X 2" in the theme color, and goods_num 1 shows "X 1" in deep black.
        holder.tvFoodCount.setTextColor(bean.getGoods_num() > 1 ?
                getActivity().getResources().getColor(R.color.theme_color) :
                getActivity().getResources().getColor(R.color.text_color_deep_black));
        holder.tvFoodCount.setText("X " + bean.getGoods_num());
        // The price is the amount placed after a currency sign, with no formatting applied.
        holder.tvDishesPrice.setText("¥" + bean.getGoods_amount());

        return contentView;
    }

    class ViewHolder {
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_label)
        TextView tvFoodLabel;
        @BindView(R.id.tv_food_count)
        TextView tvFoodCount;
        @BindView(R.id.tv_dishes_price)
        TextView tvDishesPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface HomeItemListener {
        void itemClick(int position);
    }

    public void setItemListener(HomeItemListener listener) {
        this.itemListener = listener;
    }
}
