/*
 * Opens a URL in a WebView under a title given by the caller. open puts both in extras; initView
 * sets the base title from "title" and initData prepares the WebView through Tools.initWebView,
 * loads "url" and then installs a client that logs each link and cancels loads with certificate
 * errors. The layout used is activity_problem.
 */
package com.mivilio.rider.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.mode.utils.Tools;

public class WebContentActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;

    /**
     * Static starter so callers need not know the extra keys; both values are read back in
     * initView and initData.
     */
    public static void open(Context context,String title,String url){
        Intent intent = new Intent(context,WebContentActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        String path = getIntent().getStringExtra("url");
        Tools.initWebView(web,getContext());
        web.loadUrl(path);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is logged with Debug.logD and then, by returning false, left for the
                // WebView to load itself.
                Debug.logD("点击",url);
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
        return R.layout.activity_problem;
    }
}
