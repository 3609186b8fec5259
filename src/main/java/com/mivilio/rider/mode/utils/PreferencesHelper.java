/*
 * Keeps app settings and cached account data in one private SharedPreferences file through a
 * lazily created singleton. Typed put and get methods wrap the file directly, while account and
 * user objects are saved as JSON strings and parsed back on read. Per-user flags use keys built
 * from a fixed prefix plus the saved user id or the stored username, so that data must be saved
 * first.
 */
package com.mivilio.rider.mode.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mivilio.rider.MyApplication;
import com.mivilio.rider.mode.bean.AccountInfo;
import com.mivilio.rider.mode.bean.UserInfo;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Android本地缓存工具类
 */
public class PreferencesHelper {
    private SharedPreferences sharedPreferences;
    private static volatile PreferencesHelper preferencesHelper;

    private PreferencesHelper() {
    }

    private PreferencesHelper(Context context) {
        // Opened with the application context from getInstance, so one "config" file is shared by
        // every caller.
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static  PreferencesHelper getInstance() {
        if (preferencesHelper == null) {
            synchronized (PreferencesHelper.class) {
                if (preferencesHelper == null) {
                    preferencesHelper = new PreferencesHelper(MyApplication.getContext());
                }
            }
        }
        return preferencesHelper;
    }

    //保存账号
    public void saveAccountInfo(AccountInfo accountInfo) {
        // Writes go through getInstance() rather than this, so after clear() they reach the newly
        // created helper.
        getInstance().put(ACCOUNT_INFO, MyGsonUtil.toJson(accountInfo));
    }

    public AccountInfo getAccountInfo() {
        return MyGsonUtil.getBeanByJson(getInstance().getString(ACCOUNT_INFO), AccountInfo.class);
    }

    //保存用户信息
    public void saveUserInfo(UserInfo userInfo) {
        getInstance().put(USER_INFO, MyGsonUtil.toJson(userInfo));
    }
    public UserInfo getUserInfo() {
        return MyGsonUtil.getBeanByJson(getInstance().getString(USER_INFO), UserInfo.class);
    }

    //保存自动刷新状态
    public void saveAutoRefreshState(String state) {
        // The key is the prefix plus the current user id, so a saved UserInfo is needed to build
        // it.
        getInstance().put(AUTO_REFRESH + getUserInfo().getUser_id(), state);
    }

    public boolean isAutoRefresh() {
        String state = getInstance().getString(AUTO_REFRESH + getUserInfo().getUser_id());
        // Only the exact string "1" counts as on; a missing value or any other string is off.
        return !TextUtils.isEmpty(state) && state.equals("1") ? true : false;
    }

        public void saveSet(int state) {
        getInstance().put(ORDER_SET, state);
    }
    public boolean getSet() {
        // getInt defaults to 0, so an unset value reads as false.
        return getInstance().getInt(ORDER_SET) == 1 ? true : false;
    }

    //保存聚合状态
    public void saveJuheState(String state) {
        // Keyed by the prefix plus the string stored under "username_key"; if that is absent, Java
        // string concatenation makes the key end in "null".
        getInstance().put(JUHE_STATE + getInstance().getString("username_key"), state);
    }

    public boolean isJuhe() {
        String state = getInstance().getString(JUHE_STATE+getInstance().getString("username_key"));
        return !TextUtils.isEmpty(state) && state.equals("1") ? true : false;
    }


    public boolean isLogin() {
        return getAccountInfo() != null;
    }


    // 以下是各种情况的缓存设置

    public void put(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        // apply() updates memory at once and writes to disk in the background; every put below
        // follows the same pattern.
        editor.apply();
    }

    public void put(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void put(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void put(Map<String, String> map) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // All entries go into one editor and are applied together.
        for (String key : map.keySet()) {
            editor.putString(key, map.get(key));
        }
        editor.apply();
    }

    public void put(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void put(String key, float value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void superposition(String key) {
        // Counter: an absent key starts at 0, so the first call stores 1 and the next stores 2.
        int a = sharedPreferences.getInt(key, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, ++a);
        editor.apply();
    }

    public int getInt(String key, int defValues) {
        return sharedPreferences.getInt(key, defValues);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        // Defaults to true, unlike getInt, so a missing boolean reads as true.
        return sharedPreferences.getBoolean(key, true);
    }

    public boolean getBoolean(String key, boolean defValues) {
        return sharedPreferences.getBoolean(key, defValues);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * 重置单例，下次获取时重新创建
     */
    public void clear() {
        // Only the static reference is dropped. Stored data stays in the file, and the next
        // getInstance opens a new helper over the same file.
        preferencesHelper = null;
    }


    /**
     * 将对象转为json字符串后保存，对象为null时保存null
     */
    public void putObject(String key, Object object) {
        String value = sharedPreferences.getString(key, null);if (object == null) {
            // A null object resolves to put(String, String), and putString with null removes the
            // key from the file.
            this.put(key, null);
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(object);
            this.put(key, json);
        }
    }


    private final static String PREFERENCES_NAME = "config";

    /**
     * 保存的key值
     */
    private final static String ACCOUNT_INFO = "account_key";
    private final static String USER_INFO = "userInfo_key";
    private final static String ORDER_SET = "order_set_key";
    private final static String JUHE_STATE = "juhe_";
    private final static String AUTO_REFRESH = "rider_";

}
