/*
 * Full-screen page that loads a URL passed by the caller into a WebView and closes on its back
 * button. getInstance puts the address in the "url" extra; initData reads it, prepares the WebView
 * through Tools.initWebView and loads it, while initView hides the base title bar and colours the
 * status bar.
 */
package com.mivilio.rider.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.ImmersionBarUtil;
import com.mivilio.rider.mode.utils.Tools;

public class RiderListActivity extends BaseActivity {
    @BindView(R.id.web_list)
    WebView webList;

    public static void getInstance(Context context, String path) {
        Intent intent = new Intent(context, RiderListActivity.class);
        intent.putExtra("url", path);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        hideTitleBar();
        ImmersionBarUtil.setBarColor(getActivity(), R.color.title_bg);
    }

    @Override
    public void initData() {
        String path = getIntent().getStringExtra("url");
        Tools.initWebView(webList, getContext());
        webList.loadUrl(path);
        webList.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Returning false lets the WebView itself follow every link, so navigation stays
            // inside this page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  //    拒绝无效证书
            }

        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rider_list;
    }

    /**
     * ButterKnife.bind runs after the base onCreate, so views are looked up in whatever content
     * view is set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The back image finishes this activity rather than stepping back through the web history.
     */
    @OnClick(R.id.iv_list_back)
    public void onViewClicked() {
        finish();
    }
}
