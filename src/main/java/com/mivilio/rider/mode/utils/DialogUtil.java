/*
 * Hands out one shared DialogInter, a KProgressImpl created lazily on the first getInstance() call
 * using double-checked locking on the class.
 */
package com.mivilio.rider.mode.utils;

import com.mivilio.rider.presenter.impl.KProgressImpl;
import com.mivilio.rider.presenter.myInterface.DialogInter;

/**
 * DialogUtil
 * Dialog加载工具类
 **/

public class DialogUtil {

    /**
     * volatile so another thread never sees a half-built instance.
     */
    private volatile static DialogInter dialogInter;

    private DialogUtil() {

    }

    public static DialogInter getInstance() {
        if (dialogInter == null) {
            synchronized (DialogUtil.class) {
                if (dialogInter == null) {
                    dialogInter = new KProgressImpl();
                }
            }
        }
        return dialogInter;
    }

}
