/*
 * Name and number read from JSON; the number is text, so leading zeros are kept.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class FaceCard implements Serializable {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
