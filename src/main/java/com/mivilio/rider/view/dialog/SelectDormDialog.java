/*
 * Lets the user pick from one of three DormBean lists, switched by a three-button radio group.
 * Items show in a two-column grid through SelectDormAdapter. Each list is paired with its own
 * Integer selection list, which the adapter receives alongside it. When the sure view is tapped,
 * the index of the list currently shown (0, 1 or 2) is reported and the dialog closes. The
 * constructor stores all arguments before init and initView run, because initView chooses the
 * starting list from index.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.DensityUtil;
import com.mivilio.rider.mode.utils.DormBean;
import com.mivilio.rider.view.adapter.SelectDormAdapter;

import java.util.List;

/**
 * 地址选择格挡DIALOG
 */
public class SelectDormDialog extends Dialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_buffet)
    LinearLayout llBuffet;
    @BindView(R.id.tv_dorm_sure)
    TextView tvText;
    @BindView(R.id.rb_dorm0)
    RadioButton rbDorm0;
    @BindView(R.id.rb_dorm1)
    RadioButton rbDorm1;
    @BindView(R.id.rb_dorm2)
    RadioButton rbDorm2;
    @BindView(R.id.rg_dorm)
    RadioGroup rgDorm;

    private DialogClickListener dialogClickListener;

    private Activity context;
    /**
     * These are parallel lists: list0 pairs with select0, list1 with select1, and list2 with
     * select2. The same pairing is used at start and on every radio change.
     */
    private List<DormBean> list0, list1, list2;
    private List<Integer> select0, select1, select2;
    /**
     * Index of the list currently shown; it is updated by the radio listener and reported on
     * confirm.
     */
    private int index;

    public SelectDormDialog(Activity context, List<DormBean> list0,
                            List<DormBean> list1, List<DormBean> list2,
                            int index, List<Integer> select0,
                            List<Integer> select1, List<Integer> select2) {
        super(context, R.style.dialog);
        this.context = context;
        this.select0 = select0;
        this.select1 = select1;
        this.select2 = select2;
        this.index = index;
        this.list0 = list0;
        this.list1 = list1;
        this.list2 = list2;
        init();
        initView();
    }

    private SelectDormAdapter adapter;

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_dorm, null);
        setContentView(contentView);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is anchored at the top, 300 dp tall and shifted 145 dp down. With TOP
        // gravity, params.y is an offset from the top edge.
        window.setGravity(Gravity.TOP | Gravity.CENTER);
        params.height = DensityUtil.dpToPx(context, 300);
        params.y = DensityUtil.dpToPx(context, 145);
        window.setAttributes(params);
        ButterKnife.bind(this, contentView);
    }

    private void initView() {
        // The radio button is checked before the change listener is attached, so this first check
        // does not trigger adapter.setData.
        if (index == 0) {
            rgDorm.check(rbDorm0.getId());
            adapter = new SelectDormAdapter(context, list0, select0);
        } else if (index == 1) {
            rgDorm.check(rbDorm1.getId());
            adapter = new SelectDormAdapter(context, list1, select1);
        } else if (index == 2) {
            rgDorm.check(rbDorm2.getId());
            adapter = new SelectDormAdapter(context, list2, select2);
        }

        // i is the id of the newly checked button. Switching swaps the data in the same adapter
        // instead of creating a new one, so the RecyclerView keeps its adapter.
        rgDorm.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_dorm0:
                    index = 0;
                    adapter.setData(list0, select0);
                    break;
                case R.id.rb_dorm1:
                    index = 1;
                    adapter.setData(list1, select1);
                    break;
                case R.id.rb_dorm2:
                    index = 2;
                    adapter.setData(list2, select2);
                    break;
            }
        });

        // Two columns, so 5 items fill three rows, with only one cell used in the last row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        // Only index is passed back; the caller already holds the select lists it passed in.
        tvText.setOnClickListener(view -> {
            dialogClickListener.byDialogAddCategory(index);
            dismiss();
        });
    }


    /** 接口回调 */
    public interface DialogClickListener {
        void byDialogAddCategory(int category);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

}
