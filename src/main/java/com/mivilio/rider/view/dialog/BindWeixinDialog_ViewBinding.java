/*
 * Wires BindWeixinDialog's image field and its download click to views under a source view, and
 * undoes that once in unbind. The download view gets a debouncing listener that forwards to
 * onViewClicked, and a reference is kept so unbind can detach it.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class BindWeixinDialog_ViewBinding implements Unbinder {
    private BindWeixinDialog target;

    private View llDownView;

    public BindWeixinDialog_ViewBinding(BindWeixinDialog target) {
        // Searches from the dialog window's decor view, which requires the content view to be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindWeixinDialog_ViewBinding(final BindWeixinDialog target, View source) {
        this.target = target;

        target.imgWeixinCode = Utils.findRequiredViewAsType(source, R.id.img_weixin_code, "field 'imgWeixinCode'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_down, "method 'onViewClicked'");
        llDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindWeixinDialog target = this.target;
        // A second unbind throws because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgWeixinCode = null;

        llDownView.setOnClickListener(null);
        llDownView = null;
    }
}
