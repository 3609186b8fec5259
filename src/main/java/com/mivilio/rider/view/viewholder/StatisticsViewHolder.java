/*
 * Shows one StatisticalBean in adapter_statistics_layout. StatisticsViewHolder_ViewBinding fills
 * the four TextView fields by id, and bindData writes the order count, amount, year and month-day
 * text into them.
 */
package com.mivilio.rider.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.StatisticalBean;
import com.mivilio.rider.mode.utils.MyTimeUtil;

public class StatisticsViewHolder extends BaseViewHolder<StatisticalBean> {


    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_oder_count)
    TextView tvOderCount;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;

    public StatisticsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_statistics_layout, inflater, parent);
    }

    /**
     * Calls superData first, then fills the views; the string from getDay is read twice, once for
     * the year and once through getYYMMDDLByString for the month-and-day text.
     */
    public void bindData(Context mContext, StatisticalBean s) {
        superData(mContext, s);
        tvOderCount.setText(String.valueOf(s.getTotal_number()));
        tvOrderMoney.setText(String.valueOf(s.getTotal_amount()));
        tvYear.setText(String.valueOf(MyTimeUtil.getYear(s.getDay())));
        tvMonthDay.setText(MyTimeUtil.getMMDD(MyTimeUtil.getYYMMDDLByString(s.getDay())));
    }


}
