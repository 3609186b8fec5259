/*
 * Searches orders by a typed mobile number and shows them in a RecyclerView whose cards call back
 * into this fragment. A search stores the number and requests the list (tag 1). Confirming
 * delivery stores the order, fetches its lockers (3), may open one (4) and finally confirms (2),
 * which reloads the list with the stored number. Phone calls go through a runtime CALL_PHONE
 * request and a confirmation dialog before Tools.startCall, and every HTTP reply comes back
 * through dataBack under the tag sent with its request.
 */
package com.mivilio.rider.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.GridBean;
import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.mode.utils.BoardUtil;
import com.mivilio.rider.mode.utils.BuffetBean;
import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.MyTextUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.activity.OrderDetailsNewActivity;
import com.mivilio.rider.view.adapter.PhoneCodeAdapter;
import com.mivilio.rider.view.dialog.CallPhoneDialog;
import com.mivilio.rider.view.dialog.CommonDialog;
import com.mivilio.rider.view.dialog.GridDialog;
import com.mivilio.rider.view.dialog.SelectBuffetDialog;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号查单
 * Finds the orders of a customer's mobile number; each card delivers, calls and opens the details
 * the same way the order tab does.
 */
public class PhoneOrderFragment extends BaseFragment implements PhoneCodeAdapter.AdapterListener, CallPhoneDialog.DialogClickListener {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Owned by this fragment and shared with phoneCodeAdapter; the shown code only changes it in
     * place and never replaces it.
     */
    private List<OrderBean> orderList;
    private PhoneCodeAdapter phoneCodeAdapter;
    /**
     * The number of the last search; the list is reloaded with it after a delivery or a return
     * from the details.
     */
    private String searchKeyWord = "";
    /**
     * Kept for the asynchronous locker replies (codes 3 and 4), which read this field rather than
     * a parameter.
     */
    private OrderBean orderBean;
    /**
     * Only the no-locker confirmation dialog is stored here; the locker, grid and call dialogs are
     * local.
     */
    private CommonDialog commonDialog;

    public static PhoneOrderFragment newInstance() {
        return new PhoneOrderFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_phone_order;
    }

