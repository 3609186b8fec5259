/*
 * Shows a list of NewJuheBean.Lists entries in a RecyclerView, with one ItemOrderViewHolder row
 * for each entry.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilio.rider.mode.bean.NewJuheBean;
import com.mivilio.rider.view.viewholder.ItemOrderViewHolder;

import java.util.List;

public class ItemOrderAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, not copied. getItemCount reads it live, so a caller that
     * changes it must notify this adapter.
     */
    List<NewJuheBean.Lists> beans;


    private Context context;

    public ItemOrderAdapter(Context context, List<NewJuheBean.Lists> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder class, so viewType is ignored.
        return new ItemOrderViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemOrderViewHolder orderViewHolder = (ItemOrderViewHolder) holder;
        // This cast always holds because onCreateViewHolder only ever creates ItemOrderViewHolder.
        orderViewHolder.bindData(context, beans.get(position));

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

}
