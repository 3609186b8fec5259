package com.mivilio.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

public class DeliveryStatistics implements Serializable {
    private CurrentMonth current_month;
    private Other other;
    private List<Chart> chart;

    public CurrentMonth getCurrent_month() {
        return current_month;
    }

    public void setCurrent_month(CurrentMonth current_month) {
        this.current_month = current_month;
    }

    public Other getOther() {
        return other;
    }

    public void setOther(Other other) {
        this.other = other;
    }

    public List<Chart> getChart() {
        return chart;
    }

    public void setChart(List<Chart> chart) {
        this.chart = chart;
    }

    public static class CurrentMonth implements Serializable {
        private int total_number;
        private double total_amount;

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }
    }

    public static class Other implements Serializable {
        private double average;
        private int rate;
        private int task;

        public double getAverage() {
            return average;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public int getTask() {
            return task;
        }

        public void setTask(int task) {
            this.task = task;
        }
    }

    public static class Chart implements Serializable {
        private String month;
        private double total_amount;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }
    }
}
