/*
 * Base for the app's RecyclerView holders. The constructor inflates the row and runs
 * ButterKnife.bind, so a subclass's annotated views are set once super() returns. The superData
 * and superContext setters store the context and the bound item that subclasses read while
 * binding.
 */
package com.mivilio.rider.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public Context context;
    public T dataBean;


    public BaseViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        super(inflater.inflate(layoutId, parent, false));

        ButterKnife.bind(this, itemView);

    }

    public void superData(T dataBean) {
        this.dataBean = dataBean;
    }

    public void superContext(Context context) {
        this.context = context;
    }

    public void superData(Context context, T dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }
}
