/*
 * Shows one grouped delivery card: total earnings, order count, a customer waiting-time line, the
 * individual orders in a nested list, and one action button that acts on all of them together.
 * bindData fills everything for a given orderState. It wires the button to hand the whole order
 * list and that state to the listener, which setAdapterListener must supply first. Groups of more
 * than three orders start with the nested list capped at a fixed height and an expand row shown.
 * onViewClicked toggles between the capped and full heights, keeping the current state only in the
 * row's label text.
 */
package com.mivilio.rider.view.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.JuheBean;
import com.mivilio.rider.mode.bean.NewJuheBean;
import com.mivilio.rider.mode.bean.UserInfo;
import com.mivilio.rider.mode.utils.DensityUtil;
import com.mivilio.rider.mode.utils.OrderUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.view.adapter.ItemOrderAdapter;
import com.mivilio.rider.view.adapter.NewOrderAdapter;
import com.mivilio.rider.view.customview.RecyclerViewBugLayoutManager;
import com.mivilio.rider.view.customview.TimeView;

public class OrderJuheViewHolder extends BaseViewHolder<NewJuheBean> {

    @BindView(R.id.tv_juhe_time_view)
    TimeView tvJuheTimeView;
    @BindView(R.id.tv_juhe_num)
    TextView tvJuheNum;
    private ItemOrderAdapter adapter;
    /**
     * Receives the button action. It is used without a null check, so it must be set before any
     * bound button is tapped.
     */
    private NewOrderAdapter.AdapterListener listener;
    @BindView(R.id.recy_juhe)
    RecyclerView recyJuhe;
    @BindView(R.id.tv_juhe_earnings)
    TextView tvJuheEarnings;
    @BindView(R.id.bt_juhe_button_content)
    Button btJuheButtonContent;
    @BindView(R.id.tv_more_text)
    TextView tvMoreText;
    @BindView(R.id.iv_more_img)
    ImageView ivMoreImg;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    private UserInfo userInfo;

    public OrderJuheViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_juhe_order_layout, inflater, parent);
        // Read once when the holder is created, so a later change to the stored user is not seen
        // by an already created holder.
        userInfo = PreferencesHelper.getInstance().getUserInfo();

    }


    /**
     * Runs on every bind, including when a recycled holder is reused, so each view state must be
     * set again here. orderState 0, 1 and 2 pick the button label; any other value leaves the
     * label from the previous bind in place.
     */
    public void bindData(Context mContext, NewJuheBean data, int orderState) {
        // Called before anything else because the rest of this method reads dataBean rather than
        // the data argument.
        superData(mContext, data);
        if (orderState == 0) {
            btJuheButtonContent.setText("抢单");
        } else if (orderState == 1) {
            btJuheButtonContent.setText("确认取餐");
        } else if (orderState == 2) {
            btJuheButtonContent.setText("确认送达");
        }
        // The lambda captures this bind's orderState and reads dataBean when tapped. The listener
        // gets the full order list, not a single order.
        btJuheButtonContent.setOnClickListener(v -> {
            listener.juhe(dataBean.getList(), orderState);
        });
        tvJuheEarnings.setText(dataBean.getAll_money() + "");
        tvJuheNum.setText("共" + dataBean.getAll_count() + "单");
        tvJuheTimeView.setText(Html.fromHtml("<font color='#999999'>" + "顾客已等 " + " "
                + "</font>"
                + "<font color='#1fb49c'>" + dataBean.getLang_waiting_time() + "</font>"));
        // A new adapter and layout manager are created on each bind, so nothing from the
        // previously bound group's list carries over on reuse.
        adapter = new ItemOrderAdapter(mContext, dataBean.getList());
        recyJuhe.setLayoutManager(new RecyclerViewBugLayoutManager(mContext));
        recyJuhe.setAdapter(adapter);
        //RecyclerView高度
        if (dataBean.getAll_count() <= 3) {
            //全部显示
            ViewGroup.LayoutParams linearParams = recyJuhe.getLayoutParams();
            //设置高度
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // With at most three orders the list wraps its content and the expand row is hidden.
            // For example, an all_count of 3 shows every order with no toggle, while 4 takes the
            // capped branch below.
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //必须调用
            recyJuhe.setLayoutParams(linearParams);
            llMore.setVisibility(View.GONE);
        } else {
            // Four or more orders: the list is capped at 180dp converted to pixels. The expand row
            // is reset to its collapsed label and down arrow, undoing any expansion left over from
            // the holder's previous use.
            ViewGroup.LayoutParams linearParams = recyJuhe.getLayoutParams();
            //设置高度
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The params object is changed in place; the following setLayoutParams call is what
            // makes the view lay out again with the new height.
            linearParams.height = DensityUtil.dipToPx(180);
            //必须调用
            recyJuhe.setLayoutParams(linearParams);
            llMore.setVisibility(View.VISIBLE);
            // onViewClicked compares the label against this exact string to decide the toggle
            // direction, so the two literals must stay identical.
            tvMoreText.setText("查看全部订单");
            ivMoreImg.setImageResource(R.mipmap.down);
        }
    }

    @OnClick(R.id.ll_more)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_more) {
            if (tvMoreText.getText().equals("查看全部订单")) {
                tvMoreText.setText("收起");
                ivMoreImg.setImageResource(R.mipmap.up);
                ViewGroup.LayoutParams linearParams = recyJuhe.getLayoutParams();
                //设置高度
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                //必须调用
                recyJuhe.setLayoutParams(linearParams);
            } else {
                tvMoreText.setText("查看全部订单");
                ivMoreImg.setImageResource(R.mipmap.down);
                ViewGroup.LayoutParams linearParams = recyJuhe.getLayoutParams();
                //设置高度
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.height = DensityUtil.dipToPx(180);
                //必须调用
                recyJuhe.setLayoutParams(linearParams);
            }
        }
    }

    /**
     * The same listener stays in place across later binds of this holder until it is replaced
     * here.
     */
    public void setAdapterListener(NewOrderAdapter.AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * 配送员收入
     */
    private double showRiderOrderIncome(JuheBean bean) {
        if (bean.getIs_relay() == 1 && OrderUtil.isPartTimeRider(userInfo) && OrderUtil.isFullTimeJuheOrder(bean)) {
            //判断此订单配送员工种
            //如果订单是全职 转 兼职
            //只返回转单金额
            return bean.getHorseman_amount();
        } else if (bean.getIs_relay() == 1) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                //全职取第一单
                return bean.getOrder_distribution() != null ? Double.parseDouble(bean.getOrder_distribution().getOne_money()) : bean.getHorseman_amount();
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                //兼职取第二单
                if (bean.getPs_id() == userInfo.getUser_id()) {
                    //接了这个订单
                    return bean.getHorseman_amount();
                } else {
                    //还未接单
                    return bean.getOrder_distribution() != null ? Double.parseDouble(bean.getOrder_distribution().getTwo_money()) : bean.getHorseman_amount();
                }
            } else {
                //无工种返回平台金额
                return bean.getHorseman_amount();
            }
        } else {
            //未转单返回平台金额
            return bean.getHorseman_amount();
        }
    }
}
