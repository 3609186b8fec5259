/*
 * Connects QRCodeDialog's five view fields to the views in its content layout, and clears them
 * again. ButterKnife.bind(dialog, contentView) calls the two-argument constructor with the
 * inflated layout as source. The one-argument form searches the window's decor view instead.
 * unbind works once: target is nulled on the first call, so a second call throws.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
    private QRCodeDialog target;

    public QRCodeDialog_ViewBinding(QRCodeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRCodeDialog_ViewBinding(QRCodeDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not the requested
        // type. The quoted text names the field in that error.
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        QRCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNumber = null;
        target.tvShopName = null;
        target.tvCustomerAddress = null;
        target.imgCode = null;
        target.tvTip = null;
    }
}
