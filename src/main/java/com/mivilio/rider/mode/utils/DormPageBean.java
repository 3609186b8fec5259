/*
 * One page of dorms: a filter id and the DormBean list that goes with it, both settable.
 */
package com.mivilio.rider.mode.utils;

import java.io.Serializable;
import java.util.List;

public class DormPageBean implements Serializable {
    /**
     * 0 = all dorms, 1 = male, 2 = female.
     */
    private int id;
    /**
     * The list is null until setList is called, so check it before looping.
     */
    private List<DormBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<DormBean> getList() {
        return list;
    }

    public void setList(List<DormBean> list) {
        this.list = list;
    }
}
