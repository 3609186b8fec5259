/*
 * Base for fragments. It inflates the subclass layout, binds views with ButterKnife, then runs
 * initView, initData and initListener in that order. Any exception from these steps is logged and
 * shown as an error toast, and the view is still returned. It implements the callback interfaces
 * for network data, dialogs, tabs, pickers, text and clicks with empty or minimal bodies, so a
 * subclass overrides only what it uses. The loading dialog opened by showLoadingDialog is closed
 * in finishBack and errorBack. onDestroy sets isFinished so that subclasses can ignore late
 * responses.
 */
package com.mivilio.rider.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivilio.rider.MyApplication;
import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.DialogUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.myInterface.DataCallBack;
import com.mivilio.rider.presenter.myInterface.InitInter;
import com.mivilio.rider.presenter.myInterface.PickerBack;
import com.mivilio.rider.presenter.myInterface.RefreshInter;
import com.mivilio.rider.view.dialog.CommonDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        TextWatcher, DataCallBack, InitInter, RefreshInter, CommonDialog.DialogClickListener, TabLayout.OnTabSelectedListener, PickerBack {
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Becomes true only after super.onDestroy. GetCashFragment checks it at the top of dataBack to
     * drop responses that arrive after destruction.
     */
    public boolean isFinished = false;
    /**
     * Points to this fragment from onCreateView onwards; before that, getCallBack returns null.
     */
    private DataCallBack callBack;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        callBack = this;
        // initView runs before initData, so whatever initView uses must not come from initData.
        try {
            initView();
            initData();
            initListener();
        } catch (Exception e) {
            // String.valueOf keeps a null message from throwing inside the log call.
            Log.e("CrashHandler", String.valueOf(e.getMessage()));
            e.printStackTrace();
            Tools.ShowInfo(R.string.apk_error);
        }
        return view;
    }

    protected abstract int getLayout();

    @Override
    public void failBack(Object data, int requestCode) {

    }

    @Override
    public void errorBack(String error) {
        // A failed request also closes the shared loading dialog, so the spinner does not stay up
        // on error.
        DialogUtil.getInstance().disMissDialog();
    }

    @Override
    public void exitLogin() {
        MyApplication.exitLogin();
    }

    @Override
    public void finishBack() {
        // Closes the shared DialogUtil loading dialog once a request completes.
        DialogUtil.getInstance().disMissDialog();
    }

    public void showLoadingDialog() {
        // The shared dialog opened here is closed in finishBack or errorBack.
        DialogUtil.getInstance().showDialog(getContext());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public DataCallBack getCallBack() {
        return callBack;
    }

    @Override
    public void setOnRefreshListener(SmartRefreshLayout refreshLayout) {
        // Auto load-more is turned off, so onLoadMore fires only on the pull-up gesture and not
        // when the list merely reaches its end.
        if (refreshLayout == null) return;
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
    }

    @Override
    public void setRefreshComplete(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) return;
        // Both animations are ended, because one completion callback serves refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public Activity getMActivity() {
        return getActivity();
    }

    public Context getMContext() {
        return getContext();
    }

    @Override
    public void dataBack(Object data, int requestCode, Object status) {

    }

    @Override
    public void dataBack(Object data, int requestCode) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setTabLayoutMargin(TabLayout tabLayout, int startMargin, int endMargin) {
        if (tabLayout == null) return;
        // post runs the indicator adjustment later on the UI thread, after the current layout
        // pass, so Tools.setIndicator works on laid-out tabs.
        tabLayout.post(() -> Tools.setIndicator(tabLayout, startMargin, endMargin));
    }

    @Override
    public void dialogCancel() {

    }

    @Override
    public void dialogSure() {

    }

    @Override
    public void dialogSure(Object obj) {

    }

    @Override
    public void dialogSure(Object obj, int order) {

    }

    @Override
    public void dialogSure(int order) {

    }

    protected void showInfo(String info) {
        Tools.ShowInfo(info);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Static, so it reads the stored profile without needing an attached fragment.
     */
    public static UserInfo getUserInfo() {
        return PreferencesHelper.getInstance().getUserInfo();
    }

    @Override
    public void onDestroy() {
        // unbinder is null if onCreateView never ran; the check avoids a NullPointerException in
        // that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
        isFinished = true;
    }

    public void startNewActivity(Class<?> cls) {
            getContext().startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void optionsBack(String options, int code) {

    }

    @Override
    public void optionsBack(String str, int index0, int index1) {

    }

    @Override
    public void optionsBack(String str, int index0, int index1, int index2) {

    }

    @Override
    public void optionsTimeBack(long date) {

    }

    @Override
    public void optionsTimeBack(long date, int code) {

    }

    @Override
    public void optionDismiss(int code) {

    }

}
