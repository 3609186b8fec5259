/*
 * Fills one aggregated-platform order row from a NewJuheBean.Lists: the day number, shop name and
 * address, customer address and delivery fee. For order_type above 0 it also shows a reservation
 * badge with the formatted delivery time. Views are bound by the base constructor, and bindData
 * runs for every item shown, including on recycled rows.
 */
package com.mivilio.rider.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.NewJuheBean;
import com.mivilio.rider.mode.utils.Arith;
import com.mivilio.rider.mode.utils.OrderUtil;

/**
 * 聚合平台的订单列表
 */
public class ItemOrderViewHolder extends BaseViewHolder<NewJuheBean.Lists> {
    @BindView(R.id.tv_juhe_order_number)
    TextView tvJuheOrderNumber;
    @BindView(R.id.tv_juhe_order_yu)
    TextView tvJuheOrderYu;
    @BindView(R.id.tv_juhe_store_name)
    TextView tvJuheStoreName;
    @BindView(R.id.tv_juhe_earnings)
    TextView tvJuheEarnings;
    @BindView(R.id.tv_juhe_store_address)
    TextView tvJuheStoreAddress;
    @BindView(R.id.tv_juhe_customer_address)
    TextView tvJuheCustomerAddress;
    @BindView(R.id.tv_juhe_time)
    TextView tvJuheTime;

    public ItemOrderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_juhe_item_order_layout, inflater, parent);
    }

    public void bindData(Context context, NewJuheBean.Lists dataBean) {
        // Stores the item first, because the lines below read this.dataBean rather than the
        // parameter.
        superData(context, dataBean);
        tvJuheOrderNumber.setText(this.dataBean.getDay_num());
        // A null shop name or address clears what this recycled row showed before.
        if (this.dataBean.getShop_name() != null) {
            tvJuheStoreName.setText(this.dataBean.getShop_name());
        } else {
            tvJuheStoreName.setText("");
        }
        if (this.dataBean.getShop_address() != null) {
            tvJuheStoreAddress.setText(this.dataBean.getShop_address());
        } else {
            tvJuheStoreAddress.setText("");
        }
        tvJuheCustomerAddress.setText(this.dataBean.getAddress());
        // ps_money must be a numeric string: Double.parseDouble throws NumberFormatException on
        // other text and NullPointerException on null. The parsed value goes through Arith.roud
        // and is shown after a yuan sign.
        tvJuheEarnings.setText("¥" + Arith.roud(Double.parseDouble(this.dataBean.getPs_money())));
        // Any positive order_type counts as a reservation. Zero or negative hides both views, so a
        // recycled row does not keep a badge from an earlier reservation.
        if (this.dataBean.getOrder_type() > 0) {
            //预订单
            tvJuheTime.setText(OrderUtil.DayText(this.dataBean.getEstimated_delivery()));
            tvJuheOrderYu.setVisibility(View.VISIBLE);
            tvJuheTime.setVisibility(View.VISIBLE);
        } else {
            //默认订单
            tvJuheTime.setVisibility(View.GONE);
            tvJuheOrderYu.setVisibility(View.GONE);
        }

    }
}
