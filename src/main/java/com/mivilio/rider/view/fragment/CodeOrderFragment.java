/*
 * Embeds a QR scanning CaptureFragment and acts on each scan. A result that starts with the
 * order-id prefix is sent to the server as a phone order together with the grid type chosen by the
 * four rb_code buttons; any other text opens ScanResultActivity. Every successful scan schedules a
 * preview restart after two seconds, so scanning continues. The server reply arrives in dataBack
 * with request code 1 and opens a GridDialog built from the returned GridBean.
 */
package com.mivilio.rider.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.GridBean;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.activity.ScanResultActivity;
import com.mivilio.rider.view.dialog.GridDialog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CodeOrderFragment extends BaseFragment {
    /**
     * Created together with this fragment; its arguments are set in initView before it is added.
     */
    CaptureFragment captureFragment = new CaptureFragment();

    public static CodeOrderFragment newInstance() {
        return new CodeOrderFragment();
    }

    @Override
    public void initView() {
        // The custom scan layout must be set as arguments before the fragment is committed into
        // fl_my_container.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_new_scan_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void initData() {

    }

    /**
     * Starts at the value that rb_code1 sets and is used when no button has been tapped. It is
     * read when the scan arrives, not when the button is tapped.
     */
    private String grid_type = "s";

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Request code 1 matches the commitPhoneOrder call in the scan callback.
        switch (requestCode) {
            case 1:
                try {
                    // Parse errors are caught and printed. The success toast below is shown
                    // whether or not a GridBean was parsed.
                    GridBean gridBean = MyGsonUtil.getBeanByJson(data, GridBean.class);
                    if (gridBean != null) {
                        GridDialog gridDialog = new GridDialog(getActivity(), gridBean);
                        gridDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showInfo("操作成功");
                break;
        }
    }

    /**
     * Maps each of the four buttons to its grid_type letter; the last tap before a scan wins.
     */
    @OnClick({R.id.rb_code1, R.id.rb_code2, R.id.rb_code3, R.id.rb_code4})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_code1:
                grid_type = "s";
                break;
            case R.id.rb_code2:
                grid_type = "m";
                break;
            case R.id.rb_code3:
                grid_type = "b";
                break;
            case R.id.rb_code4:
                grid_type = "f";
                break;
        }
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Message message = Message.obtain();
            message.what = R.id.restart_preview;
            // The restart is sent before the result is handled, so the preview resumes two seconds
            // later even while ScanResultActivity is on top.
            captureFragment.getHandler().sendMessageDelayed(message, 2000);

            Intent resultIntent;

            // An empty result still opens the result screen, with a fixed placeholder text instead
            // of the scan.
            if (TextUtils.isEmpty(result)) {
                resultIntent = new Intent(getContext(), ScanResultActivity.class);
                resultIntent.putExtra("data_key1", "什么内容都没有");
                startActivity(resultIntent);
            } else if (result.startsWith("mivilio_seller_cc_orderId=")) {
                // replace removes every occurrence of the prefix, e.g.
                // "mivilio_seller_cc_orderId=123" becomes "123".
                String orderId = result.replace("mivilio_seller_cc_orderId=", "");
                // The loading dialog is closed by BaseFragment's finishBack or errorBack once the
                // request ends.
                showLoadingDialog();
                // Uses the current grid_type and passes request code 1, which dataBack handles.
                HttpClient.getInstance().commitPhoneOrder(grid_type, orderId, CodeOrderFragment.this, 1);
            } else {
                resultIntent = new Intent(getContext(), ScanResultActivity.class);
                resultIntent.putExtra("data_key1", result);
                startActivity(resultIntent);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only shows a toast and does not schedule a preview restart.
            showInfo("扫描失败请重试");
        }
    };

    @Override
    public void finishBack() {
        super.finishBack();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_code_order;
    }
}
