/*
 * Shows past orders as rows of day number, time, total, consignee, address and a goods summary;
 * tapping the content area opens OrderDetailsNewActivity for that order. Row views are reused,
 * with their ViewHolder kept in the tag.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.view.activity.OrderDetailsNewActivity;

import java.util.List;

public class HistoryOrderAdapter extends MyBaseAdapter<OrderBean> {

    private AdapterListener listener;

    public HistoryOrderAdapter(Context context, List<OrderBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history_order_layout, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else holder = (ViewHolder) contentView.getTag();

        OrderBean bean = dataList.get(position);

        holder.tvOrderNumber.setText(bean.getDay_num());
        holder.tvOrderTime.setText(bean.getCreated_at());
        holder.tvOrderMoney.setText(bean.getTotal_amount());
        holder.tvCustomerName.setText(bean.getConsignee());
        // replace removes every "|" character, so an address "A|B|C" is shown as "ABC"; a null
        // address throws.
        holder.tvCustomerAddress.setText(bean.getAddress().replace("|", ""));
        // The summary joins the first goods name and the goods count with fixed text, so get(0)
        // needs at least one goods entry; with two goods, the first named Rice, the line holds
        // Rice and 2.
        holder.tvOrderContent.setText(bean.getOrder_goods().get(0).getGoods_name() + "等" + bean.getOrder_goods().size() + "件商品");

        // The listener is set on every bind and captures this bean, so a recycled row opens the
        // order it now shows; the order id is passed as the extra data_key1.
        holder.llContent.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), OrderDetailsNewActivity.class);
            intent.putExtra("data_key1", bean.getOrder_id());
            getContext().startActivity(intent);
        });

        return contentView;
    }

    class ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_customer_address)
        TextView tvCustomerAddress;
        @BindView(R.id.tv_order_content)
        TextView tvOrderContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface AdapterListener {

        void itemClick(int position);
    }

    public void setItemListener(AdapterListener listener) {
        this.listener = listener;
    }
}
