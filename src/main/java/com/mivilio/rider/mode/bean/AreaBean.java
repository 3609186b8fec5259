/*
 * Holds one area's settings and counters as int fields, each with a plain getter and setter and no
 * logic tying any two together.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the default one is computed from the class shape; most edits to
 * fields or methods change it and stop earlier serialized instances from loading.
 */
public class AreaBean implements Serializable {
    /**
     * Every int field here is 0 until its setter runs, so a value never set cannot be told apart
     * from an explicit 0.
     */
    private int scan_code_storing_meals;

    public int getScan_code_storing_meals() {
        return scan_code_storing_meals;
    }

    public void setScan_code_storing_meals(int scan_code_storing_meals) {
        this.scan_code_storing_meals = scan_code_storing_meals;
    }

    private int area_id;
    private int full_time_delivery;
    private int part_time_delivery;
    /**
     * Held as a plain int, not a date type; the getter returns it unconverted, so callers must
     * apply any date meaning themselves.
     */
    private int process_date;
    private int report_status;
    private int rider_ranking_status;
    private int rider_dispatch_status;


    public int getReport_status() {
        return report_status;
    }

    public void setReport_status(int report_status) {
        this.report_status = report_status;
    }

    public int getRider_ranking_status() {
        return rider_ranking_status;
    }

    public void setRider_ranking_status(int rider_ranking_status) {
        this.rider_ranking_status = rider_ranking_status;
    }

    public int getRider_dispatch_status() {
        return rider_dispatch_status;
    }

    public void setRider_dispatch_status(int rider_dispatch_status) {
        this.rider_dispatch_status = rider_dispatch_status;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getProcess_date() {
        return process_date;
    }

    public void setProcess_date(int process_date) {
        this.process_date = process_date;
    }

    public int getPart_time_delivery() {
        return part_time_delivery;
    }

    public void setPart_time_delivery(int part_time_delivery) {
        this.part_time_delivery = part_time_delivery;
    }

    public int getFull_time_delivery() {
        return full_time_delivery;
    }

    public void setFull_time_delivery(int full_time_delivery) {
        this.full_time_delivery = full_time_delivery;
    }
}
