/*
 * Holds one order record as flat fields: area, order, shop and user ids, an order number,
 * recipient and shop contact details, status codes, an amount, several time values and a nested
 * OrderBean.OrderDistribution. Every field has its own getter and setter, and none depends on
 * another, so setting one never updates a related value. Java fields default to 0, 0.0 or null, so
 * a record filled in only part way reads zeros for missing ids and null for missing text.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class JuheBean implements Serializable {

    private int area_id;
    private int order_id;
    private int shop_id;
    private int user_id;
    /**
     * An int, unlike the String time fields below, so it cannot hold formatted text and reads 0
     * when never set.
     */
    private int shop_sell_time;
    /**
     * order_sn and day_num are Strings even where they look numeric, so leading zeros survive and
     * comparisons between them are textual.
     */
    private String order_sn;
    private String day_num;
    private int order_type;
    private String consignee;
    private String mobile;
    private String address;
    private int ps_id;
    private int relay_id;
    /**
     * shipping_status and order_status are separate int codes; this class neither checks nor maps
     * their values, and a missing status reads as 0.
     */
    private int shipping_status;
    private int order_status;
    /**
     * Money held as a double; adding several such amounts can produce tiny binary rounding
     * differences, so round before display or comparison.
     */
    private double horseman_amount;
    private int delivery_pid;
    /**
     * created_at, pay_time, ensure_time, appeared_time and rush_time are kept as raw Strings with
     * no parsing or ordering check; a missing one is null.
     */
    private String created_at;
    private String shop_name;
    private String pay_time;
    private String ensure_time;
    private String appeared_time;
    private int build_attr_type;
    /**
     * An int flag rather than a boolean, so any nonzero or unexpected value passes through
     * unchanged.
     */
    private int is_relay;
    private int delivery_id;
    private String rush_time;
    private int group_id;
    /**
     * Stored beside delivery_pid but not derived from it, so each must be set on its own.
     */
    private int delivery_pid_sort;
    /**
     * These accessors sit above the field they use; Java lets a method use a field declared later
     * in the class body, so the order has no effect.
     */
    public OrderBean.OrderDistribution getOrder_distribution() {
        return order_distribution;
    }

    public void setOrder_distribution(OrderBean.OrderDistribution order_distribution) {
        this.order_distribution = order_distribution;
    }
    /**
     * Typed with OrderBean's nested OrderDistribution, the same type NewJuheBean.Lists uses; it
     * stays null until set.
     */
    private OrderBean.OrderDistribution order_distribution;
    private String shop_address;
    private String shop_mobile;
    private String shop_tel;
    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }
    public int getArea_id() {
        return area_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
    public int getOrder_id() {
        return order_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }
    public int getShop_id() {
        return shop_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
    public int getUser_id() {
        return user_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
    public String getOrder_sn() {
        return order_sn;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }
    public String getDay_num() {
        return day_num;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }
    public int getOrder_type() {
        return order_type;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }
    public String getConsignee() {
        return consignee;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getMobile() {
        return mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    public void setPs_id(int ps_id) {
        this.ps_id = ps_id;
    }
    public int getPs_id() {
        return ps_id;
    }

    public void setRelay_id(int relay_id) {
        this.relay_id = relay_id;
    }
    public int getRelay_id() {
        return relay_id;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }
    public int getShipping_status() {
        return shipping_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }
    public int getOrder_status() {
        return order_status;
    }

    public void setHorseman_amount(double horseman_amount) {
        this.horseman_amount = horseman_amount;
    }
    public double getHorseman_amount() {
        return horseman_amount;
    }

    public void setDelivery_pid(int delivery_pid) {
        this.delivery_pid = delivery_pid;
    }
    public int getDelivery_pid() {
        return delivery_pid;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
    public String getCreated_at() {
        return created_at;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
    public String getPay_time() {
        return pay_time;
    }

    public void setEnsure_time(String ensure_time) {
        this.ensure_time = ensure_time;
    }
    public String getEnsure_time() {
        return ensure_time;
    }

    public void setAppeared_time(String appeared_time) {
        this.appeared_time = appeared_time;
    }
    public String getAppeared_time() {
        return appeared_time;
    }

    public void setBuild_attr_type(int build_attr_type) {
        this.build_attr_type = build_attr_type;
    }
    public int getBuild_attr_type() {
        return build_attr_type;
    }

    public void setIs_relay(int is_relay) {
        this.is_relay = is_relay;
    }
    public int getIs_relay() {
        return is_relay;
    }


    public void setDelivery_id(int delivery_id) {
        this.delivery_id = delivery_id;
    }
    public int getDelivery_id() {
        return delivery_id;
    }

    public void setRush_time(String rush_time) {
        this.rush_time = rush_time;
    }
    public String getRush_time() {
        return rush_time;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
    public int getGroup_id() {
        return group_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
    public String getShop_name() {
        return shop_name;
    }
    /**
     * The shop contact accessors come after the others but behave the same way: they store and
     * return the String unchanged.
     */
    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }
    public String getShop_address() {
        return shop_address;
    }
    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }
    public String getShop_mobile() {
        return shop_mobile;
    }
    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }
    public String getShop_tel() {
        return shop_tel;
    }
    public void setShop_sell_time(int shop_sell_time) {
        this.shop_sell_time = shop_sell_time;
    }
    public int getShop_sell_time() {
        return shop_sell_time;
    }
    public void setDelivery_pid_sort(int delivery_pid_sort) {
        this.delivery_pid_sort = delivery_pid_sort;
    }
    public int getDelivery_pid_sort() {
        return delivery_pid_sort;
    }
}
