/*
 * ListView adapter that lists the promotions applied to an order. Each row shows the promotion
 * title, plus a label, a count and an amount chosen by getProm_type. Rows recycle their
 * ButterKnife-bound ViewHolder through the view tag.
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
import com.mivilio.rider.mode.bean.PromBean;

import java.util.List;

public class OrderPromAdapter extends MyBaseAdapter<PromBean> {
    private HomeItemListener itemListener;

    public void setItemListener(HomeItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public OrderPromAdapter(Context context, List<PromBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated only when no recycled view is offered; otherwise the holder is
        // taken from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_dishes_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PromBean dishesBean = getItem(position);
        holder.tvFoodName.setText(dishesBean.getProm_title());
        // Type 0 is labelled 满减 ("full reduction") and shows the deduction as a negative amount.
        // Type 1 is labelled 赠品 ("gift"), with count X 1 and price ¥0. Type 2 is labelled 优惠
        // ("discount") and also shows a negative deduction.
        if (dishesBean.getProm_type() == 0){
            holder.tvFoodLabel.setText("满减");
            holder.tvFoodCount.setText("");
            holder.tvDishesPrice.setText("- ¥" + dishesBean.getDeduction_money());
        }else if (dishesBean.getProm_type() == 1){
            holder.tvFoodLabel.setText("赠品");
            holder.tvFoodCount.setText("X 1");
            holder.tvDishesPrice.setText("¥0");
        }else if (dishesBean.getProm_type() == 2){
            holder.tvFoodLabel.setText("优惠");
            holder.tvFoodCount.setText("");
            holder.tvDishesPrice.setText("-¥" + dishesBean.getDeduction_money());
        }
        return convertView;
    }

    /**
     * itemClick receives a row position. The listener is stored through setItemListener.
     */
    public interface HomeItemListener {
        void itemClick(int position);
    }

    /**
     * ButterKnife.bind fills these fields through OrderPromAdapter$ViewHolder_ViewBinding, so they
     * must match its ids.
     */
    class ViewHolder {
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_label)
        TextView tvFoodLabel;
        @BindView(R.id.tv_food_count)
        TextView tvFoodCount;
        @BindView(R.id.tv_dishes_price)
        TextView tvDishesPrice;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
