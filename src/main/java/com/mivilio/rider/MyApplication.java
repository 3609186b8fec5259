package com.mivilio.rider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import cn.jpush.android.api.JPushInterface;

import com.mivilio.rider.mode.utils.EventBusUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context for the helpers that have no context of their own, and keeps the
 * list of open activities so the whole app can be closed at once.
 */
public class MyApplication extends Application {
    private static Context context;
    /**
     * Filled by the lifecycle callbacks below, in creation order.
     */
    private static final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because PreferencesHelper and the image loader build on it.
        context = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 退出登录
     */
    public static void exitLogin() {
        // Posted while the account is still stored, so MainActivity can still clear its push id on
        // the server with the current token; a later 401 (that clearing's own) posts no more.
        if (PreferencesHelper.getInstance().getAccountInfo() != null) {
            new EventBusUtil<>().post(10000, true);
        }
        // A null account is stored as "null", which reads back as no account.
        PreferencesHelper.getInstance().saveAccountInfo(null);
        Intent intent = new Intent(context, LoginActivity.class);
        // The login screen starts a new task and every other screen is closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 退出应用
     */
    public static void exitApp() {
        // A copy is walked, because finishing an activity removes it from the list.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * 启动极光推送
     */
    public static void startPush() {
        JPushInterface.init(context);
    }
}
