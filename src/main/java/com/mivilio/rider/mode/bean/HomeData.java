/*
 * Holds summary figures: a monthly order summary in OrderMonthBean, an average in minutes, a
 * time-bucket text, a rate, a check-in flag with its time, and an is_show int; the bean stores
 * them as given and computes nothing.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class HomeData implements Serializable {


    /**
     * order_month : {"day":"10","total_number":3,"total_amount":21.6}
     * average_minute : 60
     * time_bucket : 7:45-8:00
     * rate : 54
     * is_check_in_time : true
     * check_in_time :
     * is_show : 1
     */


    private OrderMonthBean order_month;
    private int average_minute;
    /**
     * Kept as raw range text; no start or end time is parsed out of it.
     */
    private String time_bucket;
    private int rate;
    /**
     * Being boolean, its getter uses the is prefix and so is named isIs_check_in_time, not
     * getIs_check_in_time.
     */
    private boolean is_check_in_time;
    private String check_in_time;
    private int is_show;

    public String getTime_bucket() {
        return time_bucket;
    }

    public void setTime_bucket(String time_bucket) {
        this.time_bucket = time_bucket;
    }

    public boolean isIs_check_in_time() {
        return is_check_in_time;
    }

    public void setIs_check_in_time(boolean is_check_in_time) {
        this.is_check_in_time = is_check_in_time;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public OrderMonthBean getOrder_month() {
        return order_month;
    }

    public void setOrder_month(OrderMonthBean order_month) {
        this.order_month = order_month;
    }

    public int getAverage_minute() {
        return average_minute;
    }

    public void setAverage_minute(int average_minute) {
        this.average_minute = average_minute;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    /**
     * Static nested, unlike the inner classes of the other beans, so it can be created and
     * serialized without a HomeData instance.
     */
    public static class OrderMonthBean implements Serializable {
        /**
         * day : 10
         * total_number : 3
         * total_amount : 21.6
         */

        private String day;
        /**
         * total_number is an int count while day is text, so day must be parsed before any numeric
         * comparison.
         */
        private int total_number;
        /**
         * A double, so sums of amounts like 21.6 can carry tiny binary rounding errors; round
         * before display or comparison.
         */
        private double total_amount;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }
    }
}
