/*
 * A rider's profile read from JSON: contact data and payout accounts, the balance, rider type,
 * work status, area, push id and face-check state. Three setters change mobile, headimgurl and
 * push_id in place. Every other field keeps the value the reply carried until a new reply is read.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private int user_id;
    private String mobile;
    private String realname;
    private String nickname;
    private String headimgurl;
    private String alipay_number;
    private String wechat_number;
    /**
     * Kept as text so it can be shown as it came.
     */
    private String rider_money;
    /**
     * 0 = full-time (A端), 1 = part-time (B端).
     */
    private int rider_type;
    /**
     * 1 = taking orders.
     */
    private int work_status;
    private int area_id;
    private String push_id;
    /**
     * Only tested for null: null means the face check has not been done.
     */
    private Object userauth;
    private AreaBean area;

    public int getUser_id() {
        return user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getAlipay_number() {
        return alipay_number;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    /**
     * This is text, so it must be parsed before it is compared with an amount; for example "12.50"
     * becomes 12.5.
     */
    public String getRider_money() {
        return rider_money;
    }

    /**
     * Only 0 and 1 have a meaning, so any other value matches neither the full-time nor the
     * part-time case.
     */
    public int getRider_type() {
        return rider_type;
    }

    /**
     * Only 1 means taking orders, so 0 or any other value reads as not taking orders.
     */
    public int getWork_status() {
        return work_status;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public Object getUserauth() {
        return userauth;
    }

    public AreaBean getArea() {
        return area;
    }
}
