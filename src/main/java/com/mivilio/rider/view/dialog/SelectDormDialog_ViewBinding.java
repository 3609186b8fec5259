/*
 * Resolves SelectDormDialog's seven view fields from the layout passed as source: the grid, the
 * container, the confirm text, three radio buttons and their group. unbind nulls them again. A
 * missing id or wrong view type throws while the dialog is being constructed, since
 * ButterKnife.bind runs inside init. The field named tvText is bound to tv_dorm_sure, and its
 * click handler is set by the dialog itself. A second unbind throws IllegalStateException, because
 * target is cleared on the first.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class SelectDormDialog_ViewBinding implements Unbinder {
    private SelectDormDialog target;

    public SelectDormDialog_ViewBinding(SelectDormDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectDormDialog_ViewBinding(SelectDormDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llBuffet = Utils.findRequiredViewAsType(source, R.id.ll_buffet, "field 'llBuffet'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_dorm_sure, "field 'tvText'", TextView.class);
        // The radio buttons are bound individually so the dialog can check one by its id when it
        // starts.
        target.rbDorm0 = Utils.findRequiredViewAsType(source, R.id.rb_dorm0, "field 'rbDorm0'", RadioButton.class);
        target.rbDorm1 = Utils.findRequiredViewAsType(source, R.id.rb_dorm1, "field 'rbDorm1'", RadioButton.class);
        target.rbDorm2 = Utils.findRequiredViewAsType(source, R.id.rb_dorm2, "field 'rbDorm2'", RadioButton.class);
        target.rgDorm = Utils.findRequiredViewAsType(source, R.id.rg_dorm, "field 'rgDorm'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        SelectDormDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llBuffet = null;
        target.tvText = null;
        target.rbDorm0 = null;
        target.rbDorm1 = null;
        target.rbDorm2 = null;
        target.rgDorm = null;
    }
}
