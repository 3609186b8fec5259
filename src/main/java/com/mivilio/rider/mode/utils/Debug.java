package com.mivilio.rider.mode.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class Debug {

    // String.valueOf because Log refuses a null message, and some callers pass values that may be
    // null.
    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logI(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
