/*
 * Hides or shows the soft keyboard through the InputMethodManager, fetched each time from the
 * application context. The three close methods differ only in which view supplies the window
 * token: the focused view of an activity or a dialog, or a given EditText. showBoard makes the
 * EditText focusable, focuses it on a later turn of the calling thread's message loop, and then
 * asks for the keyboard.
 */
package com.mivilio.rider.mode.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mivilio.rider.MyApplication;

public class BoardUtil {

    public static void closeBoardInActivity(Activity activity) {
        // With nothing focused there is no window token to pass, so the call does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            Context context = MyApplication.getContext();
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void closeBoardInDialog(Dialog dialog) {
        View view = dialog.getCurrentFocus();
        if (view != null) {
            Context context = MyApplication.getContext();
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void closeBoard(EditText editText) {
        if (editText != null) {
            Context context = MyApplication.getContext();
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    public static void showBoard(final EditText editText) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread; focus and the show request run only after the
        // current message finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                Context context = MyApplication.getContext();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        });
    }
}
