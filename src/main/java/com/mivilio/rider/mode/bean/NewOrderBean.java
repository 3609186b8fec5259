package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class NewOrderBean implements Serializable {
    private int order_id;
    private String day_num;
    private int order_type;
    private int order_status;
    private int shipping_status;
    private String consignee;
    private String address;
    private String shop_name;
    private String shop_address;
    private String user_note;
    private String admin_note;
    private String estimated_delivery;
    private int ps_id;
    private int relay_id;
    /**
     * An int here (1 = relay order), while OrderBean and OrderDetails hold a boolean.
     */
    private int is_relay;
    /**
     * Numeric text.
     */
    private String ps_money;
    private int release_buffet;
    private String waiting_time;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public String getAdmin_note() {
        return admin_note;
    }

    public void setAdmin_note(String admin_note) {
        this.admin_note = admin_note;
    }

    public String getEstimated_delivery() {
        return estimated_delivery;
    }

    public void setEstimated_delivery(String estimated_delivery) {
        this.estimated_delivery = estimated_delivery;
    }

    public int getPs_id() {
        return ps_id;
    }

    public void setPs_id(int ps_id) {
        this.ps_id = ps_id;
    }

    public int getRelay_id() {
        return relay_id;
    }

    public void setRelay_id(int relay_id) {
        this.relay_id = relay_id;
    }

    public int getIs_relay() {
        return is_relay;
    }

    public void setIs_relay(int is_relay) {
        this.is_relay = is_relay;
    }

    public String getPs_money() {
        return ps_money;
    }

    public void setPs_money(String ps_money) {
        this.ps_money = ps_money;
    }

    public int getRelease_buffet() {
        return release_buffet;
    }

    public void setRelease_buffet(int release_buffet) {
        this.release_buffet = release_buffet;
    }

    public String getWaiting_time() {
        return waiting_time;
    }

    public void setWaiting_time(String waiting_time) {
        this.waiting_time = waiting_time;
    }
}
