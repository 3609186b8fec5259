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

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public void setAlipay_number(String alipay_number) {
        this.alipay_number = alipay_number;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    public void setWechat_number(String wechat_number) {
        this.wechat_number = wechat_number;
    }

    public String getRider_money() {
        return rider_money;
    }

    public void setRider_money(String rider_money) {
        this.rider_money = rider_money;
    }

    public int getRider_type() {
        return rider_type;
    }

    public void setRider_type(int rider_type) {
        this.rider_type = rider_type;
    }

    public int getWork_status() {
        return work_status;
    }

    public void setWork_status(int work_status) {
        this.work_status = work_status;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getPush_id() {
        return push_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public Object getUserauth() {
        return userauth;
    }

    public void setUserauth(Object userauth) {
        this.userauth = userauth;
    }

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }
}
