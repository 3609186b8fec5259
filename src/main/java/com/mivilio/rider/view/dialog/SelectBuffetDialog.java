/*
 * Shows a centred list of BuffetBean entries through BuffetAdapter. It reports the category string
 * of the tapped item via DialogClickListener, then closes. The window height follows the entry
 * count, capped at five rows, so longer lists scroll inside the ListView. The constructor needs a
 * non-null list and runs init before initView, because the adapter is attached to lvData, which
 * init binds.
 */
package com.mivilio.rider.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.BuffetBean;
import com.mivilio.rider.mode.utils.DensityUtil;
import com.mivilio.rider.view.adapter.BuffetAdapter;

import java.util.List;

/**
 * 自助餐格挡DIALOG
 */
public class SelectBuffetDialog extends Dialog {
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.ll_buffet)
    LinearLayout llBuffet;
    @BindView(R.id.tv_text)
    TextView tvText;
    private DialogClickListener dialogClickListener;

    private Activity context;
    private List<BuffetBean> buffetBeanList;

    public SelectBuffetDialog(Activity context, List<BuffetBean> buffetBeanList) {
        super(context, R.style.dialog);
        this.context = context;
        this.buffetBeanList = buffetBeanList;
        init();
        initView();
    }

    private BuffetAdapter adapter;

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_buffet, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // With exactly one entry, tvText shows "暂无格挡可用"; any other count leaves the layout's own
        // text.
        int size = buffetBeanList.size();
        if (size == 1) {//当就一个的时候
            tvText.setText("暂无格挡可用");
        }
        // For example, 3 entries give 60*3+75 = 255 dp, 8 entries are capped at 5 for 375 dp, and
        // an empty list gives 75 dp.
        if (buffetBeanList.size() > 5) {
            size = 5;
        }
        // The dp height is converted to pixels for the screen density before it is applied to the
        // window.
        params.height = DensityUtil.dpToPx(context, 60 * size + 75);
        window.setAttributes(params);
    }

    private void initView() {
        adapter = new BuffetAdapter(context, buffetBeanList);
        lvData.setAdapter(adapter);
        // A listener must be set before an item is tapped. The dialog closes only after
        // byDialogAddCategory returns.
        adapter.setItemListener(category -> {
            dialogClickListener.byDialogAddCategory(category);
            dismiss();
        });
    }


    /** 接口回调 */
    public interface DialogClickListener {
        void byDialogAddCategory(String category);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

}
