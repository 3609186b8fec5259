/*
 * Binds one shop-group row: it shows the group's name and a checkbox that is checked only when
 * is_check equals 1. Every toggle by the user writes 1 or 0 back into the same bean, so the
 * adapter's data reflects the checkbox state.
 */
package com.mivilio.rider.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.AutoOrderBean;
import com.mivilio.rider.mode.utils.Debug;

/**
 * <p>未接单，商家</p>
 * */
public class AutoOrderShopViewHolder extends BaseViewHolder<AutoOrderBean.ShopGroup> {

    @BindView(R.id.item_auto_order_name)
    TextView itemAutoOrderName;
    @BindView(R.id.item_cb_auto_order_status)
    CheckBox itemCbAutoOrderStatus;


    public AutoOrderShopViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_auto_layout, inflater, parent);
    }

    public void bindData(Context context, AutoOrderBean.ShopGroup dataBean) {
        superData(context,dataBean);
        Debug.logD("参数",dataBean.getName());
        itemAutoOrderName.setText(dataBean.getName());
        // The old listener is dropped before setChecked. On a recycled row, the programmatic
        // change would otherwise fire the previous bean's listener: moving from checked bean A to
        // bean B with is_check 0 would set A to 0.
        itemCbAutoOrderStatus.setOnCheckedChangeListener(null);
        itemCbAutoOrderStatus.setChecked(dataBean.getIs_check() == 1);
        itemCbAutoOrderStatus.setOnCheckedChangeListener((buttonView,isChecked)->{
            if(isChecked){
                dataBean.setIs_check(1);
            }else {
                dataBean.setIs_check(0);
            }
        });
    }
}
