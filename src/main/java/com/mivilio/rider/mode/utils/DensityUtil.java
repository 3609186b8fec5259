package com.mivilio.rider.mode.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp与px转换工具类
 */
public class DensityUtil {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same as dpToPx, with the screen density of the system resources, so no Context is needed.
     */
    public static int dipToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
