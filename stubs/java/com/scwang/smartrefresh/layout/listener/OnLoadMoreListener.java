/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), a library no registry
 * serves. Only the members the app calls are here.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Called when a pull up at the end of the content is released past the trigger distance.
 */
public interface OnLoadMoreListener {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
