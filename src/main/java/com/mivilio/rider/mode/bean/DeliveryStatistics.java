/*
 * Delivery figures read from one JSON reply in three parts: the totals of the current month, other
 * figures, and a chart list with one amount per month. Each nested class is a plain Serializable
 * holder with getters only, so the outer object and its parts can be kept or passed along whole.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

public class DeliveryStatistics implements Serializable {
    private CurrentMonth current_month;
    private Other other;
    /**
     * Points come in the order of the reply, and the list is null if the reply has no chart key.
     */
    private List<Chart> chart;

    public CurrentMonth getCurrent_month() {
        return current_month;
    }

    public Other getOther() {
        return other;
    }

    public List<Chart> getChart() {
        return chart;
    }

    public static class CurrentMonth implements Serializable {
        private int total_number;
        private double total_amount;

        public int getTotal_number() {
            return total_number;
        }

        public double getTotal_amount() {
            return total_amount;
        }
    }

    public static class Other implements Serializable {
        private double average;
        private int rate;
        private int task;

        public double getAverage() {
            return average;
        }

        public int getRate() {
            return rate;
        }

        public int getTask() {
            return task;
        }
    }

    public static class Chart implements Serializable {
        /**
         * This is the month label as text, one per chart point, and nothing here parses it as a
         * date.
         */
        private String month;
        private double total_amount;

        public String getMonth() {
            return month;
        }

        public double getTotal_amount() {
            return total_amount;
        }
    }
}
