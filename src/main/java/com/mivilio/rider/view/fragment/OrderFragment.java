/*
 * Shows the rider's orders under four tabs (grab, awaiting pickup, awaiting delivery, finished)
 * and runs the actions on each order. The tab index lives in type; refreshOrder resets to page
 * one, and getOrderDataList picks one of three HttpClient list requests from type and the isJuhe
 * preference. The three-argument dataBack receives each list answer by request code (1 plain
 * orders, 2 aggregated groups, 3 grab-tab orders), fills one of three lists and clears the other
 * two, so the shared adapter shows one kind at a time. Group, pickup-kind, timing and dormitory
 * filters feed only the grab-tab request. Adapter callbacks open CommonDialog or locker dialogs
 * whose answers send pickup, delivery, relay or cancel requests, and the two-argument dataBack
 * handles those results plus the group, dorm and locker lists. EventBus messages and an optional
 * 60-second timer drive reloads and the work-status panels.
 */
package com.mivilio.rider.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.GridBean;
import com.mivilio.rider.mode.bean.GroupBean;
import com.mivilio.rider.mode.bean.ListBody;
import com.mivilio.rider.mode.bean.NewJuheBean;
import com.mivilio.rider.mode.bean.NewOrderBean;
import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.mode.utils.BoardUtil;
import com.mivilio.rider.mode.utils.BuffetBean;
import com.mivilio.rider.mode.utils.DensityUtil;
import com.mivilio.rider.mode.utils.DormBean;
import com.mivilio.rider.mode.utils.DormPageBean;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.MyTextUtil;
import com.mivilio.rider.mode.utils.PickerViewUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.activity.MainActivity;
import com.mivilio.rider.view.activity.OrderDetailsNewActivity;
import com.mivilio.rider.view.activity.QRScanActivity;
import com.mivilio.rider.view.adapter.NewOrderAdapter;
import com.mivilio.rider.view.customview.RecyclerViewBugLayoutManager;
import com.mivilio.rider.view.dialog.CallPhoneDialog;
import com.mivilio.rider.view.dialog.CommonDialog;
import com.mivilio.rider.view.dialog.GridDialog;
import com.mivilio.rider.view.dialog.QRCodeDialog;
import com.mivilio.rider.view.dialog.SelectBuffetDialog;
import com.mivilio.rider.view.dialog.SelectDormDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import ezy.ui.layout.LoadingLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单模块
 *
 */
