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

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public OrderBean.PsInfo getPs_info() {
        return ps_info;
    }

    public void setPs_info(OrderBean.PsInfo ps_info) {
        this.ps_info = ps_info;
    }
}
