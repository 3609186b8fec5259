package com.mivilio.rider.mode.bean;

import java.io.Serializable;

/**
 * One entry of the rider's bill (delivery/user_bill). money is text as sent, e.g. "+3.50".
 */
public class BillBean implements Serializable {
    private String desc;
    private String money;
    private String created_at;

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getCreated_at() {
        return created_at;
    }
}
