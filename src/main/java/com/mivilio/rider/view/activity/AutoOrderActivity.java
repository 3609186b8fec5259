/*
 * Shows and edits the auto-dispatch settings. initData asks for them with tag 1; when they arrive,
 * the switch and the shop and dorm lists are filled from the bean. The save button copies the
 * switch into that bean and posts it with tag 2, and the reply closes the screen with RESULT_OK.
 */
package com.mivilio.rider.view.activity;

import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.AutoOrderBean;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.adapter.AutoOrderDormAdapter;
import com.mivilio.rider.view.adapter.AutoOrderShopAdapter;

/**
 * 自动派单设置
 * The rows' checkboxes write into the loaded bean, and saving sends that same bean back.
 */
public class AutoOrderActivity extends BaseActivity {
    @BindView(R.id.cb_auto_dispatch)
    CheckBox cbAutoDispatch;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.rv_dorm)
    RecyclerView rvDorm;
    /**
     * Null until the settings have arrived, so saving does nothing before that.
     */
    private AutoOrderBean autoOrderBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_auto_order;
    }

    @Override
    public void initView() {
        setTitle("自动派单");
        rvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off on both lists so they do not scroll on their own inside a
        // scrolling parent.
        rvShop.setNestedScrollingEnabled(false);
        rvDorm.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDorm.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // finishBack or errorBack in BaseActivity closes this dialog.
        showLoadingDialog();
        HttpClient.getInstance().getAutoOrderInfo(this, 1);
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        if (autoOrderBean == null) return;
        // The switch is read only here, so toggling it changes nothing until save.
        autoOrderBean.setAuto_dispatch(cbAutoDispatch.isChecked() ? 1 : 0);
        showLoadingDialog();
        HttpClient.getInstance().editAutoOrderInfo(autoOrderBean, this, 2);
    }

    /**
     * The tag passed with each request comes back as requestCode: 1 settings loaded, 2 settings
     * saved.
     */
    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // isFinished becomes true in onDestroy, after unbind has cleared the view fields, so late
        // replies stop here.
        if (isFinished) return;
        switch (requestCode) {
            case 1:
                autoOrderBean = MyGsonUtil.getBeanByJson(data, AutoOrderBean.class);
                // 1 means on, and any other value shows the switch off; save writes back only 1 or
                // 0.
                cbAutoDispatch.setChecked(autoOrderBean.getAuto_dispatch() == 1);
                rvShop.setAdapter(new AutoOrderShopAdapter(getContext(), autoOrderBean.getShop_groups()));
                rvDorm.setAdapter(new AutoOrderDormAdapter(getContext(), autoOrderBean.getDorm_groups()));
                break;
            case 2:
                showInfo("保存成功");
                // HomeFragment reloads the auto-dispatch label on RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
