/*
 * Feeds a RecyclerView from a caller-owned ShopGroup list held by reference, so edits to it appear
 * only after the owner notifies the adapter; each row is built by AutoOrderShopViewHolder and
 * filled by its bindData with the context and the group at that position.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilio.rider.mode.bean.AutoOrderBean;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.view.viewholder.AutoOrderShopViewHolder;

import java.util.List;

public class AutoOrderShopAdapter extends RecyclerView.Adapter<AutoOrderShopViewHolder> {

    private Context context;
    private List<AutoOrderBean.ShopGroup> list;

    public AutoOrderShopAdapter(Context context, List<AutoOrderBean.ShopGroup> list) {
        this.context = context;
        this.list = list;
        Debug.logD("参数", "");
    }

    @Override
    public AutoOrderShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AutoOrderShopViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(AutoOrderShopViewHolder holder, int position) {
        // Holders are recycled across positions here, so bindData must reset every view it sets.
        holder.bindData(context, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
