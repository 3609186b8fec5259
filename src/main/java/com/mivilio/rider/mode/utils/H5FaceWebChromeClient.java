/*
 * WebChromeClient whose file-chooser entry points all pass the request and the activity given at
 * construction to WBH5FaceVerifySDK's video-recording calls. One call takes the single Uri
 * callback used before API 21, and the other takes the Uri[] callback from API 21 on. The prompt,
 * confirm and console callbacks only pass through to the default behaviour.
 */
package com.mivilio.rider.mode.utils;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class H5FaceWebChromeClient extends WebChromeClient {
    private Activity activity;

    public H5FaceWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url,
                              String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    // 在这里我们可以控制WebView的Console消息
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    // For 3.0 <= Android < 4.1
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        // Neither openFileChooser overload has @Override because the public WebChromeClient class
        // does not declare it; older WebView releases look these methods up by signature, so their
        // names and parameter lists must stay unchanged.
        Debug.logD("点击1", "");
        if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadFile, acceptType, activity)) {
            return;
        }
    }

    // For Android >= 4.1
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                String capture) {
        Debug.logD("点击2", "");
        if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadFile, acceptType, activity)) {
            return;
        }
    }

    // For Android >= 5.0
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        Debug.logD("点击3", "");
        // Returning true, whichever branch runs, tells WebView that this client now holds
        // filePathCallback and is answerable for invoking it.
        if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, activity, fileChooserParams)) {
            return true;
        }
        return true;

    }
}
