/*
 * Invitation entry read from JSON: a status flag, name, description, image and info_url, with
 * getters only.
 */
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

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The value comes back as stored, so a caller must add the image host itself when it has no
     * "http".
     */
    public String getImg() {
        return img;
    }

    public String getInfo_url() {
        return info_url;
    }
}
