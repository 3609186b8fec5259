/*
 * A RecyclerView adapter that makes one cell per entry of the list, inflating the same layout for
 * each and leaving the cell's content as the layout defines it.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.WeaBean;

import java.util.List;

/**
 * One cell per forecast day. WeaBean carries no fields, so a cell has nothing to fill in.
 */
public class WeaListAdapter extends RecyclerView.Adapter<WeaListAdapter.ViewHolder> {
    private Context context;
    private List<WeaBean> list;

    public WeaListAdapter(Context context, List<WeaBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so it gets the parent's layout params, but not attached to
        // it, because RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_wea_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The size is read from the list on each call, so entries added to the same list show up
        // after a notify call.
        return list.size();
    }

    /**
     * Holds only the item view; there are no child views to look up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