    @Override
    public void initView() {
        // The list must exist before the adapter is built, because the adapter is given this same
        // instance.
        orderList = new ArrayList<>();
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment passes itself as the adapter listener, so card buttons land in
        // confirmDelivery, the call methods and skipToOrderDetails.
        phoneCodeAdapter = new PhoneCodeAdapter(getContext(), orderList, this);
        rvData.setAdapter(phoneCodeAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to the default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        search();
    }

    private void search() {
        String keyWord = MyTextUtil.getValueByEditText(editSearch);
        // TextUtils.isEmpty treats null and "" alike; either one stops the search before
        // searchKeyWord changes, so later reloads keep the previous number.
        if (TextUtils.isEmpty(keyWord)) {
            showInfo("请输入手机号");
            return;
        }
        // Stored before the request so the reloads after a delivery and after the details screen
        // reuse this number.
        searchKeyWord = keyWord;
        BoardUtil.closeBoard(editSearch);
        showLoadingDialog();
        getOrderList();
    }

    private void getOrderList() {
        // Up to 100 orders come back on the first page, so no further page is asked for.
        HttpClient.getInstance().getPhoneOrderList(searchKeyWord, 1, this, 1);
    }

    /**
     * The tag passed with each request comes back as requestCode: 1 order list, 2 delivery
     * confirmed, 3 locker list, 4 locker opened.
     */
    @Override
    public void dataBack(Object result, int requestCode) {
        super.dataBack(result, requestCode);
        // Once isFinished is set, replies are ignored, so a late answer triggers no list update or
        // dialog.
        if (isFinished) {
            return;
        }
        switch (requestCode) {
            case 1:
                List<OrderBean> orderBeans = MyGsonUtil.getBeanListByData(result, new TypeToken<List<OrderBean>>() {
                });
                // Clearing and refilling the list the adapter already holds keeps it current; for
                // example, a search that finds 0 orders empties the cards and then shows 没有找到订单.
                orderList.clear();
                orderList.addAll(orderBeans);
                phoneCodeAdapter.notifyDataSetChanged();
                if (orderList.isEmpty()) {
                    showInfo("没有找到订单");
                }
                break;
            case 2:
                showInfo("操作成功");
                // Unlike a search, this reload shows no loading dialog and keeps the stored
                // number.
                getOrderList();
                // As on the order tab, a confirmed delivery reloads the home screen.
                new EventBusUtil<Boolean>().post(10002, true);
                break;
            case 3:
                //获取转运柜列表
                List<BuffetBean> buffetBeans = MyGsonUtil.getBeanListByJson(result, new TypeToken<List<BuffetBean>>() {
                });
                // A null or empty list takes the else branch and its plain confirmation dialog;
                // only a non-empty list gets the opt-out entry appended.
                if (buffetBeans != null && !buffetBeans.isEmpty()) {
                    // "不投柜" is added last as the opt-out. Picking it confirms delivery directly;
                    // any other type opens that locker first (code 4) and confirms afterwards.
                    BuffetBean buffetBean = new BuffetBean();
                    buffetBean.setName("不投柜");
                    buffetBean.setType("不投柜");
                    buffetBeans.add(buffetBean);
                    //有转运柜
                    SelectBuffetDialog selectBuffetDialog = new SelectBuffetDialog(getActivity(), buffetBeans);
                    // The lambda reads the orderBean field when the choice is made, so it acts on
                    // the order last passed to confirmDelivery.
                    selectBuffetDialog.setDialogClickListener(id -> {
                        showLoadingDialog();
                        if (id.equals("不投柜")) {
                            HttpClient.getInstance().takeDelivery(orderBean.getOrder_id(), "confirm_time", this, 2);
                        } else {
                            // Any other id is sent with the order to open that locker; the reply
                            // arrives as code 4.
                            HttpClient.getInstance().getBuffetOpen(orderBean.getOrder_id(), id, this, 4);
                        }
                    });
                    selectBuffetDialog.show();
                } else {
                    //没有转运柜
                    commonDialog = new CommonDialog(getActivity());
                    commonDialog.setData(orderBean);
                    commonDialog.setTitle("是否确认送达");
                    commonDialog.setOrder(2);
                    commonDialog.setDialogClickListener(this);
                    commonDialog.show();
                }
                break;
            case 4:
                //柜子缓存可能为空
                try {
                    // A failed parse or dialog only skips showing the grid; delivery is still
                    // confirmed below.
                    GridBean gridBean = MyGsonUtil.getBeanByJson(result, GridBean.class);
                    // GridDialog reads the bean's buffet name in its constructor, so a reply
                    // without a bean or buffet ends up in the catch below.
                    GridDialog dialog = new GridDialog(getActivity(), gridBean);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showInfo("开柜成功");
                // The delivery request reuses the orderBean field; its reply reloads the list in
                // case 2.
                HttpClient.getInstance().takeDelivery(orderBean.getOrder_id(), "confirm_time", this, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void confirmDelivery(OrderBean orderBean) {
        // Only one order is held at a time; a later call replaces it for any replies still
        // pending.
        this.orderBean = orderBean;
        HttpClient.getInstance().getBuffet(orderBean.getOrder_id(), this, 3);
    }

    @Override
    public void callToRider(OrderBean bean) {
        // getPs_info() must be non-null; its mobile is the number offered in the call dialog.
        call(bean.getPs_info().getMobile(), "是否拨打A端电话");
    }

    @Override
    public void callToStore(OrderBean bean) {
        // The shop's mobile number is preferred over its landline; when both are empty, only a
        // message is shown.
        if (!TextUtils.isEmpty(bean.getOrder_shop().getMobile())) {
            // For example, a shop with an empty mobile but a set tel is called on its tel.
            call(bean.getOrder_shop().getMobile(), "是否拨打商家电话");
        } else if (!TextUtils.isEmpty(bean.getOrder_shop().getTel())) {
            call(bean.getOrder_shop().getTel(), "是否拨打商家电话");
        } else {
            showInfo("暂无商家电话");
        }
    }

    @Override
    public void callToCustomer(OrderBean bean) {
        call(bean.getMobile(), "是否拨打顾客电话");
    }

    /**
     * The view holder passes the order id here.
     */
    @Override
    public void skipToOrderDetails(int order_id) {
        // The order id travels under the key data_key1.
        Intent intent = new Intent(getContext(), OrderDetailsNewActivity.class);
        intent.putExtra("data_key1", order_id);
        // Started for a result so the list can be refreshed when the details screen reports
        // RESULT_OK.
        startActivityForResult(intent, 1);
    }

    @Override
    public void dialogSure(Object data, int type) {
        super.dialogSure(data, type);
        // Code 2 is the no-locker delivery dialog, whose data is an OrderBean.
        if (type == 2) {
            // The cast relies on case 3 having given commonDialog an OrderBean through setData.
            OrderBean orderBean1 = (OrderBean) data;
            showLoadingDialog();
            HttpClient.getInstance().takeDelivery(orderBean1.getOrder_id(), "confirm_time", this, 2);
        }
    }

    /**
     * 拨打电话 ---- 动态权限
     */
    private void call(String mobile, String msg) {
        // RxPermissions prompts only while CALL_PHONE is not yet granted; the dialog opens from
        // the granted callback, so nothing is dialled when the user refuses.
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
        // Reached through the CallPhoneDialog listener set in call once the user confirms;
        // getMActivity() supplies the activity that starts the call.
        Tools.startCall(getMActivity(), mobile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the details screen. The list reloads only when it returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Reloads with the stored search number rather than whatever is in the search box now.
            getOrderList();
        }
    }
}
