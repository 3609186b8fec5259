/*
 * Stand-in for the JPush push service SDK (cn.jpush.android), which no registry serves.
 * There is no push server behind it: only the members the app calls are here, so the app runs.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the app declares for the push SDK. Nothing binds to it here.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
