/*
 * Checks user-entered text against fixed formats.
 */
package com.mivilio.rider.mode.utils;

import android.text.TextUtils;

/**
 * 正则校验工具类
 */
public class RegExpUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3 to 9.
     */
    public static boolean isPhone(String phone) {
        // The empty check keeps null out of matches, and matches must cover the whole string, so
        // "13912345678" passes while "12912345678" or a 12-digit number fails.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