public class OrderFragment extends BaseFragment implements NewOrderAdapter.AdapterListener, CallPhoneDialog.DialogClickListener {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, after which
     * the bound view fields are null.
     */
    Unbinder unbinder;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_sx)
    LinearLayout llSx;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_group_type)
    TextView tvGroupType;
    @BindView(R.id.tv_group_qc)
    TextView tvGroupQc;
    @BindView(R.id.ll_new_order_come)
    LinearLayout llNewOrderCome;
    @BindView(R.id.tv_new_order_come)
    TextView tvNewOrderCount;
    @BindView(R.id.ll_noWork)
    LinearLayout llNoWork;
    @BindView(R.id.rbt_all_ss)
    RadioButton rbtAllSs;
    @BindView(R.id.rbt_boy_ss)
    RadioButton rbtBoySs;
    @BindView(R.id.rbt_girl_ss)
    RadioButton rbtGirlSs;
    @BindView(R.id.img_dorm_type)
    ImageView imgDormType;
    @BindView(R.id.tv_dorm_type)
    TextView tvDormType;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;

    /**
     * Kept so dataBack can reach each tab's tv_tab_num badge and the new-order banner can select
     * the first tab.
     */
    private TabLayout.Tab tabOne;
    private TabLayout.Tab tabTwo;
    private TabLayout.Tab tabThree;
    private TabLayout.Tab tabFour;

    /**
     * dataBack fills these three lists in place and then notifies the adapter that received them
     * in initData, so they are only ever assigned there.
     */
    private NewOrderAdapter orderAdapter;
    private List<NewOrderBean> newOrderLists;
    private List<OrderBean> orderList;
    private List<NewJuheBean> juheList;


    /**
     * Tab index, matching the labels in getTabView: 0 grab, 1 awaiting pickup, 2 awaiting
     * delivery, 3 finished. A list answer whose msg1 differs from it is dropped in dataBack.
     */
    private int type = 0;//默认为抢单
    /**
     * 1-based page sent with every list request; refreshOrder and onRefresh reset it to 1 and
     * onLoadMore increments it.
     */
    private int page = 1;

    /**
     * Filled by request code 5 with a blank GroupBean inserted at index 0, so picker position 0 is
     * the "no group" entry and positions match list indexes.
     */
    private List<GroupBean> groupBeanList;
    /**
     * Group filter sent with the grab and plain list requests; set to 0 whenever the user switches
     * to tabs 1 to 3.
     */
    private int group_id;
    /**
     * Keyword sent with every list request; emptied on each tab change that reloads.
     */
    private String searchKeyWord;

    /**
     * The 60-second polling subscription from startSearchOrder, disposed by stopSearchOrder.
     */
    private Disposable timerDisposable;

    private CommonDialog commonDialog;
    /**
     * Either "take_time" or "confirm_time"; sent with take-delivery requests and read again when
     * code 3 answers, where "confirm_time" triggers event 10002.
     */
    private String buttonType;
    private String attrType;

    /**
     * Last dorm answer (codes 7 or 8), grouped by id 0, 1 and 2 into dormList0 to dormList2.
     */
    private List<DormPageBean> dormBeans;
    /**
     * Which dorm group (0, 1 or 2) the dialog last chose; sent as a string with grab-tab requests.
     */
    private int dorm_index = 0;
    /**
     * Picker position of the chosen group in groupBeanList, reused as the initial picker
     * selection.
     */
    private int group_index = 0;
    private int qc_index = 0;
    /**
     * Gets the same value as qc_index from the picker but is reset to 0 on tabs 1 to 3, while
     * qc_index keeps the picker position.
     */
    private int qc_Type = 0;//抢单类型

    //宿舍列表
    private List<DormBean> dormList0 = new ArrayList<>();
    /**
     * Building lists for dorm groups 1 and 2, replaced whenever a dorm answer carries that id; a
     * group missing from an answer keeps its previous list.
     */
    private List<DormBean> dormList1 = new ArrayList<>();
    private List<DormBean> dormList2 = new ArrayList<>();
    //选中的宿舍ID
    private List<Integer> selectedDormIds0 = new ArrayList<>();
    /**
     * Selected delivery ids per dorm group, passed to SelectDormDialog and read back in its
     * callback to build the label; the chosen group's list becomes delivery_pid.
     */
    private List<Integer> selectedDormIds1 = new ArrayList<>();
    private List<Integer> selectedDormIds2 = new ArrayList<>();
    /**
     * Second picker column shifted down by one, so -1 means "全部". The picker receives order_type +
     * 1, which turns -1 into position 0; picking "实时单" (position 1) stores 0.
     */
    private int order_type = -1;

    /**
     * The order being delivered, stored by confirmDelivery and used by the locker steps in
     * dataBack codes 9 and 10.
     */
    OrderBean orderBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    /**
     * Adds the four custom tabs, registers for EventBus messages (unregistered in onDestroy), and
     * sets up dragging of the quick pickup/delivery button within the computed screen bounds.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        tabOne = tabLayout.newTab().setCustomView(getTabView(0));
        tabTwo = tabLayout.newTab().setCustomView(getTabView(1));
        tabThree = tabLayout.newTab().setCustomView(getTabView(2));
        tabFour = tabLayout.newTab().setCustomView(getTabView(3));
        tabLayout.addTab(tabOne);
        tabLayout.addTab(tabTwo);
        tabLayout.addTab(tabThree);
        tabLayout.addTab(tabFour);

        EventBus.getDefault().register(this);

        loading.setEmpty(R.layout.no_order_layout);

        //获取机器屏幕宽度高度
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        int navigationBarHeight =getResources().getDimensionPixelSize(getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        int top = getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Drag area height is the display height minus status bar, content top offset, navigation
        // bar and 70dp. With 2340 px, an 80 px status bar, top 0, a 130 px navigation bar and
        // density 3 (70dp = 210 px), screenHeight is 1920.
        screenHeight = getResources().getDisplayMetrics().heightPixels - statusBarHeight - top - navigationBarHeight - DensityUtil.dpToPx(getContext(), 70);
        //快速抢单按钮拖动
        tvOrderAll.setOnTouchListener(new View.OnTouchListener()
        {
            int lastX = 0, lastY = 0;
            int moveX = 0, moveY = 0;
            int btnHeight = 0;
            int btnWidth = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // Resets the accumulated travel so each new touch starts as a potential
                        // tap.
                        moveX = moveY = 0;
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        btnHeight = tvOrderAll.getHeight();
                        btnWidth = tvOrderAll.getWidth();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen coordinates are used so the offset doesn't shift as the view
                        // itself moves under the finger.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        moveX += Math.abs(dx);
                        moveY += Math.abs(dy);

                        // Proposed new bounds are the current ones shifted by the offset; the
                        // checks below clamp them to the screen area.
                        int left = view.getLeft() + dx;
                        int top = view.getTop() + dy;
                        int right = view.getRight() + dx;
                        int bottom = view.getBottom() + dy;

                        //处理不可越界，注意这里如果不考虑状态栏高度就是0
                        if (left < 0)
                        {
                            left = 0;
                            right = left + view.getWidth();
                        }
                        if (right > screenWidth)
                        {
                            right = screenWidth;
                            left = right - view.getWidth();
                        }
                        if (top < 0)
                        {
                            top = 0;
                            bottom = top + view.getHeight();
                        }
                        if (bottom > screenHeight)
                        {
                            bottom = screenHeight;
                            top = bottom - view.getHeight();
                        }

                        // 将处理过的left，top等传入，组装一个layoutParams
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(right - left, bottom - top);
                        View parent = (View) view.getParent();
                        layoutParams.setMargins(left, top, parent.getWidth() - right, parent.getHeight() - bottom);
                        view.setLayoutParams(layoutParams);

                        // The reference point is reset on every move, so dx and dy are per-event
                        // deltas, not totals since ACTION_DOWN; moveX and moveY add them up.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        break;
                    case MotionEvent.ACTION_UP:
                        // isClick is true only when no move since ACTION_DOWN had an offset, which
                        // means a tap. The tvOrderAll click handler acts only then. ACTION_UP
                        // reaches this listener before the view's own click handling, so the flag
                        // is already set when onViewClicked runs.
                        isClick = !(Math.abs(moveX) != 0 || Math.abs(moveY) != 0);
                        break; default:break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and can fire its click after ACTION_UP.
                return false;
            }
        });
    }

    /**
     * Inflates one tab from tab_view_layout and sets its label by position; the count badge
     * tv_tab_num is shown or hidden later in dataBack.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_view_layout, null);
        TextView tvTabText = view.findViewById(R.id.tv_tab_text);
        TextView tvTabNum = view.findViewById(R.id.tv_tab_num);
        if (position == 0) {
            tvTabText.setText("抢单");
        } else if (position == 1) {
            tvTabText.setText("待取货");
        } else if (position == 2) {
            tvTabText.setText("待送达");
        } else if (position == 3) {
            tvTabText.setText("已完成");
        }
        return view;
    }

    /**
     * Asks for the group list (code 5), creates the three order lists and the shared adapter, then
     * loads the first page for the grab tab.
     */
    @Override
    public void initData() {
        HttpClient.getInstance().requestGroupList(this, 5);

        orderList = new ArrayList<>();
        newOrderLists = new ArrayList<>();
        juheList = new ArrayList<>();
        lvData.setLayoutManager(manager);
        orderAdapter = new NewOrderAdapter(getContext(), juheList, newOrderLists,this);
        orderAdapter.setOrder(orderList);
        orderAdapter.setType(type);
        lvData.setAdapter(orderAdapter);
        refreshOrder();          // 刷新订单
    }

    /**
     * Updates the work-status panels and, when the auto-refresh preference is on, starts the
     * 60-second polling.
     */
    public void initUserInfo() {
        judgeWorkStatus();
        if (PreferencesHelper.getInstance().isAutoRefresh()) {
            startSearchOrder();
        }
    }

    /**
     * Wires pull-to-refresh, tab selection and the search text watcher through the base class,
     * plus the keyboard search action.
     */
    @Override
    public void initListener() {
        super.initListener();
        setOnRefreshListener(refresh);
        tabLayout.addOnTabSelectedListener(this);
        editSearch.addTextChangedListener(this);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // An empty keyword shows a hint, clears searchKeyWord and consumes the action; a
            // non-empty one reloads page one and closes the keyboard.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(keyWord)) {
                    showInfo("请输入关键字");
                    searchKeyWord = "";
                    return true;
                }
                searchKeyWord = keyWord;
                refreshOrder();
                BoardUtil.closeBoard(editSearch);
            }
            return false;
        });
    }

    @OnClick({R.id.img_search, R.id.img_scan, R.id.tv_start_work, R.id.ll_select_group, R.id.ll_select_qc, R.id.ll_select_dorm, R.id.ll_new_order_come, R.id.tv_order_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Does nothing until code 5 has filled groupBeanList; the choice comes back through
            // optionsBack with configType 2.
            case R.id.ll_select_group:
                if (groupBeanList != null) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < groupBeanList.size(); i++) {
                        list.add(groupBeanList.get(i).getName());
                    }
                    PickerViewUtil.showOptionsList("选择分组", list, getMActivity(), this, group_index, 2);
                }
                break;
            // Two-column picker: pickup kind on the left, order timing on the right; the answer
            // arrives in the four-argument optionsBack.
            case R.id.ll_select_qc:
                List<String> qcList = new ArrayList<>();
                qcList.add("全部");
                qcList.add("送到楼下");
                qcList.add("送餐上楼");
                List<String> qcList2 = new ArrayList<>();
                qcList2.add("全部");
                qcList2.add("实时单");
                qcList2.add("预订单");
                PickerViewUtil.showOptionsOrderFinishTime("", qcList,qcList2, getActivity(), this, qc_index,order_type + 1);
                break;
            case R.id.img_search:
                // Unlike the keyboard action, an empty keyword here leaves the previous
                // searchKeyWord as it was.
                String keyWord = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(keyWord)) {
                    showInfo("请输入关键词");
                    return;
                }
                searchKeyWord = keyWord;
                refreshOrder();
                break;
            case R.id.img_scan:
                // The scan screen opens only after the camera permission is granted.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        startActivity(new Intent(getContext(), QRScanActivity.class));
                    } else {
                        showInfo("请允许相机权限");
                    }
                });
                break;
            case R.id.tv_start_work:
                // Returns the rider to the home tab of MainActivity, where work presumably gets
                // started.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.rbtHomeClick();
                }
                break;
            case R.id.ll_new_order_come:
                // Hides the banner and switches to the grab tab; if the grab tab is already shown,
                // type is 0 and tabClick doesn't reload.
                llNewOrderCome.setVisibility(View.GONE);
                tabOne.select();
                tabClick(0);
                break;
            case R.id.ll_select_dorm:
                //获取宿舍楼列表
                if (PreferencesHelper.getInstance().isJuhe()) {
                    HttpClient.getInstance().getAggFloatList(this, 8);
                } else {
                    HttpClient.getInstance().getFloatList(this, 7);
                }
                break;
            case R.id.tv_order_all:
                //快速接餐 and 快速送达
                if (isClick) {
                    if (type == 1) {
                        commonDialog = new CommonDialog(getActivity());
                        commonDialog.setTitle("是否确认一键取餐");
                        commonDialog.setOrder(5);
                        commonDialog.setDialogClickListener(this);
                        commonDialog.show();
                    } else if (type == 2) {
                        commonDialog = new CommonDialog(getActivity());
                        commonDialog.setTitle("是否确认一键送达");
                        commonDialog.setOrder(6);
                        commonDialog.setDialogClickListener(this);
                        commonDialog.show();
                    }
                }
                break;
        }
    }


    @Override
    public void optionsBack(String msg, int index, int configType) {
        super.optionsBack(msg, index, configType);
        if (configType == 2) {
            group_index = index;
            tvGroupType.setText(msg);
            group_id = groupBeanList.get(index).getId();
            refreshOrder();
        }

    }

    @Override
    public void optionsBack(String msg, int index, int orderType, int index2) {
        super.optionsBack(msg, index, orderType, index2);
        qc_index = index;
        qc_Type = index;
        order_type = orderType - 1;
        tvGroupQc.setText(msg);
        refreshOrder();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        tabClick(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        tabClick(tab.getPosition());
    }

    /**
     * Applies a tab's state: leaving for tabs 1 to 3 clears group_id and qc_Type and hides the
     * filter bar, so those lists are requested without grab filters.
     */
    private void tabClick(int position) {
        // Cleared, so that the list reloads, when the tab actually changes type or for an unknown
        // position. Reselecting the current tab leaves it true and skips the reload.
        boolean skipRefresh = true;
        switch (position) {
            case 0:
                if (type != 0) {
                    type = 0;
                    llSx.setVisibility(View.VISIBLE);
                    skipRefresh = false;
                }
                // Position 0 is the blank group, so group_id is restored only for a real group.
                if (groupBeanList != null &&group_index != 0) {
                    group_id = groupBeanList.get(group_index).getId();
                }
                // The quick button stays hidden on the grab and finished tabs; on tabs 1 and 2
                // only its icon is set here, and dataBack decides whether it shows.
                tvOrderAll.setVisibility(View.GONE);
                break;
            case 1:
                if (type != 1) {
                    group_id = 0;
                    qc_Type = 0;
                    type = 1;
                    llSx.setVisibility(View.GONE);
                    skipRefresh = false;
                    tvOrderAll.setVisibility(View.GONE);
                }
                tvOrderAll.setBackground(getResources().getDrawable(R.mipmap.ic_get_all));
                break;
            case 2:
                if (type != 2) {
                    group_id = 0;
                    qc_Type = 0;
                    type = 2;
                    llSx.setVisibility(View.GONE);
                    skipRefresh = false;
                    tvOrderAll.setVisibility(View.GONE);
                }
                tvOrderAll.setBackground(getResources().getDrawable(R.mipmap.ic_give_all));
                break;
            case 3:
                if (type != 3) {
                    group_id = 0;
                    qc_Type = 0;
                    type = 3;
                    llSx.setVisibility(View.GONE);
                    skipRefresh = false;
                }
                tvOrderAll.setVisibility(View.GONE);
                break;
            default:
                skipRefresh = false;
                break;
        }

        // A real reload also clears the search, both the field and the keyword, and reruns
        // judgeWorkStatus, whose no-work panel depends on type.
        if (!skipRefresh) {
            editSearch.setText("");
            searchKeyWord = "";
            refreshOrder();
            judgeWorkStatus();
        }

    }

    /**
     * Starts over from page one with the loading overlay shown.
     */
    private void refreshOrder() {
        page = 1;
        loading.showLoading();
        getOrderDataList();
    }

    /**
     * Chooses the request: aggregated mode on tabs 0 to 2 uses code 2, with grab filters only on
     * tab 0 and -1 and zeros elsewhere; otherwise tab 0 uses code 3 with all filters and tabs 1 to
     * 3 use code 1 with the group and keyword only. Tab 3 always goes through code 1.
     */
    public void getOrderDataList() {
        if (type != 3 && PreferencesHelper.getInstance().isJuhe()) {
            if (type == 0) {
                HttpClient.getInstance().AllTmpOrderList(order_type, type, qc_Type, type, page, group_id, String.valueOf(dorm_index), delivery_pid, searchKeyWord, this, 2);
            } else {
                HttpClient.getInstance().AllTmpOrderList(-1, type, 0, type, page, 0, String.valueOf(0), delivery_pid, searchKeyWord, this, 2);
            }
        } else {
            if (type == 0) {
                HttpClient.getInstance().GetTmpOrderList(order_type, qc_Type, String.valueOf(dorm_index), delivery_pid, group_id, page, searchKeyWord, this, 3);
            } else {
                HttpClient.getInstance().getOrderList(type, null, group_id, page, searchKeyWord, this, 1);
            }
        }
    }

    /**
     * Pull-to-refresh reloads page one without the loading overlay; finishBack ends the spinner.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getOrderDataList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        getOrderDataList();
    }

    @Override
    public void dataBack(Object result, int requestCode, Object msg1) {
        super.dataBack(result, requestCode, msg1);
        if (getActivity() == null || isFinished) {
            return;
        }
        // msg1 must hold a number; an answer tagged for another tab is ignored so it can't
        // overwrite the current list. parseInt throws on a non-numeric value.
        if (Integer.parseInt(msg1.toString()) != type) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Code 1: plain order list. getTo is the total, used as the tab badge on tabs 1
                // and 2: 0 hides it, 37 shows "37", 120 shows "99+".
                ListBody body = MyGsonUtil.getBeanByJson(result, ListBody.class);
                if (type == 1) {
                    TextView tvCount = tabTwo.getCustomView().findViewById(R.id.tv_tab_num);
                    if (body.getTo() > 0) {
                        tvCount.setVisibility(View.VISIBLE);
                        if (body.getTo() > 99) {
                            tvCount.setText("99+");
                        } else {
                            tvCount.setText(body.getTo() + "");
                        }
                    } else {
                        tvCount.setVisibility(View.GONE);
                    }
                } else if (type == 2) {
                    TextView tvCount = tabThree.getCustomView().findViewById(R.id.tv_tab_num);
                    if (body.getTo() > 0) {
                        tvCount.setVisibility(View.VISIBLE);
                        if (body.getTo() > 99) {
                            tvCount.setText("99+");
                        } else {
                            tvCount.setText(body.getTo() + "");
                        }
                    } else {
                        tvCount.setVisibility(View.GONE);
                    }
                }
                List<OrderBean> orderList1 = MyGsonUtil.getBeanListByData(result, new TypeToken<List<OrderBean>>() {});
                // A null list returns before any list or the adapter changes.
                if (orderList1 == null) {
                    return;
                }
                // Page 1 replaces the list and later pages append: a second page of 10 after a
                // first of 10 leaves 20 rows.
                if (page == 1) {
                    orderList.clear();
                }
                // The other two lists are emptied so the adapter shows only plain orders.
                newOrderLists.clear();
                juheList.clear();
                orderList.addAll(orderList1);
                orderAdapter.notifyDataSetChanged();

                Tools.showLoading(loading, orderList.size() > 0);
                //根据type判断是否显示一键取餐和一键送达
                if (type == 1 || type == 2) {
                    if (PreferencesHelper.getInstance().getSet()) {
                        if (orderList.size() > 0) {
                            tvOrderAll.setVisibility(View.VISIBLE);
                        } else {
                            tvOrderAll.setVisibility(View.GONE);
                        }
                    } else {
                        tvOrderAll.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                // Code 2: aggregated groups. This answer carries no total, so the current tab's
                // badge is hidden.
                if (type == 1) {
                    tabTwo.getCustomView().findViewById(R.id.tv_tab_num).setVisibility(View.GONE);
                } else if (type == 2) {
                    tabThree.getCustomView().findViewById(R.id.tv_tab_num).setVisibility(View.GONE);
                }
                List<NewJuheBean> juhList = MyGsonUtil.getBeanListByJson(result, new TypeToken<List<NewJuheBean>>() {});
                if (juhList == null) {
                    return;
                }
                // Always replaces the whole list regardless of page, after emptying the other two
                // kinds.
                orderList.clear();
                newOrderLists.clear();
                juheList.clear();
                juheList.addAll(juhList);
                // Passes the current tab to the adapter before redrawing the aggregated groups.
                orderAdapter.setType(type);
                orderAdapter.notifyDataSetChanged();
                Tools.showLoading(loading, juheList.size() >0);
                //根据type判断是否显示一键取餐和一键送达
                if (type == 1 || type == 2) {
                    if (PreferencesHelper.getInstance().getSet()) {
                        if (juheList.size() > 0) {
                            tvOrderAll.setVisibility(View.VISIBLE);
                        } else {
                            tvOrderAll.setVisibility(View.GONE);
                        }
                    } else {
                        tvOrderAll.setVisibility(View.GONE);
                    }
                }

                break;
            case 3:
                // Code 3: grab-tab orders in non-aggregated mode; page 1 replaces, later pages
                // append, and the other two lists are emptied.
                List<NewOrderBean> newOrderList = MyGsonUtil.getBeanListByJson(result, new TypeToken<List<NewOrderBean>>() {});
                if (newOrderList == null) {
                    return;
                }
                if (page == 1) {
                    newOrderLists.clear();
                }
                orderList.clear();
                juheList.clear();
                newOrderLists.addAll(newOrderList);
                orderAdapter.notifyDataSetChanged();
                Tools.showLoading(loading, newOrderLists.size() > 0);
                break;
        }

    }

    @Override
    public void dataBack(Object result, int requestCode) {
        super.dataBack(result, requestCode);
        if (isFinished) {
            return;
        }
        switch (requestCode) {
            case 2:
                // Code 2: a grab succeeded, so the list is reloaded from page one.
                showInfo("抢单成功");
                // 刷新订单
                refreshOrder();
                getWaitOrderList();
                break;
            case 3:
                // Code 3 answers every pickup, delivery, relay and cancel request; after a
                // delivery (buttonType "confirm_time") it posts event 10002 with true.
                refreshOrder();
                if ("confirm_time".equals(buttonType)) {
                    EventBusUtil<Boolean> eventBus = new EventBusUtil<>();
                    eventBus.post(10002, true);
                }

                break;
            case 5:
                groupBeanList = MyGsonUtil.getBeanListByJson(result, new TypeToken<List<GroupBean>>() {
                });
                if (groupBeanList == null) {
                    groupBeanList = new ArrayList<>();
                }
                // The blank entry at index 0 stands for "no group" and keeps picker positions
                // equal to list indexes.
                groupBeanList.add(0,new GroupBean());
                break;
            case 4:
                // Code 4: pending grab orders; a null list or unbound views stop here.
                List<OrderBean> orderList1 = MyGsonUtil.getBeanListByData(result, new TypeToken<List<OrderBean>>() {});
                if (orderList1 == null) {
                    return;
                }
                if (llNewOrderCome == null) {
                    return;
                }
                // No pending orders hides the banner and reloads if the list still shows rows;
                // otherwise the banner shows the count only while work_status is 1, e.g. 3 orders
                // show "您有3个待抢订单".
                if (orderList1.size() < 1) {
                    llNewOrderCome.setVisibility(View.GONE);
                    if (orderList.size() != 0) {
                        refreshOrder();
                    }
                } else {
                    if (getUserInfo() != null) {
                        if (getUserInfo().getWork_status() == 1) {
                            llNewOrderCome.setVisibility(View.VISIBLE);
                            tvNewOrderCount.setText("您有" + orderList1.size() + "个待抢订单");
                        } else {
                            llNewOrderCome.setVisibility(View.GONE);
                        }
                    } else {
                        llNewOrderCome.setVisibility(View.GONE);
                    }
                }
                break;
            case 6:
                // Code 6 shows the server's text as a message and reloads.
                showInfo(result.toString());
                refreshOrder();
                getWaitOrderList();
                break;
            case 7:
            case 8:
                // Codes 7 and 8: dorm groups, sorted into the three lists by id 0, 1 and 2; any
                // other id is ignored. A null answer shows an error and opens no dialog.
                dormBeans = MyGsonUtil.getBeanListByJson(result, new TypeToken<List<DormPageBean>>() {});
                if (dormBeans == null) {
                    showInfo("宿舍数据错误，请稍后重试");
                    return;
                }
                for(int i=0;i<dormBeans.size();i++){
                    if(dormBeans.get(i).getId() == 0){
                        dormList0 = dormBeans.get(i).getList();
                    }else if(dormBeans.get(i).getId() == 1){
                        dormList1 = dormBeans.get(i).getList();
                    }else if(dormBeans.get(i).getId() == 2){
                        dormList2 = dormBeans.get(i).getList();
                    }
                }
                //有选中的情况
                SelectDormDialog selectDormDialog = new SelectDormDialog(getActivity(), dormList0, dormList1, dormList2, dorm_index, selectedDormIds0, selectedDormIds1, selectedDormIds2);
                selectDormDialog.setDialogClickListener(new SelectDormDialog.DialogClickListener() {
                    @Override
                    public void byDialogAddCategory(int id) {
                        dorm_index = id;
                        //保存选中的ID，回显
                        if(id == 0){
                            if(selectedDormIds0.size() > 1){
                                //多选了至少两个
                                for(int i=0;i<dormList0.size();i++){
                                    if(dormList0.get(i).getDelivery_id() == selectedDormIds0.get(0)){
                                        tvDormType.setText(dormList0.get(i).getBuild_name() + "(等" + selectedDormIds0.size() + "项)");
                                    }
                                }
                            }else if(selectedDormIds0.size() == 1){
                                for(int i=0;i<dormList0.size();i++){
                                    if(dormList0.get(i).getDelivery_id() == selectedDormIds0.get(0)){
                                        if(selectedDormIds0.get(0) == 0){
                                            tvDormType.setText("全部-" +  dormList0.get(i).getBuild_name());
                                        }else{
                                            tvDormType.setText(dormList0.get(i).getBuild_name());
                                        }

                                    }
                                }
                            }else{
                                tvDormType.setText("全部宿舍");
                            }
                            // delivery_pid now points at the selected list itself, so later
                            // changes to that list, such as the clear in event 10005, also change
                            // what is sent.
                            delivery_pid = selectedDormIds0;
                        }else if(id == 1){
                            if(selectedDormIds1.size() > 1){
                                //多选了至少两个
                                for(int i=0;i<dormList1.size();i++){
                                    if(dormList1.get(i).getDelivery_id() == selectedDormIds1.get(0)){
                                        tvDormType.setText(dormList1.get(i).getBuild_name() + "(等" + selectedDormIds1.size() + "项)");
                                    }
                                }
                            }else if(selectedDormIds1.size() == 1){
                                for(int i=0;i<dormList1.size();i++){
                                    if(dormList1.get(i).getDelivery_id() == selectedDormIds1.get(0)){
                                        if(selectedDormIds1.get(0) == 0){
                                            tvDormType.setText("男-" + dormList1.get(i).getBuild_name());
                                        }else{
                                            tvDormType.setText(dormList1.get(i).getBuild_name());
                                        }
                                    }
                                }
                            }else{
                                tvDormType.setText("全部宿舍");
                            }
                            delivery_pid = selectedDormIds1;
                        }else if(id == 2){
                            if(selectedDormIds2.size() > 1){
                                //多选了至少两个
                                for(int i=0;i<dormList2.size();i++){
                                    if(dormList2.get(i).getDelivery_id() == selectedDormIds2.get(0)){
                                        tvDormType.setText(dormList2.get(i).getBuild_name() + "(等" + selectedDormIds2.size() + "项)");
                                    }
                                }
                            }else if(selectedDormIds2.size() == 1){
                                for(int i=0;i<dormList2.size();i++){
                                    if(dormList2.get(i).getDelivery_id() == selectedDormIds2.get(0)){
                                        if(selectedDormIds2.get(0) == 0){
                                            tvDormType.setText("女-" + dormList2.get(i).getBuild_name());
                                        }else{
                                            tvDormType.setText(dormList2.get(i).getBuild_name());
                                        }
                                    }
                                }
                            }else{
                                tvDormType.setText("全部宿舍");
                            }
                            delivery_pid = selectedDormIds2;
                        }
                        //刷新订单
                        refreshOrder();
                    }
                });
                selectDormDialog.show();
                break;
            case 9:
                //获取转运柜列表
                List<BuffetBean> buffetBeans = MyGsonUtil.getBeanListByJson(result, new TypeToken<List<BuffetBean>>(){});
                if(buffetBeans != null && !buffetBeans.isEmpty()){
                    BuffetBean buffetBean = new BuffetBean();
                    buffetBean.setName("不投柜");
                    buffetBean.setType("不投柜");
                    buffetBeans.add(buffetBean);
                    //有转运柜
                    SelectBuffetDialog selectBuffetDialog = new SelectBuffetDialog(getActivity(), buffetBeans);
                    selectBuffetDialog.setDialogClickListener(id -> {
                        showLoadingDialog();
                        if(id.equals("不投柜")){
                            buttonType = "confirm_time";
                            HttpClient.getInstance().takeDelivery(orderBean.getOrder_id(), buttonType, this, 3);
                        }else{
                            HttpClient.getInstance().getBuffetOpen(orderBean.getOrder_id(), id, this, 10);
                        }
                    });
                    selectBuffetDialog.show();
                }else{
                    //没有转运柜
                    commonDialog = new CommonDialog(getActivity());
                    commonDialog.setData(orderBean);
                    commonDialog.setTitle("是否确认送达");
                    commonDialog.setOrder(2);
                    commonDialog.setDialogClickListener(this);
                    commonDialog.show();
                }
                break;
            case 10:
                //柜子缓存可能为空
                try {
                    GridBean gridBean = MyGsonUtil.getBeanByJson(result,GridBean.class);
                    GridDialog dialog = new GridDialog(getActivity(), gridBean);
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                //有转运柜
                showInfo("开柜成功");
                buttonType = "confirm_time";
                HttpClient.getInstance().takeDelivery(orderBean.getOrder_id(), buttonType, this, 3);
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        setRefreshComplete(refresh);
    }

    @Override
    public void juhe(List<NewJuheBean.Lists> list, int type1) {
        if (type1 == 0) {
            // 批量抢单
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                map.put("orders[" + i + "]", list.get(i).getOrder_id() + "");
            }
            HttpClient.getInstance().fightOrder(map, this, 2);
        } else {
            // 订单聚合里面取餐和送达，取餐或送达操作共用一个接口，根据参数区分
            if (type1 == 1) {
                buttonType = "take_time";
            } else if (type1 == 2) {
                buttonType = "confirm_time";
            }
            HttpClient.getInstance().takeDeliveryAll(list, buttonType, this, 3);
        }
    }

    @Override
    public void robOrder(NewOrderBean bean) {
        if (bean.getIs_relay() == 1) {
            // 第一个中转站等待接单中
            if (bean.getPs_id() == 0) {
                showLoadingDialog();
                HttpClient.getInstance().relayScrambleOrder(bean.getOrder_id(), "one", this, 2);
                // 第二个中转站等待接单中
            } else if (bean.getRelay_id() == 0) {
                showLoadingDialog();
                HttpClient.getInstance().relayScrambleOrder(bean.getOrder_id(), "two", this, 2);
            }
        } else {
            showLoadingDialog();
            HttpClient.getInstance().relayScrambleOrder(bean.getOrder_id(), "one", this, 2);
        }
    }

    @Override
    public void robOrder(OrderBean bean) {
        if (bean.isIs_relay()) {
            // 第一个中转站等待接单中
            if (bean.getPs_id() == 0) {
                showLoadingDialog();
                HttpClient.getInstance().relayScrambleOrder(bean.getOrder_id(), "one", this, 2);
                // 第二个中转站等待接单中
            } else if (bean.getRelay_id() == 0) {
                showLoadingDialog();
                HttpClient.getInstance().relayScrambleOrder(bean.getOrder_id(), "two", this, 2);
            }
        } else {
            showLoadingDialog();
            HttpClient.getInstance().relayScrambleOrder(bean.getOrder_id(), "one", this, 2);
        }
    }

    @Override
    public void callToStore(OrderBean bean) {
        if (!TextUtils.isEmpty(bean.getOrder_shop().getMobile())) {
            call(bean.getOrder_shop().getMobile(), "是否拨打商家电话");
        } else if (!TextUtils.isEmpty(bean.getOrder_shop().getTel())) {
            call(bean.getOrder_shop().getTel(), "是否拨打商家电话");
        } else {
            showInfo("暂无商家电话");
        }
    }

    @Override
    public void callToRider(OrderBean bean) {
        call(bean.getPs_info().getMobile(), "是否拨打A端电话");
    }

    @Override
    public void callToCustomer(OrderBean bean) {
        call(bean.getMobile(), "是否拨打顾客电话");
    }

    @Override
    public void pickUpGoods(OrderBean bean) {
        commonDialog = new CommonDialog(getActivity());
        commonDialog.setData(bean);
        commonDialog.setTitle("是否确认取餐");
        commonDialog.setOrder(1);
        commonDialog.setDialogClickListener(this);
        commonDialog.show();
    }

    @Override
    public void confirmDelivery(OrderBean orderBean) {
        this.orderBean = orderBean;
        HttpClient.getInstance().getBuffet(orderBean.getOrder_id(), this, 9);
    }

    @Override
    public void skipToOrderDetails(int order_id) {
        Intent intent = new Intent(getContext(), OrderDetailsNewActivity.class);
        intent.putExtra("data_key1", order_id);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showQRCode(OrderBean bean) {
        QRCodeDialog codeDialog = new QRCodeDialog(getContext());
        codeDialog.initData(bean);
        codeDialog.show();
    }

    @Override
    public void confirmConnect(OrderBean orderBean) {
        commonDialog = new CommonDialog(getMActivity());
        commonDialog.setDialogClickListener(this);
        commonDialog.setTitle("是否确认交接");
        commonDialog.setData(orderBean);
        commonDialog.setOrder(3);
        commonDialog.show();
    }

    @Override
    public void cancelOrder(OrderBean orderBean) {
        commonDialog = new CommonDialog(getMActivity());
        commonDialog.setDialogClickListener(this);
        commonDialog.setTitle("是否取消订单");
        commonDialog.setData(orderBean);
        commonDialog.setOrder(4);
        commonDialog.show();
    }

    @Override
    public void dialogSure(int type) {
        super.dialogSure(type);
        switch (type) {
            case 5:
                //一键取餐
                buttonType = "take_time";
                showLoadingDialog();
                HttpClient.getInstance().takeDeliveryAll(null, buttonType, this, 3);
                break;
            case 6:
                //一键送达
                buttonType = "confirm_time";
                showLoadingDialog();
                HttpClient.getInstance().takeDeliveryAll(null, buttonType, this, 3);
                break;
        }
    }

    @Override
    public void dialogSure(Object data, int type) {
        super.dialogSure(data, type);
        OrderBean orderBean1 = (OrderBean) data;
        switch (type) {
            case 1:
                buttonType = "take_time";
                showLoadingDialog();
                HttpClient.getInstance().takeDelivery(orderBean1.getOrder_id(), buttonType, this, 3);
                break;
            case 2:
                buttonType = "confirm_time";
                showLoadingDialog();
                HttpClient.getInstance().takeDelivery(orderBean1.getOrder_id(), buttonType, this, 3);
                break;
            case 3:
                showLoadingDialog();
                HttpClient.getInstance().confirmOrderRelay(orderBean1.getOrder_id(), this, 3);
                break;
            case 4:
                showLoadingDialog();
                HttpClient.getInstance().cancelConnect(orderBean1.getOrder_id(), this, 3);
                break;
            default:
                break;
        }
    }

    /**
     * 拨打电话 ---- 动态权限
     *
     * @param mobile
     */
    private void call(String mobile, String msg) {
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                CallPhoneDialog dialog = new CallPhoneDialog(getContext());
                dialog.setTitle(msg);
                dialog.setPhoneNumber(mobile);
                dialog.setDialogClickListener(this);
                dialog.show();
            } else {
                showInfo("请允许拨打电话的权限");
            }
        });
    }

    @Override
    public void startCallPhone(String mobile) {
        Tools.startCall(getMActivity(), mobile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    refreshOrder();
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        switch (message.getType()) {
            case 10000:
                // 账号被挤下线
                stopSearchOrder();
                break;
            case 10001:
                //更新信息
                judgeWorkStatus();
                break;


            case 10003:
                if (type == 0) {
                    page = 1;
                    getOrderDataList();
                }
                break;
            case 10004:
                judgeAutoRefresh();
                break;
            case 10005:
                // 10005 empties all rows, resets the dorm filter and label and requests page one;
                // if delivery_pid points at one of the selected lists, as after a dorm pick, the
                // clear empties it too.
                juheList.clear();
                orderList.clear();
                newOrderLists.clear();
                page = 1;
                orderAdapter.notifyDataSetChanged();
                dorm_index = 0;
                selectedDormIds0.clear();
                selectedDormIds1.clear();
                selectedDormIds2.clear();
                tvDormType.setText("全部宿舍");
                getOrderDataList();
                break;
        }
    }

    /**
     * 判断工作状态
     */
    private void judgeWorkStatus() {
        if (getUserInfo() != null && getUserInfo().getWork_status() == 1) {
            refresh.setVisibility(View.VISIBLE);
            llNoWork.setVisibility(View.GONE);
        } else {
            if (PreferencesHelper.getInstance().isAutoRefresh()) {
                stopSearchOrder();
            }
            llNewOrderCome.setVisibility(View.GONE);
            if (type == 0) {
                refresh.setVisibility(View.GONE);
                llNoWork.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                llNoWork.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断是否自动刷新
     */
    private void judgeAutoRefresh() {
        if (getUserInfo() != null) {
            if (PreferencesHelper.getInstance().isAutoRefresh()) {
                startSearchOrder();
            } else {
                stopSearchOrder();
            }
        } else {
            stopSearchOrder();
        }
    }

    /**
     * 开始检索订单
     */
    private void startSearchOrder() {
        stopSearchOrder();
        getWaitOrderList();
        timerDisposable = Observable.interval(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //回调线程
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 刷新订单
                        Log.e("RefreshOrder", "刷新订单");
                        getWaitOrderList();
                    }
                });
    }

    /**
     * 停止检索订单
     */
    private void stopSearchOrder() {
        if (llNewOrderCome != null) {
            llNewOrderCome.setVisibility(View.GONE);
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    private void getWaitOrderList() {
        if (getUserInfo() != null) {
            PreferencesHelper.getInstance().isAutoRefresh();
        }
    }

    /**
     * Drag limits for the quick button in pixels, set in initView.
     */
    int screenHeight;
    int screenWidth;
    /**
     * Dorm delivery ids sent with grab-tab requests; empty means no dorm filter, and a dorm pick
     * points it at one of the selected-id lists.
     */
    private List<Integer> delivery_pid = new ArrayList<>();
    /**
     * Set by the touch listener on ACTION_UP; true only for a touch without movement.
     */
    boolean isClick = false;

    private RecyclerViewBugLayoutManager manager = new RecyclerViewBugLayoutManager(getContext());
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("OrderFragment", "onDestroyView");
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("OrderFragment", "onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("OrderFragment", "onDestroy");
        stopSearchOrder();
        EventBus.getDefault().unregister(this);
    }
}
