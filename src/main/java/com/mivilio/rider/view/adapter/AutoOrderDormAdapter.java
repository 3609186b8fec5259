/*
 * Feeds a RecyclerView from a caller-owned DormGroup list: getItemCount reads its size, and
 * onBindViewHolder hands the element at the position, with the context, to the holder's bindData.
 * Each callback also calls Debug.logD.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilio.rider.mode.bean.AutoOrderBean;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.view.viewholder.AutoOrderDormViewHolder;

import java.util.List;

/**
 * Renders each DormGroup through AutoOrderDormViewHolder. The list is held by reference, not
 * copied.
 */
public class AutoOrderDormAdapter extends RecyclerView.Adapter<AutoOrderDormViewHolder> {

    private Context context;
    private List<AutoOrderBean.DormGroup> list;

    public AutoOrderDormAdapter(Context context, List<AutoOrderBean.DormGroup> list) {
        this.context = context;
        this.list = list;
        Debug.logD("参数", "");
    }

    @Override
    public AutoOrderDormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Debug.logD("参数", "");
        return new AutoOrderDormViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(AutoOrderDormViewHolder holder, int position) {
        Debug.logD("参数", "");

        holder.bindData(context, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView never
        // recycles a holder into a different position.
        return position;
    }

}
