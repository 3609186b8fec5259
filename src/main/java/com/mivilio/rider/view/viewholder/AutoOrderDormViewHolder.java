/*
 * Row holder for one building in the auto-accept order list. It inflates adapter_auto_layout,
 * shows the group's name and a checkbox, and keeps the checkbox and the bean's is_check flag in
 * step in both directions. The adapter calls bindData for each position, and the bean rather than
 * the view holds the choice, so the choice survives recycling.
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
 * <p>自动接单，楼栋</p>
 * */
public class AutoOrderDormViewHolder  extends BaseViewHolder<AutoOrderBean.DormGroup> {
    @BindView(R.id.item_auto_order_name)
    TextView itemAutoOrderName;
    @BindView(R.id.item_cb_auto_order_status)
    CheckBox itemCbAutoOrderStatus;


    public AutoOrderDormViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_auto_layout, inflater, parent);
    }

    /**
     * Binds one dorm group row. The checkbox mirrors is_check, and toggling it writes the choice
     * back into the bean.
     */
    public void bindData(Context context, AutoOrderBean.DormGroup dataBean) {
        superData(context,dataBean);
            Debug.logE("测试",dataBean.getIs_check()+"");
        itemAutoOrderName.setText(dataBean.getName());
        // Clearing the old listener before setChecked stops a recycled holder's previous listener
        // from writing this row's state into the bean it was last bound to.
        itemCbAutoOrderStatus.setOnCheckedChangeListener(null);
        // Only is_check == 1 shows as checked; any other value shows unchecked.
        itemCbAutoOrderStatus.setChecked(dataBean.getIs_check() == 1);
        // The listener stores 1 or 0 into the bean passed to this bind call.
        itemCbAutoOrderStatus.setOnCheckedChangeListener((buttonView,isChecked)->{
            if(isChecked){
                dataBean.setIs_check(1);
            }else {
                dataBean.setIs_check(0);
            }
        });
    }
}
