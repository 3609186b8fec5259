/*
 * ListView adapter that lists the goods in an order. Each row shows the goods name, spec,
 * quantity, image and a price made from the goods price plus the spec price. Rows are recycled by
 * keeping a ButterKnife-bound ViewHolder in the convertView tag.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.OrderGoodsBean;
import com.mivilio.rider.mode.utils.ImageUtil;

import java.util.List;

public class OrderGoodsAdapter extends MyBaseAdapter<OrderGoodsBean> {
    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public OrderGoodsAdapter(Context context, List<OrderGoodsBean> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle. The holder is stored on the
        // view's tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_order_goods_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderGoodsBean bean = dataList.get(position);
        holder.tvFoodName.setText(bean.getGoods_name());
        holder.tvFoodGg.setText(bean.getSpec_key_name());
        // The quantity is prefixed with 数量： ("quantity:").
        holder.tvFoodCount.setText("数量：" + bean.getGoods_num());
        ImageUtil.loadImageByStringRes(bean.getDetails_figure(),holder.imgFood);
        // The price is the goods price combined with the spec price, shown after a ¥ sign.
        holder.tvFoodPrice.setText("¥" + (bean.getGoods_price()+bean.getSpec_price()));
        return convertView;
    }

    public interface AdapterListener {
        void goodsEdit();

        void goodsDelete();

        void goodsWithDraw();

        void cancelRecommend();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through
     * OrderGoodsAdapter$ViewHolder_ViewBinding. They are not private so that class can assign
     * them.
     */
    class ViewHolder {
        @BindView(R.id.img_food)
        ImageView imgFood;
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_gg)
        TextView tvFoodGg;
        @BindView(R.id.tv_food_count)
        TextView tvFoodCount;
        @BindView(R.id.tv_food_price)
        TextView tvFoodPrice;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
