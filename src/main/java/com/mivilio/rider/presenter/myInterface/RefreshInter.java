/*
 * Contract for pull-to-refresh and load-more handling bound to a SmartRefreshLayout, including
 * marking a refresh as complete.
 */
package com.mivilio.rider.presenter.myInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface RefreshInter {

    void onRefresh();

    void onLoadMore();

    void setRefreshComplete(SmartRefreshLayout refreshLayout);

    void setOnRefreshListener(SmartRefreshLayout refreshLayout);
}
