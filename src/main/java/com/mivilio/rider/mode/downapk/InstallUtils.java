/*
 * Downloads a new app version and hands it to the system installer. updateApk shows a toast and
 * starts a background thread that runs download, which streams the reply into a fixed file in the
 * cache folder. The result goes back to the UI thread, where install builds a FileProvider address
 * for the file and starts the installer, or else a failure toast is shown. The file name never
 * changes, so each download overwrites the previous one.
 */
package com.mivilio.rider.mode.downapk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.mivilio.rider.mode.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载并安装新版本apk
 */
public class InstallUtils {
    /**
     * Must match the FileProvider declared in the manifest (paths in res/xml/file_paths.xml).
     */
    private static final String AUTHORITY = "com.mivilio.rider.fileprovider";
    private static final String APK_NAME = "update.apk";

    /**
     * Downloads the apk into the app's cache folder on a background thread, then opens the
     * system installer with it. A failed download is reported with a toast.
     */
    public static void updateApk(Activity activity, String url) {
        Tools.ShowInfo("正在下载新版本...");
        File apk = new File(activity.getCacheDir(), APK_NAME);
        new Thread(() -> {
            boolean ok = download(url, apk);
            // The result is handled back on the UI thread because the toast needs a thread with a
            // Looper and the installer is started from the activity.
            activity.runOnUiThread(() -> {
                if (ok) {
                    install(activity, apk);
                } else {
                    Tools.ShowInfo("下载失败，请稍后重试");
                }
            });
        }).start();
    }

    private static boolean download(String url, File file) {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every path, including the early false return.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                // Data is copied in 8 KB chunks, and only len bytes are written each time, since
                // the last read usually fills only part of the buffer.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    private static void install(Activity activity, File apk) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the content URI, and NEW_TASK lets it start as
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
