/*
 * Collects small UI and system helpers used across screens: toasts, clipboard, installed version,
 * list joining, the verification-code countdown, WebView setup, tab spacing, loading-state
 * switching and direct dialling. Most reach the system through MyApplication.getContext(), so they
 * need no Activity; the rest act on the view or context passed in. None keeps state between calls
 * apart from what a returned CountDownTimer holds.
 */
package com.mivilio.rider.mode.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.mivilio.rider.MyApplication;

import java.util.List;

import ezy.ui.layout.LoadingLayout;

/**
 * 常用工具类
 */
public class Tools {

    /**
     * Shows a short toast. Call it on the main thread.
     */
    public static void ShowInfo(String msg) {
        // Each call makes a new Toast, so rapid calls queue up one after another.
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void ShowInfo(int resId) {
        Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    //复制到剪贴板
    public static void CopyToClipboard(String text) {
        // setPrimaryClip replaces whatever the clipboard held; "text" is only the clip's label.
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * The installed versionCode, or 0 if the package cannot be read.
     */
    public static int getCurrentVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    public static String getCurrentVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getContext();
        try {
            // Flag 0 asks for the basic fields only, which already include the version code and
            // name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Joins the list with commas, e.g. [a.png, b.png] gives "a.png,b.png". The image lists are
     * split on the same comma when they come back.
     */
    public static String getStringValueByList(List<String> list) {
        // An empty list gives "", and each element is added through its toString.
        return TextUtils.join(",", list);
    }

    /**
     * 获取验证码倒计时
     * 60 seconds, shown on the view as "59s", "58s", ... The view cannot be clicked while
     * counting, and gets its own text back when the count ends.
     */
    public static CountDownTimer getTimeCount(TextView textView) {
        // The original text is captured before any tick overwrites it, so onFinish can put it
        // back.
        CharSequence text = textView.getText();
        // The timer is returned unstarted: the caller calls start(), and ticks keep writing to
        // textView until the timer finishes or is cancelled.
        return new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(false);
                // millisUntilFinished sits just under a whole second and integer division floors
                // it, so the first tick at about 59990 ms shows "59s".
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(text);
            }
        };
    }

    /**
     * Settings shared by every web page of the app. Links open inside the same WebView; callers
     * that need their own client set it after this call.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        // Wide viewport with overview mode lays a page out at its own width and then zooms out to
        // fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // LOAD_DEFAULT follows the pages' HTTP cache headers.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Sets the left and right margins (in dp) of every tab, so the indicator, which follows the
     * tab width, is narrowed by the same amount.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // TabLayout's first child is the strip holding one view per tab; the cast relies on that
        // structure.
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        int left = DensityUtil.dpToPx(tabs.getContext(), leftDip);
        int right = DensityUtil.dpToPx(tabs.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            // Padding is cleared so only the margins set below space the tabs.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly. On a 360 dp strip with 3 tabs each
            // slot is 120 dp, and margins of 20 dp on each side leave an 80 dp tab and indicator.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Shows the content when there is data, the empty view otherwise.
     */
    public static void showLoading(LoadingLayout loadingLayout, boolean hasData) {
        if (hasData) {
            loadingLayout.showContent();
        } else {
            loadingLayout.showEmpty();
        }
    }

    /**
     * Dials the number at once. The callers have already been granted CALL_PHONE.
     */
    @SuppressLint("MissingPermission")
    public static void startCall(Context context, String phone) {
        // ACTION_CALL places the call straight away, unlike ACTION_DIAL, which only fills in the
        // dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
