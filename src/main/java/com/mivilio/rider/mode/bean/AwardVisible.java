/*
 * Wraps one boolean read from JSON, which stays false unless the reply sets it true.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class AwardVisible implements Serializable {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
