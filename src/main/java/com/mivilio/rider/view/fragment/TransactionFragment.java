/*
 * Shows the rider's bill list with pull-to-refresh and load-more paging. initView wires the
 * refresh layout and the empty view, and initData creates the list and adapter and asks for page
 * 1. onRefresh and onLoadMore set page and ask again, and dataBack merges each reply into the
 * list. page is the state shared between request and reply: dataBack reads it when the reply
 * arrives to choose between replacing and appending. finishBack stops the pull indicators after
 * every reply.
 */
package com.mivilio.rider.view.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.BillBean;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.adapter.BillAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class TransactionFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * The same list object the adapter holds. dataBack edits it in place, so the adapter sees
     * every change after notifyDataSetChanged.
     */
    private List<BillBean> dataBeanList;
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int page = 1;
    private BillAdapter billAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_transaction;
    }

    @Override
    public void initView() {
        setOnRefreshListener(refreshLayout);
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        // Created once here and never replaced, because the adapter keeps this reference.
        dataBeanList = new ArrayList<>();
        billAdapter = new BillAdapter(getContext(), dataBeanList);
        lvData.setAdapter(billAdapter);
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
        // Example: after a refresh page is 1, and two load-mores request pages 2 and 3, each reply
        // being appended.
        page++;
        getData();
    }

    private void getData() {
        // Request code 1 sends the reply to case 1 in dataBack, with this fragment as the
        // callback.
        HttpClient.getInstance().getRiderBill(page, this, 1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Responses that arrive after onDestroy are dropped.
        if (isFinished) return;
        switch (requestCode) {
            case 1:
                // A TypeToken carries the generic List<BillBean> type, which a plain class literal
                // can't express.
                List<BillBean> dataBeanList1 = MyGsonUtil.getBeanListByData(data, new TypeToken<List<BillBean>>() {
                });
                // Page 1 replaces the current rows. Later pages append.
                if (page == 1) {
                    dataBeanList.clear();
                }
                dataBeanList.addAll(dataBeanList1);
                billAdapter.notifyDataSetChanged();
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
