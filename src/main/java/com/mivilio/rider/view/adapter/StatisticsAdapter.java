/*
 * RecyclerView adapter that shows StatisticalBean entries, binding one StatisticsViewHolder row to
 * the bean at each position.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilio.rider.mode.bean.StatisticalBean;
import com.mivilio.rider.view.viewholder.StatisticsViewHolder;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsViewHolder> {
    private Context context;
    /**
     * The list is kept by reference and read live by getItemCount, so changing it needs a notify
     * call on this adapter.
     */
    private List<StatisticalBean> list;

    public StatisticsAdapter(Context context, List<StatisticalBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public StatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticsViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(StatisticsViewHolder holder, int position) {
        holder.bindData(context, list.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
