/*
 * Lets the user edit a free-text remark, prefilled from the constructor argument. The text is
 * handed back through DialogClickListener.remark when the user confirms, and cancel only dismisses
 * without reporting anything.
 */
package com.mivilio.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.BoardUtil;
import com.mivilio.rider.mode.utils.MyTextUtil;

public class RemarkDialog extends Dialog {
    @BindView(R.id.edit_remark)
    EditText editRemark;

    private Context context;
    private DialogClickListener dialogClickListener;

    public RemarkDialog(Context context, String remarkStr) {
        super(context, R.style.dialog);
        this.context = context;
        init();
        // This must follow init(), because editRemark stays null until ButterKnife has bound the
        // inflated layout.
        editRemark.setText(remarkStr);
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_remark, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Both buttons reach this method through the debounced click listeners that
     * RemarkDialog_ViewBinding attaches.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                String remarkCC = MyTextUtil.getValueByEditText(editRemark);
                // With no listener set, tapping sure neither calls closeBoard nor dismisses, so
                // the dialog stays open with its text.
                if (dialogClickListener != null) {
                    dialogClickListener.remark(remarkCC);
                    BoardUtil.closeBoard(editRemark);
                    dismiss();
                }
                break;
        }
    }


    /** 接口回调 */
    public interface DialogClickListener {
        void remark(String remark);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

}
