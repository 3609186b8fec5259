package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {
    private boolean is_show;
    private String name;
    private String link;

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
