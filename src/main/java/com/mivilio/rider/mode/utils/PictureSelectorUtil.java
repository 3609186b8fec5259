/*
 * Opens the PictureSelector library to pick or take images and compresses each chosen file with
 * Luban before results return. getInstance must be called first: each call creates a new selector
 * bound to the given Activity or Fragment and stores it in a static field, while the wrapper
 * object itself is created once and shared. The open methods then read that static selector, so
 * they act on whichever host was passed most recently. Results arrive through the host's result
 * handling, under the request code each method uses.
 */
package com.mivilio.rider.mode.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.language.LanguageConfig;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * @描述: PictureSelector的单例
 *
 */
public class PictureSelectorUtil {
    /**
     * Host-bound selector, replaced on every getInstance call. It is null until the first call,
     * and no wrapper exists before then either, because the constructor is private.
     */
    private static PictureSelector pictureSelector;
    /**
     * Shared wrapper, created lazily with double-checked locking. volatile makes the fully built
     * object visible to other threads.
     */
    private  static volatile PictureSelectorUtil pictureSelectorUtil = null;
    private PictureSelectorUtil() {
    }

    public static PictureSelectorUtil getInstance(Activity activity) {
        // Runs on every call, before the null check, so the selector always follows the latest
        // Activity even when the wrapper already exists.
        pictureSelector = PictureSelector.create(activity);
        if (pictureSelectorUtil == null) {
            // Locks on PreferencesHelper.class, the same monitor PreferencesHelper.getInstance
            // uses, so the two lazy initialisations wait on each other.
            synchronized (PreferencesHelper.class) {
                if (pictureSelectorUtil == null) {
                    pictureSelectorUtil = new PictureSelectorUtil();
                }
            }
        }
        return pictureSelectorUtil;
    }

    public static PictureSelectorUtil getInstance(Fragment fragment) {
        // Fragment variant: the selector is bound to the fragment instead of an activity, and both
        // overloads return the same shared wrapper.
        pictureSelector = PictureSelector.create(fragment);
        if (pictureSelectorUtil == null) {
            synchronized (PreferencesHelper.class) {
                if (pictureSelectorUtil == null) {
                    pictureSelectorUtil = new PictureSelectorUtil();
                }
            }
        }
        return pictureSelectorUtil;
    }

    //打开相册选择
    public void openGallery(int maxNum, boolean isZoomAnim) {
        // Results return with request code PictureConfig.CHOOSE_REQUEST, so the caller's
        // onActivityResult must check that code. Use the overload with requestCode to pick another code.
        pictureSelector.openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setLanguage(LanguageConfig.CHINESE)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(false)
                .isDisplayCamera(true)
                .setCameraImageFormat(".png")
                .isSelectZoomAnim(isZoomAnim)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    // The selector calls this with the picked URIs. Results go back through call,
                    // one callback for each source.
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Compresses all sources in one batch, and Luban's ignoreBy threshold
                        // leaves files under 100 KB uncompressed. Each file triggers its own
                        // onSuccess or onError.
                        Luban.with(context).load(source).ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // Maps the original source to the compressed file's
                                        // absolute path so the selector can attach it to that
                                        // item. The null check covers a missing listener.
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            // A failed file is reported with a null path under its
                                            // source key, so every source still gets a callback.
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .isGif(true)
                .isOpenClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //打开相册选择
    public void openGallery(int maxNum, boolean isZoomAnim,int requestCode) {
        // Same configuration as the method above, but results return under the caller's
        // requestCode.
        pictureSelector.openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setLanguage(LanguageConfig.CHINESE)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(false)
                .isDisplayCamera(true)
                .setCameraImageFormat(".png")
                .isSelectZoomAnim(isZoomAnim)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .isGif(true)
                .isOpenClickSound(false)
                .forResult(requestCode);
    }

    //调用相机
    public void openCamera() {
        // Camera capture only, saved as PNG and compressed the same way as the gallery. The result
        // comes back under request code PictureConfig.CHOOSE_REQUEST.
        pictureSelector.openCamera(SelectMimeType.ofImage())
                .setLanguage(LanguageConfig.CHINESE)
                .setCameraImageFormat(".png")
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Same Luban pipeline as the gallery methods, applied to the captured
                        // photo.
                        Luban.with(context).load(source).ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResultActivity(PictureConfig.CHOOSE_REQUEST);
    }

}
