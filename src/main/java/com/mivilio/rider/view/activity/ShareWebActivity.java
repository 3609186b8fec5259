/*
 * Loads an invite page for the current user in a WebView and opens a share sheet when the page
 * navigates to a marker URL. initData shows a loading dialog and asks HttpClient for share info
 * with code 1; dataBack stores the reply and a share URL in static fields and loads a page URL
 * built the same way. shouldOverrideUrlLoading then calls showShare, which reads those static
 * fields, so sharing works only after that reply has arrived.
 */
package com.mivilio.rider.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.bean.InvitationBean;
import com.mivilio.rider.mode.utils.ImmersionBarUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;

public class ShareWebActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView webView;
    /**
     * Static, so the last share info is shared by every instance and read by the static showShare.
     */
    private static String shareUrl;
    private static InvitationBean invitationBean;

    @Override
    public void initView() {
        hideTitleBar();
        setFitsSystemWindows(false);
        ImmersionBarUtil.setTransparentStatusBar(getActivity());
        Tools.initWebView(webView,getContext());
    }

    @Override
    public void initData() {
        showLoadingDialog();
        HttpClient.getInstance().getInviteShareInfo(ShareWebActivity.this,1);
    }

    @OnClick(R.id.img_left_back)
    @Override
    public void onClick(View view){
        // The base handler still runs for every click; only img_left_back also finishes.
        super.onClick(view);
        if (view.getId() == R.id.img_left_back) {
            finish();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            // Marker links are consumed by returning true so the WebView never loads them; all
            // other links load normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //验证特殊URL
                if (url.contains("disubangxxxx")) {
                    showShare(getContext());
                    return true;
                }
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
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (!isFinished) {
            if (requestCode == 1) {
                invitationBean = MyGsonUtil.getBeanByJson(data, InvitationBean.class);
                // The page gets from_user_id while the shared link gets user_id, both with
                // area_id: info_url U with user 7 and area 3 loads U?from_user_id=7&area_id=3 and
                // shares U?user_id=7&area_id=3.
                String appUrl = invitationBean.getInfo_url() + "?from_user_id=" + getUserInfo().getUser_id() + "&area_id=" + getUserInfo().getArea_id();
                shareUrl = invitationBean.getInfo_url() + "?user_id=" + getUserInfo().getUser_id() + "&area_id=" + getUserInfo().getArea_id();
                webView.loadUrl(appUrl);
            }
        }
    }

    public static void showShare(Context context){
        String title = invitationBean.getName();
        String text = invitationBean.getDesc();
        String url = invitationBean.getImg();
        // Image paths without "http" are treated as relative, so the base image URL is put in
        // front. An empty or missing path is left for the default below.
        if (!TextUtils.isEmpty(url) && !url.contains("http")){
            url = BaseApi.getBaseImageUrl()+ invitationBean.getImg();
        }
        // An empty title, text or image falls back to a fixed default so the share sheet never
        // gets empty fields.
        if (TextUtils.isEmpty(title)){
            title = "示例平台活动";
        }
        if (TextUtils.isEmpty(text)){
            text = "快来参加活动吧";
        }
        if (TextUtils.isEmpty(url)){
            url = "http://cdn.example//public/upload/seller/20190311/4358f762551b56078e07c0994f949c14.png";
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setText(text);
        oks.setImageUrl(url);
        // Both the link and the title link point at shareUrl, so invitees land on the user_id form
        // of the page.
        oks.setUrl(shareUrl);
        oks.setTitleUrl(shareUrl);
        // 启动分享GUI
        oks.show(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_share_web;
    }
}
