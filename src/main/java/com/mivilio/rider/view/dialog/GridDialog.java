/*
 * Shows a small dialog that names a locker and compartment. The constructor inflates dialog_grid,
 * binds its views through ButterKnife and then fills the text from the GridBean; the confirm
 * button only dismisses the dialog.
 */
package com.mivilio.rider.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.GridBean;

/**
 * Tells the rider which locker compartment has been opened, e.g. "A柜-3格位".
 */
public class GridDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Activity context;

    public GridDialog(Activity context, GridBean gridBean) {
        super(context, R.style.dialog);
        this.context = context;
        // init must run before the next line, because tvContent stays null until ButterKnife.bind
        // assigns it.
        init();
        // The bean and its buffet must both be non-null here, since the text is built from the
        // buffet name and the grid number.
        tvContent.setText(gridBean.getBuffet().getName() + "-" + gridBean.getGrid_sn() + "格位");
    }

    private void init() {
        // Inflating with a null parent ignores the root's layout parameters; setContentView then
        // hands the view to the dialog window.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_grid, null);
        this.setContentView(viewDialog);
        ButterKnife.bind(this, viewDialog);
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        dismiss();
    }
}
