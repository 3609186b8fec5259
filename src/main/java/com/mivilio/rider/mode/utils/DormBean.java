/*
 * Serializable data holder pairing an integer delivery_id with a build_name string, read and
 * written through plain getters and setters.
 */
package com.mivilio.rider.mode.utils;

import java.io.Serializable;

public class DormBean implements Serializable {

    private int delivery_id;
    private String build_name;

    public int getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(int delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }
}
