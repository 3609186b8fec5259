package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class BaseBody implements Serializable {
    /**
     * Compared as text ("200", "401"); a numeric status in the JSON reads as the same text.
     */
    private String status;
    private String message;
    /**
     * Left as a plain Object (map, list, number, boolean or text) so each caller can turn it
     * back into JSON and read it as its own bean.
     */
    private Object data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
