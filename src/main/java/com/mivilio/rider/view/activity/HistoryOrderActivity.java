/*
 * Shows the rider's past orders in a paged list with pull-to-refresh and load-more. initData
 * creates the backing list and adapter once and requests page 1. Refresh resets page to 1 and
 * load-more raises it, and both then call getData, which asks HttpClient for 15 rows of the
 * current page with request code 1. dataBack parses the reply into OrderBean rows, replaces or
 * extends dataBeanList and switches the loading layout between content and empty. finishBack then
 * stops the indicators.
 */
package com.mivilio.rider.view.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.adapter.HistoryOrderAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史订单
 * A tapped row opens the order details; HistoryOrderAdapter does that itself.
 */
public class HistoryOrderActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Shared with the adapter and changed in place by dataBack before notifying. It must not be
     * reassigned after initData, or the adapter would keep showing the old list.
     */
    private List<OrderBean> dataBeanList;
    /**
     * Page of the latest request; dataBack reads it to choose between replacing and appending.
     */
    private int page = 1;
    private HistoryOrderAdapter orderAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_history_order;
    }

    @Override
    public void initView() {
        setTitle("历史订单");
        setOnRefreshListener(refreshLayout);
        // The empty state of loading uses no_data_layout.
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        dataBeanList = new ArrayList<>();
        orderAdapter = new HistoryOrderAdapter(getContext(), dataBeanList);
        lvData.setAdapter(orderAdapter);
        getData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting page to 1 makes dataBack replace the list instead of appending.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is raised before the request, so its reply is appended. After two load-mores page
        // is 3, and the reply adds rows 31 to 45 of the history.
        page++;
        getData();
    }

    private void getData() {
        Map<String, String> fieldMap = new HashMap<>();
        // The page size goes in the field map, while the page number is passed to getHistoryOrder
        // as its own argument.
        fieldMap.put("page_size", String.valueOf(15));
        HttpClient.getInstance().getHistoryOrder(fieldMap, page, this, 1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Responses that arrive after onDestroy are dropped.
        if (isFinished) return;
        switch (requestCode) {
            case 1:
                // dataBeanList1 holds only the rows of this one reply.
                List<OrderBean> dataBeanList1 = MyGsonUtil.getBeanListByData(data, new TypeToken<List<OrderBean>>() {
                });
                // Page 1 replaces the current rows. Later pages append.
                if (page == 1) {
                    dataBeanList.clear();
                }
                dataBeanList.addAll(dataBeanList1);
                orderAdapter.notifyDataSetChanged();
                // Shows the empty layout whenever the combined list has no rows.
                Tools.showLoading(loading, dataBeanList.size() > 0);
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops both the refresh and load-more indicators when any request completes.
        setRefreshComplete(refreshLayout);
    }
}
