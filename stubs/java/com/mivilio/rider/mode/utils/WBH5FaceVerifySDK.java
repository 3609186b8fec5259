/*
 * Stand-in for the H5 face-verification SDK helper (WBH5FaceVerifySDK), which no registry
 * serves. There is no face-verification service behind it: it declines every file-chooser
 * request (returns false), so the page goes on.
 */
package com.mivilio.rider.mode.utils;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WBH5FaceVerifySDK {

    private static final WBH5FaceVerifySDK instance = new WBH5FaceVerifySDK();

    private WBH5FaceVerifySDK() {
    }

    public static WBH5FaceVerifySDK getInstance() {
        return instance;
    }

    /**
     * Would record the verification video for a file input (before Android 5.0).
     *
     * @return whether the request was taken; always false here
     */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        return false;
    }

    /**
     * Would record the verification video for a file input (Android 5.0 and later).
     *
     * @return whether the request was taken; always false here
     */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }
}
