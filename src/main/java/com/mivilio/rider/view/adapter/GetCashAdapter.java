/*
 * Renders withdrawal records from WithdrawalBean: bank name and card number, a status label, the
 * requested amount, fee and received amount, and the creation time. Rows reuse their view and the
 * ViewHolder kept in the tag.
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
import com.mivilio.rider.mode.bean.WithdrawalBean;
import com.mivilio.rider.mode.utils.Arith;

import java.util.List;

public class GetCashAdapter extends MyBaseAdapter<WithdrawalBean> {

    private AdapterListener adapterListener;

    public GetCashAdapter(Context context, List<WithdrawalBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_get_cash_layout, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else holder = (ViewHolder) contentView.getTag();

        WithdrawalBean bean = dataList.get(position);

        holder.tvBankName.setText(bean.getBank_name());
        holder.tvCardNumber.setText(bean.getBank_card());
        // INVISIBLE hides the card number but keeps its space when the bank name contains the
        // fixed text; getBank_name must not be null, or contains throws.
        holder.tvCardNumber.setVisibility(bean.getBank_name().contains("微信") ? View.INVISIBLE : View.VISIBLE);
        // Only codes 0 to 3 set a label; any other status leaves whatever text a recycled row or
        // the layout already held.
        switch (bean.getStatus()) {
            case 0:
                holder.tvState.setText("提现中");
                break;
            case 1:
                holder.tvState.setText("提现成功");
                break;
            case 2:
                holder.tvState.setText("提现失败");
                break;
            case 3:
                holder.tvState.setText("打款失败");
                break;
        }
        // money, service_fee and real_money must be numeric strings: Double.parseDouble throws
        // NumberFormatException on other text and NullPointerException on null, before Arith.roud
        // runs.
        holder.tvCashMoney.setText("提现金额：¥" + Arith.roud(Double.parseDouble(bean.getMoney())));
        holder.tvGetCashFee.setText("手续费：¥" + Arith.roud(Double.parseDouble(bean.getService_fee())));
        holder.tvGetCashGet.setText("到账金额：¥" + Arith.roud(Double.parseDouble(bean.getReal_money())));
        // The creation time is shown exactly as received, without parsing.
        holder.tvGetCashTime.setText(bean.getCreated_at());

        return contentView;
    }

    class ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_cash_money)
        TextView tvCashMoney;
        @BindView(R.id.tv_get_cash_time)
        TextView tvGetCashTime;
        @BindView(R.id.tv_get_cash_fee)
        TextView tvGetCashFee;
        @BindView(R.id.tv_get_cash_get)
        TextView tvGetCashGet;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface AdapterListener {

        void itemClick(int position);
    }

    public void setAdapterListener(AdapterListener listener) {
        this.adapterListener = listener;
    }
}
