/*
 * An app release read from JSON: its code, name, notes, whether it is forced, and the apk address.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class Version implements Serializable {
    private int version_code;
    private String version_name;
    private String describe;
    /**
     * 1 = the update cannot be skipped.
     */
    private int forced_updating;
    /**
     * Download address of the apk.
     */
    private String uri;

    /**
     * This is an int, so it compares numerically; 12 is above 9, while as text "9" would sort
     * after "12".
     */
    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDescribe() {
        return describe;
    }

    public int getForced_updating() {
        return forced_updating;
    }

    public String getUri() {
        return uri;
    }
}
