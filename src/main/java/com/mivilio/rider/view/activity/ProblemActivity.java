/*
 * Shows a web page in a WebView under a given title. open packs the title and URL into intent
 * extras, which initView and initData then read back.
 */
package com.mivilio.rider.view.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.Tools;

public class ProblemActivity extends BaseActivity{
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayout() {
        return R.layout.activity_problem;
    }

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, ProblemActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // The WebView is configured before loading, so its settings apply to this URL.
        Tools.initWebView(web, getContext());
        web.loadUrl(url);
    }
}
