/*
 * One user slot of an award list read from JSON: the user id, a created_at text and the rider's
 * data as PsInfo.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * 0 for an empty slot.
     */
    private int user_id;
    private String created_at;
    private OrderBean.PsInfo ps_info;

    public int getUser_id() {
        return user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public OrderBean.PsInfo getPs_info() {
        return ps_info;
    }
}
