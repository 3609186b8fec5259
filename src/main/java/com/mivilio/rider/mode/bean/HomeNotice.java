/*
 * A title and a jump_url read from JSON, both as text, with getters only.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class HomeNotice implements Serializable {
    private String title;
    private String jump_url;

    public String getTitle() {
        return title;
    }

    public String getJump_url() {
        return jump_url;
    }
}
