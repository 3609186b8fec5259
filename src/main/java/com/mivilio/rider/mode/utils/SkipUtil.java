/*
 * Starts app screens through Intents, attaching up to three Serializable extras under the fixed
 * keys data_key1, data_key2 and data_key3, optionally for a result. It also opens
 * PagerImageActivity with a URL list and a start index. Callers must call getInstance with the
 * current context before each use, because the singleton holds no context of its own and every
 * launch reads the static fields that call last set.
 */
package com.mivilio.rider.mode.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mivilio.rider.view.activity.PagerImageActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkipUtil {

    /**
     * These fields are shared by every caller and overwritten on each getInstance call, so
     * launches go through the most recently passed context.
     */
    private static Activity activity;
    private static Context context;
    private static volatile SkipUtil skipUtil;

    private SkipUtil() {
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException before any instance
     * is created or returned.
     */
    public static SkipUtil getInstance(Context contextT) {
        context = contextT;
        activity = (Activity) contextT;
        // Double-checked locking on the volatile field builds the single instance once, even when
        // several threads make the first call at the same time.
        if (skipUtil == null) {
            synchronized (SkipUtil.class) {
                if (skipUtil == null) {
                    skipUtil = new SkipUtil();
                }
            }
        }
        return skipUtil;
    }

    public void startNewActivity(Class<?> targetClass) {
        context.startActivity(new Intent(context, targetClass));
    }

    public void startNewActivityWithData(Class<?> targetClass, Object key1) {
        Intent intent = new Intent(context, targetClass);
        // key1 must implement Serializable or be null; any other object fails this cast with
        // ClassCastException.
        intent.putExtra("data_key1", (Serializable) key1);
        context.startActivity(intent);
    }

    public void startNewActivityWithDataTwo(Class<?> targetClass, Object key1, Object key2) {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("data_key1", (Serializable) key1);
        intent.putExtra("data_key2", (Serializable) key2);
        context.startActivity(intent);
    }

    /**
     * Launches through the Activity so the result comes back to its onActivityResult with this
     * requestCode.
     */
    public void startNewActivityWithDataForResult(Class<?> targetClass, Object key1, int requestCode) {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("data_key1", (Serializable) key1);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startNewActivityWithDataTwoForResult(Class<?> targetClass, Object key1, Object key2, int requestCode) {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("data_key1", (Serializable) key1);
        intent.putExtra("data_key2", (Serializable) key2);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startNewActivityWithDataThreeForResult(Class<?> targetClass, Object key1, Object key2, Object key3, int requestCode) {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("data_key1", (Serializable) key1);
        intent.putExtra("data_key2", (Serializable) key2);
        intent.putExtra("data_key3", (Serializable) key3);
        activity.startActivityForResult(intent, requestCode);
    }

    //启动大图预览界面
    public void startImageActivityWithData(String url) {
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(url);
        Intent intent = new Intent(context, PagerImageActivity.class);
        intent.putStringArrayListExtra("data_key1", imgList);
        // Start index 0 opens the one-item list at its only image.
        intent.putExtra("data_key2", 0);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //启动大图预览界面
    public void startImageActivityWithList(List<String> imgList, int position) {
        Intent intent = new Intent(context, PagerImageActivity.class);
        // imgList must really be an ArrayList or this cast throws; position picks the image shown
        // first.
        intent.putStringArrayListExtra("data_key1", (ArrayList<String>) imgList);
        intent.putExtra("data_key2", position);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
