/*
 * Writes a bitmap into the shared image collection through MediaStore and reports the result with
 * a toast.
 */
package com.mivilio.rider.mode.utils;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.mivilio.rider.MyApplication;

/**
 * 文件工具类
 */
public class MyFileUtil {

    /**
     * Saves the picture into the phone's gallery and tells the user whether it worked. The caller
     * has already been granted storage access.
     */
    public static void saveBitmapAsImage(Bitmap bitmap) {
        // insertImage returns the new item's URI as text, or null on failure; the IMG_ plus
        // milliseconds title differs on each save.
        String url = MediaStore.Images.Media.insertImage(MyApplication.getContext().getContentResolver(),
                bitmap, "IMG_" + System.currentTimeMillis(), null);
        Tools.ShowInfo(url != null ? "已保存到相册" : "保存失败");
    }
}
