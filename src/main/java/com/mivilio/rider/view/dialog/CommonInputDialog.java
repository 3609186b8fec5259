/*
 * Asks for one line of text. Sure reads the field and passes its value to the listener, even when
 * empty; cancel never calls the listener. Both buttons hide the keyboard through the field and
 * then dismiss. Nothing clears the field, so its text is still there if the same dialog is shown
 * again.
 */
package com.mivilio.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.BoardUtil;
import com.mivilio.rider.mode.utils.MyTextUtil;

/**
 * A title over one text field; sure hands the typed text to the listener.
 */
public class CommonInputDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    private DialogClickListener dialogClickListener;
    private Context context;

    public CommonInputDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated without a parent and bound at once, so setTitle can be called before show.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_common_input, null);
        this.setContentView(viewDialog);
        ButterKnife.bind(this, viewDialog);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                BoardUtil.closeBoard(editContent);
                dismiss();
                break;
            case R.id.tv_sure:
                // Nothing checks the text for emptiness; checking it is left to the listener.
                String content = MyTextUtil.getValueByEditText(editContent);
                if (null != dialogClickListener) {
                    // No data is ever set on this dialog, so null goes with the text.
                    dialogClickListener.inputByDialog(content, null);
                }
                // On both paths the keyboard is closed before dismiss, while the field is still in
                // the showing window.
                BoardUtil.closeBoard(editContent);
                dismiss();
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void inputByDialog(String content, Object data);
    }
}
