/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), a library no registry serves.
 * The headless fragment that makes the system permission requests.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Has no view. Each request gets its own request code, and its callback is answered from
 * onRequestPermissionsResult.
 */
public class RxPermissionsFragment extends Fragment {

    interface ResultCallback {
        void onResult(boolean allGranted);
    }

    private final SparseArray<ResultCallback> callbacks = new SparseArray<>();
    private int nextRequestCode = 1;

    void requestPermissions(String[] permissions, ResultCallback callback) {
        int requestCode = nextRequestCode;
        // Request codes cycle from 1 to 255 (255 % 255 + 1 gives 1), whereas the RxPermissions
        // fragment uses one fixed request code and tells answers apart by permission name.
        nextRequestCode = nextRequestCode % 0xFF + 1;
        callbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultCallback callback = callbacks.get(requestCode);
        if (callback == null) return;
        callbacks.remove(requestCode);
        // An empty answer means the request was interrupted, which counts as not granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        callback.onResult(allGranted);
    }
}
