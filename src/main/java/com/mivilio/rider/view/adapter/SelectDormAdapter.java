/*
 * RecyclerView adapter for choosing DormBean entries, with the chosen delivery ids kept in a
 * List<Integer>. Each holder draws its item against that list, and a click toggles the item's id
 * in it. The first item is an exclusive choice: selecting it clears every other id, and selecting
 * any other item drops it. The select list is changed in place, so the caller that passed it in
 * sees the current selection.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilio.rider.mode.utils.DormBean;
import com.mivilio.rider.view.viewholder.SelectDormViewHolder;

import java.util.List;

public class SelectDormAdapter extends RecyclerView.Adapter<SelectDormViewHolder> {
    private List<DormBean> list;

    private List<Integer> select;
    private Context context;

    public SelectDormAdapter(Context context, List<DormBean> list, List<Integer> select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    /**
     * 更新数据
     */
    public void setData(List<DormBean> list, List<Integer> select) {
        // Replaces both lists and redraws every row. Later clicks change the new select list.
        this.list = list;
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public SelectDormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectDormViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(SelectDormViewHolder holder, int position) {
        holder.bindData(context, list.get(position), select);
        holder.itemView.setOnClickListener(v -> {
            // Clicking the first item removes its id if it is present. Otherwise that id becomes
            // the only selection, so for example [5, 7] becomes just the first item's id. Every
            // row is redrawn because any of them may have changed.
            if (position == 0) {
                boolean isHas = false;
                for (int i = 0; i < select.size(); i++) {
                    if (list.get(0).getDelivery_id() == select.get(i)) {
                        select.remove(i);
                        isHas = true;
                    }
                }
                if (!isHas) {
                    select.clear();
                    select.add(list.get(position).getDelivery_id());
                }
                notifyDataSetChanged();
            } else {
                // If the first item is the only selection, it is dropped first and its row
                // redrawn, so it does not stay selected next to the item just clicked.
                if (select.size() == 1 && select.get(0) == list.get(0).getDelivery_id()) {
                    select.remove(0);
                    notifyItemChanged(0);
                }
                boolean isHas = false;
                for (int i = 0; i < select.size(); i++) {
                    if (list.get(position).getDelivery_id() == select.get(i)) {
                        select.remove(i);
                        isHas = true;
                    }
                }
                // An id that is not found is appended, so the list keeps the ids in click order.
                if (!isHas) {
                    select.add(list.get(position).getDelivery_id());
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
