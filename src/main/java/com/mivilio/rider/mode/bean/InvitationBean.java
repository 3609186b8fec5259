package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class InvitationBean implements Serializable {
    private boolean status;
    private String name;
    private String desc;
    /**
     * A path on the image host unless it contains "http".
     */
    private String img;
    private String info_url;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo_url() {
        return info_url;
    }

    public void setInfo_url(String info_url) {
        this.info_url = info_url;
    }
}
