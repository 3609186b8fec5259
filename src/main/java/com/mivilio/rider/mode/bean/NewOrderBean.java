/*
 * One order in a short form read from JSON: ids, status codes, the customer and shop addresses,
 * notes, the delivery estimate, waiting time and ps_money. It is a flatter set than OrderBean's,
 * with the shop name and address at top level instead of in a nested shop object, and it has no
 * goods list or time fields. Getters only.
 */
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

    public String getDay_num() {
        return day_num;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getAddress() {
        return address;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getUser_note() {
        return user_note;
    }

    public String getAdmin_note() {
        return admin_note;
    }

    public String getEstimated_delivery() {
        return estimated_delivery;
    }

    public int getPs_id() {
        return ps_id;
    }

    public int getRelay_id() {
        return relay_id;
    }

    /**
     * Test this with == 1. It cannot go where OrderBean.isIs_relay's boolean is expected without
     * converting it first.
     */
    public int getIs_relay() {
        return is_relay;
    }

    /**
     * This is text, so it must be parsed before any sum or comparison; for example "3.50" becomes
     * 3.5.
     */
    public String getPs_money() {
        return ps_money;
    }

    public int getRelease_buffet() {
        return release_buffet;
    }

    public String getWaiting_time() {
        return waiting_time;
    }
}
