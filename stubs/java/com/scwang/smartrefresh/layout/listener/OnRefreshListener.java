/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), a library no registry
 * serves. Only the members the app calls are here.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Called when a pull down is released past the trigger distance.
 */
public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
