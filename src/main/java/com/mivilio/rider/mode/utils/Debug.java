package com.mivilio.rider.mode.utils;

import android.util.Log;

/**
 * 日志工具类, silent when DEBUG is false.
 */
public class Debug {
    public static boolean DEBUG = true;

    // String.valueOf because Log refuses a null message, and some callers pass values that may be
    // null.
    public static void logD(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logE(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logI(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
