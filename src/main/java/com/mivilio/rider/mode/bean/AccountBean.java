/*
 * Holds one account entry read from JSON: a name, a link and the is_show flag, with getters only.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {
    private boolean is_show;
    private String name;
    private String link;

    public boolean isIs_show() {
        return is_show;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
