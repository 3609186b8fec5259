/*
 * Shows the string passed in the "data_key1" extra in tvResult, under a fixed title set in
 * initView.
 */
package com.mivilio.rider.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.mivilio.rider.R;

public class ScanResultActivity extends BaseActivity {
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    public void initView() {
        setTitle("扫描结果");

    }

    @Override
    public void initData() {
        tvResult.setText(getIntent().getStringExtra("data_key1"));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_result;
    }
}
