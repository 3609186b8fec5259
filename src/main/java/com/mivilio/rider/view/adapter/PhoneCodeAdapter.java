/*
 * RecyclerView adapter that shows OrderBean entries in PhoneOrderViewHolder rows. Each row is
 * given the same AdapterListener, whose methods cover confirming delivery, calling the rider,
 * store or customer, and opening an order's details by position.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.view.viewholder.PhoneOrderViewHolder;

import java.util.List;

public class PhoneCodeAdapter extends RecyclerView.Adapter<PhoneOrderViewHolder> {
    private Context context;
    private List<OrderBean> list;

    private AdapterListener listener;

    public PhoneCodeAdapter(Context context, List<OrderBean> list, AdapterListener listener) {
        this.context = context;
        // The list is kept by reference and read live by getItemCount, so it must be non-null.
        this.list = list;
        this.listener = listener;
    }

    @Override
    public PhoneOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhoneOrderViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(PhoneOrderViewHolder holder, int position) {
        holder.bindData(context, list.get(position));
        // The listener is set again on every bind, so a recycled holder always carries it.
        holder.setAdapterListener(listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface AdapterListener {
        // 确认送达
        void confirmDelivery(OrderBean orderBean);

        void callToRider(OrderBean orderBean);

        void callToStore(OrderBean orderBean);

        void callToCustomer(OrderBean orderBean);

        /**
         * This takes a list position rather than a bean.
         */
        void skipToOrderDetails(int pos);
    }
}
