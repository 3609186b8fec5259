/*
 * Fills SelectBuffetDialog's list, container and text fields from the layout passed as source,
 * throwing if an id is missing or has the wrong type. unbind nulls those fields again. No click
 * handlers are bound here; item taps go through BuffetAdapter's listener. unbind is single-use,
 * and a second call throws IllegalStateException.
 */
package com.mivilio.rider.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

public class SelectBuffetDialog_ViewBinding implements Unbinder {
    private SelectBuffetDialog target;

    public SelectBuffetDialog_ViewBinding(SelectBuffetDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectBuffetDialog_ViewBinding(SelectBuffetDialog target, View source) {
        this.target = target;

        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
        target.llBuffet = Utils.findRequiredViewAsType(source, R.id.ll_buffet, "field 'llBuffet'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectBuffetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvData = null;
        target.llBuffet = null;
        target.tvText = null;
    }
}
