/*
 * One setting read from JSON: the is_auto_dispatch flag as an int.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class SetBean implements Serializable {
    private int is_auto_dispatch;

    public int getIs_auto_dispatch() {
        return is_auto_dispatch;
    }
}
