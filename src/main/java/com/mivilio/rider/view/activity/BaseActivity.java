/*
 * Frames every screen. onCreate inflates a shared layout with a title bar, places the subclass
 * layout from getLayout in its content area, binds views, colours the status bar and then runs
 * initView, initData and initListener. Network replies arrive through the DataCallBack methods,
 * with getCallBack returning the activity itself, and errorBack and finishBack close the loading
 * dialog that showLoadingDialog opens. onDestroy unbinds the views and sets isFinished, which
 * subclasses check before touching views in late callbacks.
 */
package com.mivilio.rider.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivilio.rider.MyApplication;
import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.AccountInfo;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.DialogUtil;
import com.mivilio.rider.mode.utils.ImmersionBarUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.myInterface.DataCallBack;
import com.mivilio.rider.presenter.myInterface.InitInter;
import com.mivilio.rider.presenter.myInterface.PickerBack;
import com.mivilio.rider.presenter.myInterface.RefreshInter;
import com.mivilio.rider.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Gives every screen the shared title bar and empty defaults for every callback interface, so
 * subclasses override only what they use.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        TextWatcher, DataCallBack, InitInter, RefreshInter, CommonDialog.DialogClickListener, PickerBack {
    /**
     * Differs from isFinishing(): that turns true at finish(), this only at the end of onDestroy,
     * so callbacks that arrive between the two still run.
     */
    public boolean isFinished = false;
    /**
     * Set to this in onCreate, so getCallBack returns null before then.
     */
    private DataCallBack callBack;
    private Unbinder unbinder;
    private View rootView;
    private View titleBar;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses supply only getLayout; a second setContentView would replace this frame and
        // its title bar.
        setContentView(R.layout.activity_base);
        rootView = findViewById(R.id.ll_base_root);
        // The three base views are kept in fields for hideTitleBar, setTitle and
        // setFitsSystemWindows.
        titleBar = findViewById(R.id.rl_base_title);
        tvTitle = findViewById(R.id.tv_base_title);
        // The back arrow only closes this screen; screens with their own back control hide the bar.
        findViewById(R.id.img_base_back).setOnClickListener(v -> finish());
        FrameLayout contentLayout = findViewById(R.id.fl_base_content);
        // attachToRoot true adds the subclass layout straight into the content frame.
        LayoutInflater.from(this).inflate(getLayout(), contentLayout, true);
        // Binding comes after the layout is in place and before the init steps, so subclasses see
        // their @BindView fields populated.
        unbinder = ButterKnife.bind(this);
        callBack = this;
        // The default status bar matches the title bar. Screens that want another colour set it in
        // initView, which runs afterwards.
        ImmersionBarUtil.setBarColor(this, R.color.title_bg);
        // Runs initView, initData, initListener in that order. Any exception shows the apk_error
        // message and the screen stays open.
        try {
            initView();
            // A screen that closes itself in initView (e.g. no stored account) skips the rest.
            if (isFinishing()) return;
            initData();
            initListener();
        } catch (Exception e) {
            // String.valueOf guards against a null message, which Log.e would refuse.
            Log.e("CrashHandler", String.valueOf(e.getMessage()));
            e.printStackTrace();
            // The screen keeps whatever the failed step left in place, and the later steps do not
            // run.
            Tools.ShowInfo(R.string.apk_error);
        }
    }

    protected abstract int getLayout();

    public void hideTitleBar() {
        // GONE frees the title bar's space, so the content moves up.
        titleBar.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        // A String overload beside Activity.setTitle: calls with a String land here and set the
        // shared title text, not the window title.
        tvTitle.setText(title);
    }

    /**
     * The root is laid out below the status bar by default. Screens that draw under a transparent
     * status bar turn this off.
     */
    public void setFitsSystemWindows(boolean fitSystemWindows) {
        rootView.setFitsSystemWindows(fitSystemWindows);
    }

    @Override
    public void failBack(Object data, int requestCode) {

    }

    @Override
    public void errorBack(String error) {
        // Both errorBack and finishBack dismiss the shared loading dialog, so it closes on either
        // outcome.
        DialogUtil.getInstance().disMissDialog();
    }

    @Override
    public void exitLogin() {
        MyApplication.exitLogin();
    }

    @Override
    public void finishBack() {
        DialogUtil.getInstance().disMissDialog();
    }

    public void showLoadingDialog() {
        // The single DialogUtil instance shows the dialog on this activity.
        DialogUtil.getInstance().showDialog(this);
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
        // A null layout is ignored, so subclasses without one can call this freely.
        if (refreshLayout == null) return;
        // Load-more happens only on an explicit pull, never automatically near the end.
        refreshLayout.setEnableAutoLoadMore(false);
        // The lambdas forward to onRefresh and onLoadMore, which subclasses override.
        refreshLayout.setOnRefreshListener(layout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
    }

    @Override
    public void setRefreshComplete(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) return;
        // Both states are ended because the caller may not know which one was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The activity itself, never the application context: adapters cast it to Activity and
     * dialogs need its window.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        // Returns this for interfaces that ask for an Activity rather than a Context.
        return this;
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

    public void showInfo(String info) {
        Tools.ShowInfo(info);
    }

    /**
     * May be null before the first user info reply has been saved.
     */
    public UserInfo getUserInfo() {
        return PreferencesHelper.getInstance().getUserInfo();
    }

    /**
     * Null when nobody is logged in.
     */
    public AccountInfo getAccountInfo() {
        return PreferencesHelper.getInstance().getAccountInfo();
    }

    @Override
    protected void onDestroy() {
        // unbinder stays null if onCreate failed before binding.
        if (unbinder != null) {
            // unbind clears every bound view field and click listener that the binding set.
            unbinder.unbind();
        }
        // Pairs with setBarColor in onCreate.
        ImmersionBarUtil.destroy(this);
        super.onDestroy();
        // Subclasses check isFinished in data callbacks to drop responses that arrive after
        // destroy.
        isFinished = true;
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
