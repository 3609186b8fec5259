/*
 * Hosts the rider's two main tabs, home and orders, as fragments in one container that are
 * switched by show and hide, and starts the screen's network work. initView calls exitLogin and
 * closes the screen when no account is stored; otherwise it starts push and adds both fragments.
 * initData then registers for EventBus, requests user info and a version check, and schedules a
 * repeating token refresh on the handler. Every reply arrives in dataBack keyed by request code
 * and updates stored data, the fragments, push registration, an update dialog or the red packet
 * icon. A logout event or onDestroy cancels the refresh loop.
 */
package com.mivilio.rider.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.mivilio.rider.MyApplication;
import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.AccountInfo;
import com.mivilio.rider.mode.bean.AwardVisible;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.bean.Version;
import com.mivilio.rider.mode.downapk.InstallUtils;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.ImmersionBarUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.dialog.VersionUpDataDialog;
import com.mivilio.rider.view.fragment.HomeFragment;
import com.mivilio.rider.view.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements VersionUpDataDialog.DialogClickListener {

    @BindView(R.id.rbt_order)
    RadioButton rbtOrder;
    @BindView(R.id.rbt_home)
    RadioButton rbtHome;
    @BindView(R.id.img_red_packet)
    ImageView imgRedPacket;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long startTime;
    /**
     * Index into fragments of the visible tab; 0 matches the home fragment that initView shows
     * first.
     */
    private int currentTabIndex = 0;
    private List<Fragment> fragments;
    private OrderFragment orderFragment;
    private HomeFragment homeFragment;
    /**
     * RefreshToken posts itself on this handler and stopRefreshToken removes it from the same
     * field. initData replaces the handler before the first post, so both go through that one
     * instance.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        if (getAccountInfo() == null) {
            exitLogin();
            finish();
            return;
        }
        MyApplication.startPush();
        hideTitleBar();
        ImmersionBarUtil.setBarColor(getActivity(),R.color.theme_color);
        fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        orderFragment = new OrderFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The add order fixes the list indexes: 0 is home and 1 is order. onViewClicked and
        // changeFragment rely on these indexes.
        if (!homeFragment.isAdded()) {
            transaction.add(R.id.fragment_container, homeFragment);
            fragments.add(homeFragment);
        }
        if (!orderFragment.isAdded()) {
            transaction.add(R.id.fragment_container, orderFragment);
            fragments.add(orderFragment);
        }
        // Home starts visible and orders hidden, matching currentTabIndex 0.
        transaction.show(homeFragment).hide(orderFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        handler = new Handler();
        // A launch from a push notification switches to the order tab.
        comeFromJPush(getIntent());
        // The task is created before the first postDelayed below. With expires_in 7200 the first
        // refresh runs after (7200 − 500) × 1000 = 6,700,000 ms; an expires_in under 500 gives a
        // negative delay, so it runs at once.
        refreshToken = new RefreshToken();
        // Registration is paired with unregister in onDestroy and is needed to receive the logout
        // message of type 10000.
        EventBus.getDefault().register(this);
        // Tag 1: the reply saves user info, refreshes both fragments and sets up push.
        HttpClient.getInstance().getUserInfo(this,1);
        //有效期单位秒，提前500秒刷新token
        handler.postDelayed(refreshToken,(getAccountInfo().getExpires_in()-500L)*1000L);

        // Tag 4: the update dialog is shown only when the server's version code is higher than the
        // installed one.
        HttpClient.getInstance().checkVersion(this,4);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An already running instance that receives a notification tap also jumps to the order
        // tab.
        comeFromJPush(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //回到应用时恢复极光推送
        if (getUserInfo() != null)
            JPushInterface.resumePush(this);
        // Red packet visibility is re-requested on every resume, so the icon follows the server
        // each time the user returns.
        HttpClient.getInstance().awardVisible(this,5);
    }

    @OnClick({R.id.rbt_home, R.id.rbt_order, R.id.img_red_packet})
    public void onViewClicked(View view) {
        // Both tab cases first set the status bar: the theme color with light text for home, white
        // with dark text for orders.
        switch (view.getId()) {
            case R.id.rbt_home:
                //底部选择主页
                //设置沉浸式的颜色跟状态栏文字的颜色
                ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(),R.color.theme_color,false);
                changeFragment(0);
                break;
            case R.id.rbt_order:
                ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(),R.color.white,true);
                changeFragment(1);
                break;
            case R.id.img_red_packet:
                startActivity(new Intent(getContext(), RedPacketActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when index is already current; otherwise one transaction shows fragments[index]
     * and hides every other entry. For example, going from 0 to 1 shows the order fragment and
     * hides home.
     */
    private void changeFragment(int index) {
        if (currentTabIndex != index) {
            currentTabIndex = index;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentTabIndex) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
        }
    }

    /**
     * The tag passed with each request comes back as requestCode: 1 user info, 2 push id upload, 3 token
     * refresh, 4 version check, 5 red packet visibility.
     */
    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Replies that arrive after isFinished is set are dropped, so no views or fragments are
        // touched.
        if (isFinished) return;
        switch (requestCode){
            case 1:
                //用户数据
                UserInfo userInfo = MyGsonUtil.getBeanByJson(data, UserInfo.class);
                // The user info is saved before the fragments' initUserInfo calls and the push
                // setup run.
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                homeFragment.initUserInfo();
                orderFragment.initUserInfo();
                // Saves the user info again with the push id attached and uploads that id, whose
                // reply comes back as tag 2.
                initJPushInterface(userInfo);
                break;
            case 2:
                Debug.logI("JPush","更新极光id到服务器成功");
                break;
            case 3:
                //刷新token
                AccountInfo accountInfo = MyGsonUtil.getBeanByJson(data, AccountInfo.class);
                // RefreshToken schedules its next run from getAccountInfo right after it sends the
                // request, so that delay uses the account info stored before this reply.
                PreferencesHelper.getInstance().saveAccountInfo(accountInfo);
                break;
            case 4:
                //版本更新
                Version version = MyGsonUtil.getBeanByJson(data, Version.class);
                // Integer comparison: an equal or lower server code shows no dialog.
                if (version.getVersion_code() > Tools.getCurrentVersionCode()) {
                    VersionUpDataDialog dialog = new VersionUpDataDialog(getContext());
                    dialog.initData(version);
                    dialog.setDialogClickListener(this);
                    dialog.show();
                }
                break;
            case 5:
                //红包是否显示
                AwardVisible awardVisible = MyGsonUtil.getBeanByJson(data, AwardVisible.class);
                // GONE also frees the icon's layout space.
                imgRedPacket.setVisibility(awardVisible.isVisible() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    private void comeFromJPush(Intent intent) {
        // isEmpty covers a missing extra; only the exact value "JPush" triggers the switch.
        // Posting defers it to a later main-loop pass; setChecked keeps the radio button in step
        // with the fragment shown.
        if (!TextUtils.isEmpty(intent.getStringExtra("come_from")) && intent.getStringExtra("come_from").equals("JPush")) {
            //用户点击了推送消息跳转过来的
            new Handler().post(() -> {
                onViewClicked(rbtOrder);
                rbtOrder.setChecked(true);
            });
        }
    }

    /**
     * Lets other code switch back to the home tab the same way a push switches to orders.
     */
    public void rbtHomeClick(){
        new Handler().post(() -> {
            onViewClicked(rbtHome);
            rbtHome.setChecked(true);
        });
    }

    /**
     * 初始化极光推送
     *
     * @param userInfo 用户信息
     */
    private void initJPushInterface(UserInfo userInfo) {
        String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        Debug.logI("极光注册", "配送注册Id:" + registrationId);
        // The alias is the user's id, sent together with the current registration id.
        JPushInterface.setAlias(this, userInfo.getUser_id(), registrationId);
        userInfo.setPush_id(registrationId);
        PreferencesHelper.getInstance().saveUserInfo(userInfo);
        //把极光id上传到我们的服务器上
        HttpClient.getInstance().upDatePushId(registrationId,"",this,2);
    }

    /**
     * 注销
     */
    private void logout() {
        // Sends empty strings in place of the registration id, under request code 2.
        HttpClient.getInstance().upDatePushId("","",this,2);
    }

    /**
     * Called from the update dialog; it hands the version's download uri to InstallUtils.
     */
    @Override
    public void startUpDate(Version version) {
        //弹出的dialog里面，可以直接点击去更新
        InstallUtils.updateApk(getActivity(), version.getUri());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message){
        // Only type 10000 is handled: it clears the push id and stops the refresh loop. Other
        // types are ignored.
        if (message.getType()==10000){
            logout();
            stopRefreshToken();//停止刷新token
        }
    }

    /**
     * Each run sends a refresh request tagged 3 through getCallBack and re-posts itself, so the
     * loop continues until stopRefreshToken removes it.
     */
    class RefreshToken implements Runnable{

        @Override
        public void run() {
            HttpClient.getInstance().refreshToken(getCallBack(),3);
            handler.postDelayed(this,(getAccountInfo().getExpires_in()-500L)*1000L);
        }
    }

    private RefreshToken refreshToken;

    private void stopRefreshToken(){
        handler.removeCallbacks(refreshToken);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long endTime = System.currentTimeMillis();
            // Two presses less than 2000 ms apart exit the app. A second press at t+1500 exits;
            // one at t+2500 shows the hint again and restarts the window.
            if (endTime - startTime >= 2000) {
                showInfo("再按一次退出应用");
                startTime = endTime;
                return true;
            } else {
                MyApplication.exitApp();
            }
            // Back is always consumed, so the activity is never finished by the default back
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("MainActivity","onDestroy");
        // Cancels the pending refresh and unregisters, so neither the handler nor EventBus keeps
        // calling into this closed activity.
        stopRefreshToken();
        EventBus.getDefault().unregister(this);
    }

}
