/*
 * Wraps a list of WeaBean entries under data; it stays null until setData stores the given list.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {
    private List<WeaBean> data;

    public List<WeaBean> getData() {
        return data;
    }

    public void setData(List<WeaBean> data) {
        this.data = data;
    }
}
