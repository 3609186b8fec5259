/*
 * Holds a page of order entries with totals: an int count, a double money total, a waiting-time
 * text and a list of Lists records. The totals are stored as given and never recomputed from the
 * list, so all_count can differ from the list size and all_money from any sum of entry amounts.
 * Each Lists entry repeats many JuheBean order fields and adds an area name, a user note, take,
 * relay and estimated delivery times, a waiting_time and ps_money.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

public class NewJuheBean implements Serializable {

    /**
     * Kept apart from list, so an empty or null list paired with a nonzero count is not rejected
     * here.
     */
    private int all_count;
    /**
     * A double total, while each entry's ps_money is a String, so summing the entries means
     * parsing each one first, and the result may differ from this total by rounding.
     */
    private double all_money;
    /**
     * Text, whereas each entry's waiting_time is an int; neither value is derived from the other.
     */
    private String lang_waiting_time;
    /**
     * Null until setList runs; setList keeps the given list itself, so later changes to that list
     * show through getList.
     */
    private List<Lists> list;
    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }
    public int getAll_count() {
        return all_count;
    }

    public void setAll_money(double all_money) {
        this.all_money = all_money;
    }
    public double getAll_money() {
        return all_money;
    }

    public void setLang_waiting_time(String lang_waiting_time) {
        this.lang_waiting_time = lang_waiting_time;
    }
    public String getLang_waiting_time() {
        return lang_waiting_time;
    }

    public void setList(List<Lists> list) {
        this.list = list;
    }
    public List<Lists> getList() {
        return list;
    }

    /**
     * Inner, non-static class: each entry holds a hidden reference to its NewJuheBean and must be
     * created through one, and serializing an entry also writes that outer bean with its whole
     * list.
     */
    public class Lists implements Serializable {

        private int order_id;
        private String order_sn;
        private String day_num;
        /**
         * As in JuheBean, shipping_status and order_status are independent int codes that are not
         * checked here.
         */
        private int shipping_status;
        private int order_status;
        private String shop_name;
        private String shop_address;
        private String shop_mobile;
        private String consignee;
        private String mobile;
        private String address;
        private String area_name;
        /**
         * An int flag; relay_id and relay_time below are stored separately from it, so nothing
         * ties their values to this one.
         */
        private int is_relay;
        private int order_type;
        private String user_note;
        /**
         * take_time, appeared_time, relay_time and estimated_delivery are raw Strings that are
         * never parsed and stay null if not set.
         */
        private String take_time;
        private String appeared_time;
        private int ps_id;
        private int relay_id;
        private String relay_time;
        private String estimated_delivery;
        private int group_id;
        /**
         * An int that reads 0 when absent, the same as a real zero.
         */
        private int waiting_time;
        /**
         * A String, unlike JuheBean's double horseman_amount, so it keeps whatever text it was
         * given and must be parsed before any arithmetic.
         */
        private String ps_money;
        /**
         * Shares OrderBean.OrderDistribution with JuheBean and stays null until
         * setOrder_distribution runs.
         */
        private OrderBean.OrderDistribution order_distribution;

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
        public int getOrder_id() {
            return order_id;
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

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }
        public int getOrder_status() {
            return order_status;
        }

        public void setShipping_status(int shipping_status) {
            this.shipping_status = shipping_status;
        }
        public int getShipping_status() {
            return shipping_status;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
        public String getShop_name() {
            return shop_name;
        }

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

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
        public String getArea_name() {
            return area_name;
        }

        public void setIs_relay(int is_relay) {
            this.is_relay = is_relay;
        }
        public int getIs_relay() {
            return is_relay;
        }

        public void setUser_note(String user_note) {
            this.user_note = user_note;
        }
        public String getUser_note() {
            return user_note;
        }

        public void setTake_time(String take_time) {
            this.take_time = take_time;
        }
        public String getTake_time() {
            return take_time;
        }

        public void setAppeared_time(String appeared_time) {
            this.appeared_time = appeared_time;
        }
        public String getAppeared_time() {
            return appeared_time;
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

        public void setRelay_time(String relay_time) {
            this.relay_time = relay_time;
        }
        public String getRelay_time() {
            return relay_time;
        }

        public void setEstimated_delivery(String estimated_delivery) {
            this.estimated_delivery = estimated_delivery;
        }
        public String getEstimated_delivery() {
            return estimated_delivery;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }
        public int getGroup_id() {
            return group_id;
        }

        public void setWaiting_time(int waiting_time) {
            this.waiting_time = waiting_time;
        }
        public int getWaiting_time() {
            return waiting_time;
        }

        public void setPs_money(String ps_money) {
            this.ps_money = ps_money;
        }
        public String getPs_money() {
            return ps_money;
        }

        public void setOrder_distribution(OrderBean.OrderDistribution order_distribution) {
            this.order_distribution = order_distribution;
        }
        public OrderBean.OrderDistribution getOrder_distribution() {
            return order_distribution;
        }
    }
}
