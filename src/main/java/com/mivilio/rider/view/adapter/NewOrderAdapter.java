/*
 * Merges three order lists into one RecyclerView: NewJuheBean groups come first, then NewOrderBean
 * entries, then the OrderBean entries given through setOrder. getItemViewType picks the section
 * from the position, and onCreateViewHolder creates the matching holder class. onBindViewHolder
 * subtracts the sizes of the earlier sections to index into the right list. Every holder gets the
 * same AdapterListener for its row actions. setOrder must be called before the list is laid out,
 * because getItemCount reads the size of dataList.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilio.rider.mode.bean.NewJuheBean;
import com.mivilio.rider.mode.bean.NewOrderBean;
import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.view.viewholder.NewOrderViewHolder;
import com.mivilio.rider.view.viewholder.OrderJuheViewHolder;
import com.mivilio.rider.view.viewholder.OrderViewHolder;

import java.util.List;

public class NewOrderAdapter extends RecyclerView.Adapter {

    List<NewJuheBean> beans;
    List<NewOrderBean> newOrderBeans;
    private final int JUHE_TYPE= 0;
    private final int NORMAL_TYPE= 1;
    private final int NEW_TYPE= 2;
    private Context context;
    private AdapterListener listener;

    private List<OrderBean> dataList;
    public void setOrder(List<OrderBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * This value is passed only to OrderJuheViewHolder.bindData; rows in the other two sections
     * never receive it.
     */
    private int type;
    public void setType(int type) {
        this.type = type;
    }

    public NewOrderAdapter(Context context, List<NewJuheBean> beans, List<NewOrderBean> newOrderBeans, AdapterListener listener) {
        this.beans = beans;
        this.newOrderBeans = newOrderBeans;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than JUHE_TYPE or NEW_TYPE, which means NORMAL_TYPE, gets an
        // OrderViewHolder.
        if (viewType == JUHE_TYPE) {
            return new OrderJuheViewHolder(LayoutInflater.from(context), parent);
        } else if (viewType == NEW_TYPE) {
            return new NewOrderViewHolder(LayoutInflater.from(context), parent);
        } else {
            return new OrderViewHolder(LayoutInflater.from(context), parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == JUHE_TYPE) {
            OrderJuheViewHolder orderJuheViewHolder = (OrderJuheViewHolder) holder;
            orderJuheViewHolder.bindData(context, beans.get(position), type);
            orderJuheViewHolder.setAdapterListener(listener);
        } else if (getItemViewType(position) == NEW_TYPE) {
            NewOrderViewHolder newOrderViewHolder = (NewOrderViewHolder) holder;
            // The index is offset by the first section. For example, with 2 beans, position 4
            // reads newOrderBeans index 2.
            newOrderViewHolder.bindData(context, newOrderBeans.get(position-beans.size()));
            newOrderViewHolder.setAdapterListener(listener);
        } else {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            // The index is offset by both earlier sections. For example, with 2 beans and 3
            // newOrderBeans, position 6 reads dataList index 1.
            orderViewHolder.bindData(context, dataList.get(position-beans.size()-newOrderBeans.size()));
            orderViewHolder.setAdapterListener(listener);
        }

    }

    @Override
    public int getItemCount() {
        // All three lists are read live, so changing any of them needs a notify call on this
        // adapter.
        return beans.size()+dataList.size()+newOrderBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below beans.size() are JUHE_TYPE, positions below
        // beans.size()+newOrderBeans.size() are NEW_TYPE, and the rest are NORMAL_TYPE. For
        // example, with sizes 2 and 3, positions 0–1 are JUHE_TYPE, 2–4 are NEW_TYPE, and 5 onward
        // are NORMAL_TYPE.
        if(beans.size()>position) {
            return JUHE_TYPE;
        } else if(beans.size()+newOrderBeans.size()>position){
            return NEW_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }

    /**
     * The holders call these methods for user actions on a row. robOrder is overloaded, with one
     * version for OrderBean rows and one for NewOrderBean rows.
     */
    public interface AdapterListener {

        // 确认取货
        void pickUpGoods(OrderBean orderBean);

        void juhe(List<NewJuheBean.Lists> list, int position);

        void robOrder(OrderBean orderBean);

        void confirmConnect(OrderBean orderBean);// 联系/到店

        void cancelOrder(OrderBean orderBean);

        void callToRider(OrderBean orderBean);

        void callToStore(OrderBean orderBean);

        void confirmDelivery(OrderBean orderBean);

        void callToCustomer(OrderBean orderBean);
        /**
         * This takes a list position rather than a bean.
         */
        void skipToOrderDetails(int pos);
        void showQRCode(OrderBean orderBean);
        void robOrder(NewOrderBean orderBean);
    }
}
