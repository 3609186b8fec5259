/*
 * Shows a rider's delivery statistics for a chosen year. One request (id 1) fills the summary
 * figures, the task progress bar and a line chart, and a paged request (id 2) fills a list of
 * order rows. The selected year is lists.get(timeIndex). page restarts at 1 on refresh or on a
 * year change, and it goes up by one on each load-more. Every response passes through dataBack,
 * and finishBack stops the pull-to-refresh indicator.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.DeliveryStatistics;
import com.mivilio.rider.mode.bean.StatisticalBean;
import com.mivilio.rider.mode.utils.LineChartManager;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.MyTimeUtil;
import com.mivilio.rider.mode.utils.PickerViewUtil;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.adapter.StatisticsAdapter;
import com.mivilio.rider.view.customview.RecyclerViewBugLayoutManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送统计
 */

public class DeliveryStatisticsActivity extends BaseActivity {

    @BindView(R.id.tv_s_title)
    TextView tvTitle;
    @BindView(R.id.tv_send_score)
    TextView tvSendScore;
    @BindView(R.id.tv_on_time_rate)
    TextView tvOnTimeRate;
    @BindView(R.id.tv_month_order_count)
    TextView tvMonthOrderCount;
    @BindView(R.id.tv_month_income)
    TextView tvMonthIncome;
    @BindView(R.id.tv_month_task_rate)
    TextView tvMonthTaskRate;
    @BindView(R.id.tv_month_task)
    TextView tvMonthTask;
    @BindView(R.id.progress_rate)
    RoundCornerProgressBar progressRate;
    @BindView(R.id.tv_s_right)
    TextView tvTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_data)
    RecyclerView rlvData;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    private List<StatisticalBean> beanList;
    private StatisticsAdapter statisticsAdapter;
    /**
     * page is the order-list page to request. timeIndex is an index into lists.
     */
    private int page = 1, timeIndex = 0;
    /**
     * Years are held as strings, with the current year always at index 0, so timeIndex 0 means the
     * current year both before and after the picker rebuilds the list.
     */
    private ArrayList<String> lists = new ArrayList<>();

    @Override
    public void initView() {
        hideTitleBar();
        // Seeds one entry so getData has a year to send before the picker is ever opened.
        lists.add(MyTimeUtil.getCurrentYear() + "");
        tvTime.setText(MyTimeUtil.getCurrentYear() + "");
        tvTitle.setText("配送统计");
        beanList = new ArrayList<>();
        rlvData.setLayoutManager(new RecyclerViewBugLayoutManager(getContext()));
        statisticsAdapter = new StatisticsAdapter(getContext(), beanList);
        rlvData.setAdapter(statisticsAdapter);
        rlvData.setNestedScrollingEnabled(false);
        // Gives focus to the summary block instead of the list.
        requestRefresh();
    }

    @OnClick({R.id.Statis_back, R.id.tv_s_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Statis_back:
                finish();
                break;
            case R.id.tv_s_right:
                // If the device clock reads a year before 2018, the loop below would build an
                // empty list, so the picker is not opened.
                if (MyTimeUtil.getCurrentYear() < 2018) {
                    showInfo("请设置正确系统时间");
                    return;
                }
                lists.clear();
                // Builds years from newest to oldest; for current year Y the options are Y, Y−1, …
                // down to 2018.
                for (int i = MyTimeUtil.getCurrentYear(); i >= 2018; i--) {
                    lists.add(i + "");
                }
                // Type 3 tags the result for optionsBack, and timeIndex preselects the year
                // currently shown.
                PickerViewUtil.showOptionsList("选择时间", lists, this, this, timeIndex, 3);
                break;
        }
    }

    @Override
    public void optionsBack(String option, int optionIndex, int type) {
        super.optionsBack(option, optionIndex);
        // Any option result restarts paging, so the new year's list replaces the old one.
        page = 1;
        if (type == 3) {
            timeIndex = optionIndex;
            tvTime.setText(lists.get(timeIndex));
            getData();
        }
    }

    @Override
    public void initData() {
        // The loading view stays until the first response, when dataBack switches to the content.
        loading.showLoading();
        getData();

    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setEnableLoadMore(true);
        setOnRefreshListener(refreshLayout);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getData();
        // Moves focus back to the summary block after a refresh.
        requestRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load-more fetches only the next page of the list; the summary and chart are not
        // requested again.
        page++;
        requestLoadMore();
        HttpClient.getInstance().getOrderDetailsList(page, lists.get(timeIndex), this, 2);
    }

    private void getData() {
        // Both requests use the same year; ids 1 and 2 pick the branch in dataBack.
        HttpClient.getInstance().getDeliveryStatistics(lists.get(timeIndex), this, 1);
        HttpClient.getInstance().getOrderDetailsList(page, lists.get(timeIndex), this, 2);
    }

    @Override
    public void dataBack(Object object, int id) {
        super.dataBack(object, id);
        if (isFinished) return;
        // Any response, including a list page, replaces the loading view with the content.
        loading.showContent();
        switch (id) {
            case 1:
                DeliveryStatistics beanByJson = MyGsonUtil.getBeanByJson(object, DeliveryStatistics.class);
                tvSendScore.setText(String.valueOf(beanByJson.getOther().getAverage()));
                tvOnTimeRate.setText(beanByJson.getOther().getRate() + "%");

                tvMonthOrderCount.setText(String.valueOf(beanByJson.getCurrent_month().getTotal_number()));
                tvMonthIncome.setText(String.valueOf(beanByJson.getCurrent_month().getTotal_amount()));
                tvMonthTaskRate.setText((beanByJson.getCurrent_month().getTotal_number()) + "/" + beanByJson.getOther().getTask());
                // Progress is a percentage of the monthly task; for example, 30 orders against a
                // task of 40 gives 75. A task of 0 gives 0 instead of dividing by zero. Orders
                // above the task give a value over 100.
                progressRate.setProgress(beanByJson.getOther().getTask() == 0 ? 0 :
                        (float) (100 * (beanByJson.getCurrent_month().getTotal_number() * 1.0 / beanByJson.getOther().getTask())));

                initChart(beanByJson);
                break;
            case 2:
                List<StatisticalBean> beanList = MyGsonUtil.getBeanListByData(object, new TypeToken<List<StatisticalBean>>() {
                });
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    this.beanList.clear();
                }
                this.beanList.addAll(beanList);
                statisticsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends the refresh or load-more animation once a request has finished.
        setRefreshComplete(refreshLayout);
    }

    private void requestRefresh() {
        // requestRefresh and requestLoadMore swap focusability between the summary block and the
        // list.
        llTop.setFocusable(true);
        llTop.setFocusableInTouchMode(true);
        rlvData.setFocusable(false);
        rlvData.setFocusableInTouchMode(false);
    }

    private void requestLoadMore() {

        llTop.setFocusable(false);
        llTop.setFocusableInTouchMode(false);
        rlvData.setFocusable(true);
        rlvData.setFocusableInTouchMode(true);
    }

    private void initChart(DeliveryStatistics deliveryStatistics) {
        //设置日期数据
        int size = deliveryStatistics.getChart().size() < 6 ? deliveryStatistics.getChart().size() : 6;
        float[] floats = new float[size];
        List<String> maps = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each entry's total amount becomes a point, and its month string becomes the matching
            // label.
            floats[i] = (float) deliveryStatistics.getChart().get(i).getTotal_amount();
            maps.add(deliveryStatistics.getChart().get(i).getMonth());
        }
        LineChartManager.setLineName("配送统计");
        LineData lineData = LineChartManager.initSingleLineChart(this, size, maps, floats);
        LineChartManager.initDataStyle(lineChart, lineData);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_send_distribution;
    }


}
