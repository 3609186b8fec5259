/*
 * The orders and money of one day, read from JSON, with getters only.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class StatisticalBean implements Serializable {
    /**
     * A date such as "2020-05-10".
     */
    private String day;
    private int total_number;
    /**
     * This is a double, and Arith.roud turns it into two decimals, for example 10.456 into 10.46.
     */
    private double total_amount;

    public String getDay() {
        return day;
    }

    public int getTotal_number() {
        return total_number;
    }

    public double getTotal_amount() {
        return total_amount;
    }
}
