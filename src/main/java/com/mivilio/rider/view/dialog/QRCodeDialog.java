/*
 * Shows one order's day number, shop name, delivery address and a QR code in a dialog styled with
 * R.style.dialog. The constructor inflates and binds the layout, so initData can be called any
 * time after construction. The QR image is built from the order id each time initData runs.
 */
package com.mivilio.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.OrderBean;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRCodeDialog extends Dialog {
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;

    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private Context context;
    private DialogClickListener dialogClickListener;

    public QRCodeDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    private void init() {
        // ButterKnife.bind fills the @BindView fields from this inflated view, and the constructor
        // calls init first, so initData never sees unbound fields.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_qr_code_layout, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    /** 初始化数据 */
    public void initData(OrderBean order_bean) {
        // order_bean and the object returned by getOrder_shop() must both be non-null, or these
        // lines throw.
        tvOrderNumber.setText(order_bean.getDay_num());
        tvShopName.setText(order_bean.getOrder_shop().getShop_name());
        // The address is shown after the fixed "配送至：" prefix.
        tvCustomerAddress.setText("配送至："+order_bean.getAddress());
        // The QR payload is the fixed prefix followed by the order id, e.g. id 123 encodes
        // "mivilio_seller_cc_orderId=123", rendered as a 400x400 pixel bitmap with null passed for
        // the logo argument.
        Bitmap bitmap = CodeUtils.createImage("mivilio_seller_cc_orderId="+order_bean.getOrder_id(), 400, 400, null);
        imgCode.setImageBitmap(bitmap);
    }

    /** 接口回调 */
    public interface DialogClickListener {
        void dialogSure();

        void dialogSure(int type);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

}
