/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), a library no registry serves.
 * Only the members the app calls are here: it sets the status bar colour and flags on the
 * activity's Window.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Collects the settings for one activity; init() writes them to its Window. Settings that were
 * not asked for are left as the window has them.
 */
public class ImmersionBar {

    private final Activity activity;
    private Integer statusBarColorRes;
    private Boolean darkFont;
    private boolean transparent;
    private BarHide barHide;
    private Boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        // A new builder comes back on each call; ImmersionBar itself keeps one instance per
        // activity until destroy() removes it.
        return new ImmersionBar(activity);
    }

    /**
     * @param statusBarColor a colour resource id
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColorRes = statusBarColor;
        return this;
    }

    /**
     * Dark icons and text on the status bar (Android 6.0 and later).
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.darkFont = isDarkFont;
        return this;
    }

    /**
     * The content is drawn under a transparent status bar.
     */
    public ImmersionBar transparentStatusBar() {
        this.transparent = true;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /**
     * When enabled the window resizes for the soft keyboard, so inputs are not covered.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int uiFlags = decorView.getSystemUiVisibility();

        if (statusBarColorRes != null || transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (transparent) {
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (statusBarColorRes != null) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        if (darkFont != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkFont) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (keyboardEnable != null) {
            window.setSoftInputMode(keyboardEnable
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        }
        decorView.setSystemUiVisibility(uiFlags);
    }

    /**
     * Nothing is kept per activity by this stand-in, so there is nothing to release.
     */
    public void destroy() {
    }
}
