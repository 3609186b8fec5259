/*
 * Runs a QR scanner in an embedded capture fragment with a custom camera layout and reacts to each
 * decoded result. Empty results and ordinary text open ScanResultActivity. A result with the order
 * prefix sends a relayScrambleOrder request, whose success is reported in dataBack. After every
 * decoded result, the capture fragment is asked to restart its preview two seconds later, so
 * scanning continues.
 */
package com.mivilio.rider.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.ImmersionBarUtil;
import com.mivilio.rider.presenter.net.HttpClient;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRScanActivity extends BaseActivity {

    /**
     * Assigned in initView before the callback is attached. The callback relies on this field to
     * reach the capture handler.
     */
    CaptureFragment captureFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_qrscan;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        hideTitleBar();
        setFitsSystemWindows(false);
        ImmersionBarUtil.setTransparentStatusBar(getActivity());
        ImmersionBarUtil.setFullScreen(getActivity());

        /**
         * CaptureFragment实例化
         */
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_scan_camera);

        // The callback is attached before the fragment is committed, so the first decoded result
        // already reaches it.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    @OnClick({R.id.img_left_back, R.id.bt_open})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_left_back:
                finish();
                break;
            case R.id.bt_open:
                CodeUtils.isLightEnable(true);
                break;
        }
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The restart message is queued before the result is examined. Scanning therefore
            // resumes after two seconds whichever branch runs, including the bad-number case.
            Message message = Message.obtain();
            message.what = R.id.restart_preview;
            captureFragment.getHandler().sendMessageDelayed(message, 2000);
            if (TextUtils.isEmpty(result)) {
                Intent resultIntent = new Intent(getContext(), ScanResultActivity.class);
                resultIntent.putExtra("data_key1", "什么内容都没有");

                startActivity(resultIntent);
            } else if (result.startsWith("mivilio_seller_cc_orderId=")) {
                // For example, "mivilio_seller_cc_orderId=123" gives "123". replace removes every
                // occurrence of the prefix, not just the leading one.
                String orderId = result.replace("mivilio_seller_cc_orderId=", "");
                showLoadingDialog();
                // A non-numeric order id is reported as a failed scan. Tag 1 is matched in dataBack.
                try {
                    HttpClient.getInstance().relayScrambleOrder(Integer.valueOf(orderId), "", getCallBack(), 1);
                } catch (NumberFormatException e) {
                    // For a non-numeric order id, this path reuses onAnalyzeFailed, so the user
                    // sees the same retry message as for an unreadable code.
                    finishBack();
                    onAnalyzeFailed();
                }
            } else {
                Intent resultIntent = new Intent(getContext(), ScanResultActivity.class);
                resultIntent.putExtra("data_key1", result);
                startActivity(resultIntent);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            showInfo("扫描失败请重试");
        }
    };

    @Override
    public void dataBack(Object object, int tag) {
        super.dataBack(object, tag);
        // Responses that arrive after the activity has been marked finished are ignored.
        if (isFinished) return;
        switch (tag) {
            case 1:
                showInfo("交接成功");
                break;
        }
    }
}
