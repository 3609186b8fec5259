/*
 * Asks the user to confirm a phone call. The caller sets a title and a number; confirm dismisses
 * the dialog and then hands the stored number to the listener's startCallPhone, while cancel only
 * dismisses.
 */
package com.mivilio.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;

public class CallPhoneDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private DialogClickListener dialogClickListener;
    private Context context;
    /**
     * Stored as given, even if null or empty, and passed unchanged to the listener on confirm.
     */
    private String phoneNumber;

    public CallPhoneDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    private void init() {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        this.setContentView(viewDialog);
        ButterKnife.bind(this, viewDialog);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // For a null or empty number tvContent's visibility and text are left as they were.
        if (!TextUtils.isEmpty(phoneNumber)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(phoneNumber);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Dismissal happens before the callback, so the dialog closes even when no
                // listener is set.
                dismiss();
                if (null != dialogClickListener) {
                    dialogClickListener.startCallPhone(phoneNumber);
                }
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void startCallPhone(String phoneNumber);
    }

}
