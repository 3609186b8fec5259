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

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
