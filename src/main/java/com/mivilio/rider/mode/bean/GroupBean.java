/*
 * An id and name pair read from JSON, with getters only.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class GroupBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
