/*
 * Shows a web page whose address comes through the intent, under a bar of its own. open packs the
 * title and url extras. initView puts the title in the bar, and initData configures the web view,
 * installs the chrome client and loads the url. Whoever starts this screen must therefore supply
 * both extras.
 */
package com.mivilio.rider.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.H5FaceWebChromeClient;
import com.mivilio.rider.mode.utils.Tools;

/**
 * Web page with its own bar: the back arrow steps back in the page history, and close leaves the
 * screen. File choosers on the page go to H5FaceWebChromeClient, so the page can take face photos
 * and videos.
 */
public class SimpleWebViewActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.tv_text)
    TextView tvTitle;

    /**
     * The title is shown in the bar. The url is loaded into the web view.
     */
    public static void open(Activity activity, String title, String url) {
        // The extra keys title and url must match the keys read back in initView and initData.
        Intent intent = new Intent(activity, SimpleWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_simple_web_view;
    }

    @Override
    public void initView() {
        hideTitleBar();
        // A missing title extra gives null, which TextView shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        // The web view is configured before loadUrl, so the settings apply to the first page load.
        Tools.initWebView(mWebView, getContext());
        mWebView.setWebChromeClient(new H5FaceWebChromeClient(this));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.wb_back, R.id.tv_close})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wb_back:
                // Steps back inside the page while it has history; on the first page it leaves.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_close:
                finish();
                break;
            default:
                break;
        }
    }
}
