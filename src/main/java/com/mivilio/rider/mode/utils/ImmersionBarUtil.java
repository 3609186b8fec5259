/*
 * Thin wrappers over ImmersionBar: each setter starts a builder with ImmersionBar.with(activity),
 * applies the requested status-bar or keyboard settings and commits them with init(), while
 * destroy releases what the library holds for that activity.
 */
package com.mivilio.rider.mode.utils;

import android.app.Activity;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

/**
 * ImmersionBarUtil
 * 沉浸式状态栏工具
 **/

public class ImmersionBarUtil {
    /**
     * 设置状态栏颜色
     */
    public static void setBarColor(Activity activity, int colorRes) {
        ImmersionBar.with(activity).statusBarColor(colorRes).init();
    }

    /**
     * 设置状态栏颜色并且图片与文字变成深色
     */
    public static void setBarColorAndDarkTextColor(Activity activity, int colorRes, boolean statusBarDarkFont) {
        ImmersionBar.with(activity).statusBarColor(colorRes).statusBarDarkFont(statusBarDarkFont).init();
    }


    /**
     * 透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }

    /**
     * 全屏
     */
    public static void setFullScreen(Activity activity) {
        // BarHide.FLAG_HIDE_STATUS_BAR hides only the status bar, leaving the navigation bar
        // shown.
        ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    public static void keyboardEnable(Activity activity, boolean enable) {
        ImmersionBar.with(activity).keyboardEnable(enable).init();
    }

    /**
     * 图片与文字变成深色
     */
    public static void setDarkTextColor(Activity activity, boolean statusBarDarkFont) {
        ImmersionBar.with(activity).statusBarDarkFont(statusBarDarkFont).init();
    }

    public static void destroy(Activity activity) {
        // No init() here; this call ends the library's work for the activity rather than applying
        // a setting.
        ImmersionBar.with(activity).destroy();
    }

}
