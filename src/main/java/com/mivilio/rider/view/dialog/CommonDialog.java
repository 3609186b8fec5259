/*
 * Shows a question with cancel and confirm buttons; both close the dialog before the listener is
 * called. The caller may attach an object and an int code beforehand, and confirm picks the
 * callback overload from what is set, so one listener can serve several questions.
 */
package com.mivilio.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;

/**
 * Yes/no question. The confirm button tells the listener what was set: the data with its order
 * code, the order code alone, or nothing.
 */
public class CommonDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private DialogClickListener dialogClickListener;
    private Context context;
    /**
     * data and order stay set across shows: a dialog that is shown again sends the earlier values
     * unless the caller resets them.
     */
    private Object data;
    private int order;

    public CommonDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    private void init() {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        this.setContentView(viewDialog);
        ButterKnife.bind(this, viewDialog);
    }

    /**
     * Sets the question shown in the layout, not the window title.
     */
    public void setTitle(String title) {
        // tvTitle is bound in init, so this works right after construction, before show.
        tvTitle.setText(title);
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The caller's own code for what the confirm means; 0 means none.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Dismissed first, so the listener runs while the dialog is already closing.
                dismiss();
                if (null != dialogClickListener) {
                    dialogClickListener.dialogCancel();
                }
                break;
            case R.id.tv_sure:
                dismiss();
                if (null != dialogClickListener) {
                    // data takes precedence over order: with data set, dialogSure(data, order) is
                    // called even when order is 0. Example: data null and order 3 calls
                    // dialogSure(3); both unset calls dialogSure().
                    if (data != null) {
                        dialogClickListener.dialogSure(data, order);
                    } else if (order != 0) {
                        dialogClickListener.dialogSure(order);
                    } else {
                        dialogClickListener.dialogSure();
                    }
                }
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void dialogCancel();

        void dialogSure();

        void dialogSure(Object obj);

        void dialogSure(Object obj, int order);

        void dialogSure(int order);
    }
}
