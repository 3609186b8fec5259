/*
 * Presents an app version update: the version name, an optional description, an update action and,
 * unless the update is forced, a cancel action. initData must run before the update view is
 * tapped, because onViewClicked passes the stored Version to the listener and reads its forced
 * flag. A forced update (getForced_updating() == 1) hides cancel and blocks dismissal by back
 * press or outside touch. It also keeps the dialog open after update is tapped.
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
import com.mivilio.rider.mode.bean.Version;

/*
 * 版本更新
 */

public class VersionUpDataDialog extends Dialog {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_upDate)
    TextView tvUpDate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private DialogClickListener dialogClickListener;

    private Context context;
    private Version version;

    public VersionUpDataDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    /**
     * 初始化
     *
     * @param version version
     */
    public void initData(Version version) {
        this.version = version;
        // A null or empty description hides tvContent entirely, so no blank row is left.
        boolean updateInfo = TextUtils.isEmpty(version.getDescribe());
        tvContent.setVisibility(updateInfo ? View.GONE : View.VISIBLE);
        tvContent.setText(version.getDescribe());
        // For example, a version name of 2.1 is shown as "V2.1".
        tvVersion.setText("V" + version.getVersion_name());
        // INVISIBLE rather than GONE keeps the cancel view's space in the layout.
        tvCancel.setVisibility(version.getForced_updating() == 1 ? View.INVISIBLE : View.VISIBLE);//是否强制更新 0否 1是
        if (version.getForced_updating() == 1) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            // Both flags are set in both branches, so reusing the dialog with a non-forced version
            // after a forced one restores cancelling.
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    @OnClick({R.id.tv_upDate, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upDate:
                // The listener is called before any dismiss and must already be set. For a forced
                // update the dialog stays up after this call.
                dialogClickListener.startUpDate(version);
                //0否 1是
                if (version.getForced_updating() != 1) {
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 接口回调
     */
    public interface DialogClickListener {
        void startUpDate(Version version);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
