/*
 * Turns a list of BillBean into list rows showing description, amount and time. getView inflates
 * adapter_bill_layout only when no recycled row is offered and caches a ViewHolder in the row's
 * tag. Recycled rows therefore skip the view lookups and only get new text.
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
import com.mivilio.rider.mode.bean.BillBean;

import java.util.List;

/**
 * Lists the rider's bill entries: what, how much and when.
 */
public class BillAdapter extends MyBaseAdapter<BillBean> {

    public BillAdapter(Context context, List<BillBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            // Inflating with a null parent means the root layout params from the row XML are not
            // applied.
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_bill_layout, null);
            holder = new ViewHolder(contentView);
            // The tag is how a recycled row hands back its holder in the else branch.
            contentView.setTag(holder);
        } else holder = (ViewHolder) contentView.getTag();

        // position indexes dataList directly, so the rows show the list in its own order.
        BillBean bean = dataList.get(position);

        holder.tvBillDesc.setText(bean.getDesc());
        holder.tvBillMoney.setText(bean.getMoney());
        holder.tvBillTime.setText(bean.getCreated_at());

        return contentView;
    }

    /**
     * Its fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.tv_bill_desc)
        TextView tvBillDesc;
        @BindView(R.id.tv_bill_money)
        TextView tvBillMoney;
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
