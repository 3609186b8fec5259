package com.mivilio.rider.mode.bean;

import java.io.Serializable;

/**
 * Page information of a paged list reply. The list itself sits under "data" and is read with
 * MyGsonUtil.getBeanListByData.
 */
public class ListBody implements Serializable {
    private int to;

    public int getTo() {
        return to;
    }
}
