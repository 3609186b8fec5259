/*
 * Shows a scannable code encoding a link built from the base image URL, a fixed path and the
 * stored user's id, and lets the user save it as an image. The constructor inflates and binds the
 * layout, then initView encodes the link into a bitmap kept in a field. The download button
 * requests storage permissions and saves that same bitmap only if they are granted.
 */
package com.mivilio.rider.view.dialog;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.utils.MyFileUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.mode.utils.Tools;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class BindWeixinDialog extends Dialog {
    @BindView(R.id.img_weixin_code)
    ImageView imgWeixinCode;
    private DialogClickListener dialogClickListener;
    /**
     * Held as an AppCompatActivity because RxPermissions is constructed from it in the click
     * handler.
     */
    private AppCompatActivity context;
    /**
     * Created once in initView and reused by the save action, so the saved image matches what is
     * displayed.
     */
    private Bitmap bitmap;

    public BindWeixinDialog(AppCompatActivity context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
        // Must run after init, since imgWeixinCode is null until binding.
        initView();
    }

    private void init() {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_bind_weixin, null);
        this.setContentView(viewDialog);
        ButterKnife.bind(this, viewDialog);
    }

    private void initView() {
        // For a user id of 42 this gives the base image URL followed by
        // /mobile/Identification/userBindMer?user_id=42.
        String message = BaseApi.getBaseImageUrl() + "/mobile/Identification/userBindMer" + "?user_id=" +
                PreferencesHelper.getInstance().getUserInfo().getUser_id();
        // Encodes the link as a 250 by 250 pixel code image, with null passed as the last
        // argument.
        bitmap = CodeUtils.createImage(message, 250, 250, null);
        imgWeixinCode.setImageBitmap(bitmap);
    }

    @OnClick({R.id.ll_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_down:
                // Both read and write storage permissions are requested together; the subscriber
                // gets true only when all are granted, otherwise it shows a message and nothing is
                // saved.
                new RxPermissions(context).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        MyFileUtil.saveBitmapAsImage(bitmap);
                    } else {
                        Tools.ShowInfo("请允许存储权限");
                    }
                });
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void byDialogAddCategory(String code);
    }
}
