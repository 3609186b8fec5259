/*
 * Drives the rider's home screen: it loads the dashboard, profile, notices, payout-account link,
 * invite flag and duty-setting permission through HttpClient, then fills the bound views. Each
 * request passes this fragment and a number, and dataBack switches on that number to parse the
 * matching response, so a case's number must stay paired with the call that issues it. Several
 * results start further requests: user info (12) runs initUserInfo and asks for settings (0), a
 * work-state change (5) refetches user info (4), a check-in (7) reloads home data (1), and an
 * avatar upload (2) leads to the head-image update (3). User info and the two refresh switches are
 * kept in PreferencesHelper and the views are redrawn from there. EventBus registration spans
 * initView to onDestroy, and a pull-to-refresh or event 10002 reruns the home requests.
 */
package com.mivilio.rider.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mivilio.rider.R;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.bean.AccountBean;
import com.mivilio.rider.mode.bean.AutoOrderBean;
import com.mivilio.rider.mode.bean.CityBean;
import com.mivilio.rider.mode.bean.HomeData;
import com.mivilio.rider.mode.bean.HomeNotice;
import com.mivilio.rider.mode.bean.InvitationBean;
import com.mivilio.rider.mode.bean.SetBean;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.ImageUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.PictureSelectorUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.activity.AutoOrderActivity;
import com.mivilio.rider.view.activity.BindAccountActivity;
import com.mivilio.rider.view.activity.CertificationActivity;
import com.mivilio.rider.view.activity.ComplaintsActivity;
import com.mivilio.rider.view.activity.DeliveryStatisticsActivity;
import com.mivilio.rider.view.activity.HistoryOrderActivity;
import com.mivilio.rider.view.activity.MyWalletActivity;
import com.mivilio.rider.view.activity.NewCodeActivity;
import com.mivilio.rider.view.activity.QRScanActivity;
import com.mivilio.rider.view.activity.RiderListActivity;
import com.mivilio.rider.view.activity.ShareWebActivity;
import com.mivilio.rider.view.activity.SimpleWebViewActivity;
import com.mivilio.rider.view.activity.WebContentActivity;
import com.mivilio.rider.view.adapter.WeaListAdapter;
import com.mivilio.rider.view.dialog.CommonDialog;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_today_order_count)
    TextView tvTodayOrderCount;
    @BindView(R.id.tv_average_use_time)
    TextView tvAverageUseTime;
    @BindView(R.id.tv_accuracy_rate)
    TextView tvAccuracyRate;
    @BindView(R.id.tv_my_face)
    TextView tvMyFace;
    @BindView(R.id.tv_refresh_status)
    TextView tvRefreshStatus;
    @BindView(R.id.tv_refresh_juhe)
    TextView tvRefreshJuhe;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.cb_refresh_state)
    CheckBox cbRefreshState;
    @BindView(R.id.cb_refresh_juhe)
    CheckBox cbRefreshJuhe;
    @BindView(R.id.cb_work_state)
    CheckBox cbWorkState;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_rider_type)
    TextView tvRiderType;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_bind_zfb)
    TextView tvBindZfb;
    @BindView(R.id.tv_bind_lz)
    TextView tvBindLz;
    /**
     * Last parsed home response; onViewClicked reads its check-in flag to block a second check-in,
     * so it stays null until request 1 answers.
     */
    private HomeData homeData;
    @BindView(R.id.tv_auto_order_status)
    TextView tvAutoOrderStatus;
    @BindView(R.id.rl_auto_order)
    RelativeLayout rlAutoOrder;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.tv_code_order)
    TextView tvCodeOrder;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_history_order)
    TextView tvHistoryOrder;
    @BindView(R.id.tv_rider_list)
    TextView tvRiderList;
    @BindView(R.id.tv_send_statistics)
    TextView tvSendStatistics;
    /**
     * Snapshot of the stored user taken by initUserInfo; most other code reads
     * BaseFragment.getUserInfo() directly instead of this field.
     */
    UserInfo userInfo;
    LocationClient locationClient;

    @BindView(R.id.tv_zb_set)
    TextView tvZbSet;
    /**
     * Replaced by each notice response; the marquee's click handlers read entries from this field
     * by index.
     */
    private List<HomeNotice> noticeList;
    /**
     * Holds the uploaded avatar URL between response 2 and response 3, because the update call's
     * result carries nothing that case 3 reads.
     */
    private String headImage;
    /**
     * Set only when the account response asks for the link to be shown; until then tapping the
     * link does nothing, and it is never set back to false.
     */
    private boolean showLz;
    /**
     * Link from the account response, opened by the payout-account entry once permissions are
     * granted.
     */
    private String url;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Registration must come before any event can be delivered; onDestroy undoes it, so the
        // fragment stops receiving posts after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Starts empty so the field is never null before the notice response arrives.
        noticeList = new ArrayList<>();
        // Order settings (13) and duty-setting permission (9) are asked for only here, once, while
        // getHomeData also runs on every refresh.
        getHomeData();
        //获取订单设置
        HttpClient.getInstance().getOrderSet(BaseFragment.getUserInfo().getArea_id(), this, 13);
        //判断是否有值班设置权限
        HttpClient.getInstance().haveZhiBanSet(this, 9);
        // Logs the stored token type under the "token" tag for debugging.
        Debug.logD("token", PreferencesHelper.getInstance().getAccountInfo().getToken_type());
    }

    @Override
    public void initListener() {
        super.initListener();
        // The screen is a single page, so only pull-to-refresh is enabled; finishBack ends the
        // refresh animation.
        refresh.setEnableLoadMore(false);
        setOnRefreshListener(refresh);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull reissues the five home requests, and user info (12) then chains into the settings
        // request (0).
        getHomeData();
    }

    /**
     * Fires five independent requests with no ordering between them, so any response may arrive
     * first and each case in dataBack must cope without the others.
     */
    private void getHomeData() {
        //获取首页数据
        HttpClient.getInstance().getHomeData(this, 1);
        //获取邀请数据
        HttpClient.getInstance().getInviteShareInfo(this, 8);
        //公告
        HttpClient.getInstance().getRiderNotice(this, 6);
        //配送费账号
        HttpClient.getInstance().getAccount(this, 11);

        HttpClient.getInstance().getUserInfo(this, 12);

    }


    /**
     * Any id in this list with no matching case, such as rl_no_action, takes the click and does
     * nothing.
     */
    @OnClick({R.id.cb_work_state, R.id.rl_sign, R.id.rl_my_face, R.id.tv_bind_zfb, R.id.tv_exit, R.id.rl_my_wallet,
            R.id.tv_code_order, R.id.img_head, R.id.tv_history_order, R.id.rl_scan_code, R.id.cb_refresh_state,
            R.id.cb_refresh_juhe, R.id.rl_auto_order, R.id.rl_invite, R.id.tv_send_statistics, R.id.tv_complaints,
            R.id.tv_bind_lz, R.id.tv_rider_list, R.id.tv_zb_set, R.id.rl_no_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zb_set:

                // Without a stored user there is no id to build the URL from, so the tap is
                // ignored.
                if (getUserInfo() == null) {
                    return;
                }
                // The URL is built from the base image host plus the current user's id as a query
                // parameter.
                String zbSetUrl = BaseApi.getBaseImageUrl() + "mobile/ClockIn/index?user_id=" + BaseFragment.getUserInfo().getUser_id();
                WebContentActivity.open(getMContext(), "值班设置", zbSetUrl);
                break;
            //名单
            case R.id.tv_rider_list:
                // The ranking page is chosen by the user's area id, with type fixed at 0.
                String rankingUrl = BaseApi.getBaseImageUrl() + "mobile/index/ranking/area_id/" + BaseFragment.getUserInfo().getArea_id() + "/type/0.html";
                RiderListActivity.getInstance(getMContext(), rankingUrl);
                break;
            //配送费
            case R.id.tv_bind_lz:
                // showLz is true only after the account response enabled the link; the permission
                // request then opens the web page titled with the link's own label.
                if (showLz) {
                    new RxPermissions(this).request
                            (Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE
                            ).subscribe(aBoolean -> {
                        if (aBoolean) {
                            SimpleWebViewActivity.open(getActivity(), tvBindLz.getText().toString().trim(), url);
                        } else
                            showInfo("请允许权限");
                    });
                }
                break;
            case R.id.rl_invite:
                startNewActivity(ShareWebActivity.class);
                break;
            case R.id.rl_auto_order:
                // Result code 101 comes back through onActivityResult, which reloads the
                // auto-order status (request 10).
                startActivityForResult(new Intent(getActivity(), AutoOrderActivity.class), 101);
                break;
            // The checkbox has already flipped when the click arrives, so isChecked gives the new
            // value to store as "1" or "0".
            case R.id.cb_refresh_state:
                if (cbRefreshState.isChecked()) {
                    PreferencesHelper.getInstance().saveAutoRefreshState("1");
                } else {
                    PreferencesHelper.getInstance().saveAutoRefreshState("0");
                }
                // Redraws both switches from preferences so the labels match what was just saved.
                showRefreshSwitch();
                // Posts type 10004 so other subscribers can react to the new auto-refresh setting;
                // 10005 below does the same for the second switch.
                new EventBusUtil<>().post(10004, true);
                break;

            case R.id.cb_refresh_juhe:
                if (cbRefreshJuhe.isChecked()) {
                    PreferencesHelper.getInstance().saveJuheState("1");
                } else {
                    PreferencesHelper.getInstance().saveJuheState("0");
                }
                showRefreshSwitch();
                new EventBusUtil<>().post(10005, true);
                break;
            case R.id.img_head:
                // Storage permissions are needed before the gallery opens; the chosen picture
                // returns through onActivityResult with PictureConfig.CHOOSE_REQUEST.
                new RxPermissions(this).request
                        (Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean)
                        PictureSelectorUtil.getInstance(this).openGallery(1, true);
                    else
                        Tools.ShowInfo("请允许存储权限");
                });
                break;
            case R.id.rl_my_wallet:
                startNewActivity(MyWalletActivity.class);
                break;
            case R.id.tv_code_order:
                // Scanning needs the camera, so without permission only a message is shown.
                new RxPermissions(this).request
                        (Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        startNewActivity(NewCodeActivity.class);
                    } else {
                        showInfo("请允许相机权限");
                    }
                });
                break;
            case R.id.rl_scan_code:
                new RxPermissions(this).request
                        (Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivity(new Intent(getContext(), QRScanActivity.class));
                    } else {
                        showInfo("请允许相机权限");
                    }
                });
                break;

            case R.id.tv_bind_zfb:
                // A successful bind returns RESULT_OK with request 1, which refetches user info so
                // the new account shows.
                startActivityForResult(new Intent(getActivity(), BindAccountActivity.class), 1);
                break;
            case R.id.tv_exit:
                // The fragment is the dialog's listener, so confirming reaches dialogSure and logs
                // out.
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.setTitle("是否退出程序");
                dialog.setDialogClickListener(this);
                dialog.show();
                break;
            case R.id.rl_sign:
                // A rider who has already checked in today is stopped here, without a request.
                // Before the home data has arrived the server decides.
                if (homeData != null && homeData.isIs_check_in_time()) {
                    showInfo("您已经打过卡了");
                    return;
                }
                // The loading dialog covers the check-in request; its success (7) reloads home
                // data so the label changes to the checked-in state.
                showLoadingDialog();
                //打卡
                HttpClient.getInstance().riderSign(this, 7);
                break;
            case R.id.cb_work_state:
                // As with the other switches, isChecked already holds the new state: checked sends
                // 1 (start work), unchecked sends 0.
                if (cbWorkState.isChecked()) {
                    HttpClient.getInstance().startWork(1, this, 5);
                } else {
                    HttpClient.getInstance().startWork(0, this, 5);
                }
                break;
            case R.id.rl_my_face:
                // initUserInfo leaves this text empty only when the user has no userauth, so
                // certification opens only for uncertified riders.
                if (TextUtils.isEmpty(tvMyFace.getText().toString())) {
                    startActivityForResult(new Intent(getActivity(), CertificationActivity.class), 2);
                }
                break;
            case R.id.tv_send_statistics:
                startNewActivity(DeliveryStatisticsActivity.class);
                break;
            case R.id.tv_history_order:
                startNewActivity(HistoryOrderActivity.class);
                break;
            case R.id.tv_complaints:
                startNewActivity(ComplaintsActivity.class);
                break;
        }
    }

    @Override
    public void dialogSure() {
        // Runs when the exit dialog is confirmed.
        super.dialogSure();
        exitLogin();
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Responses that arrive after the fragment has finished are dropped before any view is
        // touched.
        if (isFinished) return;
        switch (requestCode) {
            case 0:
                //获取基础设置
                SetBean setBean = MyGsonUtil.getBeanByJson(data, SetBean.class);
                // The auto-order row shows only when all three hold: area dispatch status 1,
                // is_auto_dispatch 1 in the settings, and rider type 0; e.g. a B-side rider (type
                // 1) never sees it.
                if (getUserInfo().getArea().getRider_dispatch_status() == 1) {
                    if (setBean != null && setBean.getIs_auto_dispatch() == 1 && getUserInfo().getRider_type() == 0) {
                        rlAutoOrder.setVisibility(View.VISIBLE);
                    } else {
                        rlAutoOrder.setVisibility(View.GONE);
                    }
                } else {
                    rlAutoOrder.setVisibility(View.GONE);
                }

                break;
            case 1:
                //首页数据
                homeData = MyGsonUtil.getBeanByJson(data, HomeData.class);
                // A response that fails to parse leaves the views as they were, but homeData is
                // now null, so the check-in guard falls back to asking the server.
                if (homeData == null) return;
                tvTodayOrderCount.setText(String.valueOf(homeData.getOrder_month().getTotal_number()));
                tvAverageUseTime.setText(String.valueOf(homeData.getAverage_minute()));
                tvAccuracyRate.setText(homeData.getRate() + "%");
                // is_show 0 hides the whole check-in row; otherwise the label and time depend on
                // whether today's check-in is done.
                if (homeData.getIs_show() == 0) {
                    rlSign.setVisibility(View.GONE);
                } else {
                    rlSign.setVisibility(View.VISIBLE);
                    if (homeData.isIs_check_in_time()) {
                        tvSign.setText("已打卡");
                        tvSignTime.setText(homeData.getTime_bucket());
                    } else {
                        tvSign.setText("值班打卡");
                        tvSignTime.setText(homeData.getCheck_in_time());
                    }
                }

                break;
            case 2:
                //上传头像
                List<String> list = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<String>>() {
                });
                // An empty upload result stops the chain here, so no avatar update is sent.
                if (list == null || list.isEmpty()) return;
                headImage = list.get(0);
                // Response 3 is what saves the URL locally, so the stored user changes only after
                // the server accepts the new image.
                HttpClient.getInstance().upDateHeadimg(headImage, this, 3);
                break;
            case 3:
                // This local variable hides the userInfo field; the stored user gets the new head
                // image and initUserInfo redraws from it.
                UserInfo userInfo = BaseFragment.getUserInfo();
                userInfo.setHeadimgurl(headImage);
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                initUserInfo();
                break;
            case 4:
                //获取用户信息
                PreferencesHelper.getInstance().saveUserInfo(MyGsonUtil.getBeanByJson(data, UserInfo.class));
                initUserInfo();
                // Type 10001 tells other subscribers that user info has changed.
                new EventBusUtil<>().post(10001, true);
                showLoadingDialog();
                HttpClient.getInstance().getInviteShareInfo(this, 8);
                break;
            case 5:
                // The checkbox already shows the requested state, so it tells which message to
                // show and whether push is resumed or stopped.
                if (cbWorkState.isChecked()) {
                    showInfo("开启成功");
                    JPushInterface.resumePush(getMActivity());
                } else {
                    showInfo("关闭成功");
                    JPushInterface.stopPush(getMActivity());
                }
                // Uses code 4 rather than 12, so this refresh posts event 10001 and refetches the
                // invite flag instead of asking for settings.
                HttpClient.getInstance().getUserInfo(this, 4);
                break;
            case 6:
                //公告
                noticeList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<HomeNotice>>() {
                });
                // A null or empty list hides the notice bar and leaves the marquee unchanged.
                if (noticeList == null || noticeList.size() == 0) {
                    rlNews.setVisibility(View.GONE);
                    return;
                }
                rlNews.setVisibility(View.VISIBLE);
                List<View> viewList = new ArrayList<>();
                for (int i = 0; i < noticeList.size(); i++) {
                    // One item view per notice; the title is the text shown in the marquee.
                    View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.news_item_layout, null);
                    TextView tvContent = view1.findViewById(R.id.tv_news_content);
                    tvContent.setText(noticeList.get(i).getTitle());
                    viewList.add(view1);
                    // A copy of the loop index is needed because the click lambda can only capture
                    // an effectively final value.
                    int index = i;
                    tvContent.setOnClickListener(v -> WebContentActivity.open(getContext(), "配送公告", noticeList.get(index).getJump_url()));
                }
                marqueeView.setViews(viewList);
                // The new views are set and flipping goes through them.
                marqueeView.startFlipping();
                break;
            case 7:
                showInfo("打卡成功");
                HttpClient.getInstance().getHomeData(this, 1);
                break;
            case 8:
                //是否显示邀请优惠
                InvitationBean invitationBean = MyGsonUtil.getBeanByJson(data, InvitationBean.class);
                // getStatus true shows the invite entry; any other value hides it.
                rlInvite.setVisibility(invitationBean.getStatus() ? View.VISIBLE : View.GONE);
                break;

            case 9:
                //是否显示值班设置权限
                boolean showZBSet = Boolean.parseBoolean((String) data);
                tvZbSet.setVisibility(showZBSet ? View.VISIBLE : View.GONE);
                break;
            case 10:
                AutoOrderBean autoOrderBean = MyGsonUtil.getBeanByJson(data, AutoOrderBean.class);
                // Dispatch value 1 shows the enabled label in the theme color; every other value
                // shows the disabled label in light black.
                if (autoOrderBean.getAuto_dispatch() == 1) {
                    tvAutoOrderStatus.setText("已开启");
                    tvAutoOrderStatus.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
                } else {
                    tvAutoOrderStatus.setText("未开启");
                    tvAutoOrderStatus.setTextColor(getActivity().getResources().getColor(R.color.text_color_light_black));
                }
                break;
            case 11:
                AccountBean accountBean = MyGsonUtil.getBeanByJson(data, AccountBean.class);
                // When hidden, showLz and url keep whatever an earlier response set.
                if (accountBean.isIs_show()) {
                    showLz = true;
                    tvBindLz.setVisibility(View.VISIBLE);
                    tvBindLz.setText(accountBean.getName());
                    url = accountBean.getLink();
                } else {
                    tvBindLz.setVisibility(View.GONE);
                }
                break;
            case 12:
                PreferencesHelper.getInstance().saveUserInfo(MyGsonUtil.getBeanByJson(data, UserInfo.class));
                initUserInfo();
                // Settings are requested only after the user is saved, because case 0 reads the
                // stored user's area and rider type.
                HttpClient.getInstance().getSet(this, 0);
                // Ranking status 1 in the user's area shows the rider list entry.
                tvRiderList.setVisibility(BaseFragment.getUserInfo().getArea().getRider_ranking_status() == 1 ? View.VISIBLE : View.GONE);
                break;
            case 13:
                // Only a value equal to the string "1.0" stores 1; anything else, including "1",
                // stores 0.
                if (data.equals("1.0")) {
                    PreferencesHelper.getInstance().saveSet(1);
                } else {
                    PreferencesHelper.getInstance().saveSet(0);
                }
                break;
            case 14:
                CityBean cityBean = MyGsonUtil.getBeanByJson(data, CityBean.class);
                // Same rendering as in the location callback: a missing body or list hides the
                // grid.
                if (cityBean == null || cityBean.getData() == null) {
                    rvMain.setVisibility(View.GONE);
                    return;
                }

                rvMain.setVisibility(View.VISIBLE);
                rvMain.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                WeaListAdapter weaListAdapter = new WeaListAdapter(getContext(),
                        cityBean.getData().size() > 3 ? cityBean.getData().subList(0, 3) : cityBean.getData());
                rvMain.setAdapter(weaListAdapter);
                break;

        }

    }

    public void initUserInfo() {
        // Every field shown below comes from the stored user, so callers must save it to
        // preferences before calling.
        userInfo = BaseFragment.getUserInfo();
        showRefreshSwitch();
        // A null userauth means not certified, and the empty text also lets the certification
        // entry open on click.
        if (userInfo.getUserauth() == null) {
            tvMyFace.setText("");
        } else {
            tvMyFace.setText("已认证");
        }
        tvMyBalance.setText("¥" + userInfo.getRider_money());

        // Work status 1 means taking orders; any other value shows the resting state.
        cbWorkState.setChecked(userInfo.getWork_status() == 1);
        tvWorkStatus.setSelected(userInfo.getWork_status() == 1);
        tvRiderType.setText(userInfo.getRider_type() == 0 ? "A端" : "B端");
        if (userInfo.getRider_type() == 0) {
            // Only rider type 0 has auto-order status to fetch; its result lands in case 10.
            HttpClient.getInstance().getAutoOrderInfo(HomeFragment.this, 10);
        }
        // The scan-to-store-meals entry shows only when the user's area has that feature set to 1.
        tvCodeOrder.setVisibility(userInfo.getArea().getScan_code_storing_meals() == 1 ? View.VISIBLE : View.GONE);

        tvWorkStatus.setText(userInfo.getWork_status() == 1 ? "接单中" : "休息中");
        // Push is resumed here when working, but stopped only in case 5 after the rider turns work
        // off.
        if (userInfo.getWork_status() == 1) {
            JPushInterface.resumePush(getMActivity());
        }
        // The default drawable stands in until the image loads or if it is missing.
        ImageUtil.getInstance().loadCircle(userInfo.getHeadimgurl(), imgHead, R.drawable.touxiang);
        // Real name is preferred; an empty or null one falls back to the nickname.
        tvRiderName.setText(!TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getRealname() :
                userInfo.getNickname());
    }

    private void showRefreshSwitch() {
        // Both checkboxes and their labels are read from preferences, so this is the only place
        // that brings the UI in step with saved state.
        cbRefreshState.setChecked(PreferencesHelper.getInstance().isAutoRefresh());
        cbRefreshJuhe.setChecked(PreferencesHelper.getInstance().isJuhe());
        tvRefreshStatus.setSelected(PreferencesHelper.getInstance().isAutoRefresh());
        tvRefreshStatus.setText(PreferencesHelper.getInstance().isAutoRefresh() ? "已开启" : "已关闭");
        tvRefreshJuhe.setSelected(PreferencesHelper.getInstance().isJuhe());
        tvRefreshJuhe.setText(PreferencesHelper.getInstance().isJuhe() ? "已开启" : "已关闭");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the pull-to-refresh animation once the base signals that a request has finished.
        setRefreshComplete(refresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        // Only type 10002 is handled here; other event types reaching this subscriber are ignored.
        if (message.getType() == 10002) {
            getHomeData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed activities are ignored, so no reload runs unless the screen returned
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                // Binding an account (1) and certification (2) both change the user, so both
                // refetch it with code 12.
                case 2:
                    HttpClient.getInstance().getUserInfo(this, 12);
                    break;
                case 101:
                    HttpClient.getInstance().getAutoOrderInfo(HomeFragment.this, 10);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<String> list = ImageUtil.getImageListByIntent(data);
                    showLoadingDialog();
                    // Images go through the base callback with code 2, whose result case then
                    // sends the head-image update.
                    HttpClient.getInstance().upLoadImages(list, getCallBack(), 2);
                    break;
            }
        }
    }

    /**
     * Written by the location listener and then read on the UI thread to show the place name.
     */
    private String city = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up a single location fix, then uses the city from it to fill the address label and
     * request list data for the grid.
     */
    private void registerLocation() {
        try {
            locationClient = new LocationClient(getContext());
            LocationClientOption option = new LocationClientOption();
            // Device_Sensors mode uses the device's own positioning, and setOpenGps allows the GPS
            // to be used.
            option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
            // bd09ll is the coordinate system asked of the location SDK; address and location
            // description are needed because the city comes from the reverse-geocoded address.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);//设置为true，可能会获取到行政区信息
            option.setIsNeedLocationDescribe(true);
            option.setOpenGps(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // The suffixes are removed everywhere in the name before it is used as the
                    // city query parameter.
                    city = location.getCity().replace("市", "").replace("自治区", "")
                            .replace("自治州", "");
                    Request request = new Request.Builder()
                            .url("http://v0.yiketianqi.com/api?unescape=1&version=v91&appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET&city=" + city)
                            .build();
                    // A new client is created for each fix, and the call runs asynchronously so
                    // the listener returns at once.
                    OkHttpClient client = new OkHttpClient();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The response arrives off the main thread after the screen may have
                            // closed, so views are touched only while the activity is still
                            // active.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (response.body() == null) return;
                                // The body is read on the network thread; only the view updates
                                // are posted to the UI thread.
                                String data = response.body().string();
                                CityBean cityBean = MyGsonUtil.getBeanByJson(data, CityBean.class);

                                PictureThreadUtils.runOnUiThread(() -> {
                                    if (cityBean == null || cityBean.getData() == null) {
                                        rvMain.setVisibility(View.GONE);
                                        return;
                                    }

                                    rvMain.setVisibility(View.VISIBLE);
                                    rvMain.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                                    WeaListAdapter weaListAdapter = new WeaListAdapter(getContext(),
                                            cityBean.getData().size() > 3 ? cityBean.getData().subList(0, 3) : cityBean.getData());
                                    rvMain.setAdapter(weaListAdapter);
                                });
                            }
                        }
                    });

                    PictureThreadUtils.runOnUiThread(() -> {
                        if (tvAddress != null)
                            tvAddress.setText(city);
                    });
                    // Stopping after the first fix means each start gives one location and one
                    // list request.
                    locationClient.stop();
                }
            });
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
