/*
 * Base class for ListView adapters. It holds a context and a data list and answers count, item and
 * id from that list. It also supplies empty click and text-watcher callbacks, so a subclass only
 * has to write getView and whichever callbacks it needs. Subclasses read dataList directly and use
 * getContext to inflate rows.
 */
package com.mivilio.rider.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;

import com.mivilio.rider.mode.utils.Tools;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter implements View.OnClickListener, TextWatcher {
    private Context context;
    private Activity activity;
    /**
     * This is public so subclasses can index it directly. It is null after the two shorter
     * constructors, and getCount and getItem treat null as an empty list.
     */
    public List<T> dataList;

    public MyBaseAdapter() {
    }

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    public MyBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        // The context must be an Activity here, or this cast throws ClassCastException. The other
        // constructors leave activity null.
        this.activity = (Activity) context;

    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        // On a non-null list, a position outside its range throws from List.get.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with their items when the data changes.
        return position;
    }

    /**
     * 获取上下文对象
     */
    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }


    /**
     * These callbacks are empty defaults; subclasses override the ones they register for.
     */
    public void onClick(View v) {
    }


    public void afterTextChanged(Editable s) {
    }


    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }


    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void showInfo(String info) {
        Tools.ShowInfo(info);
    }

}
