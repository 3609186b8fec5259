/*
 * Holds a title and a message as public fields; toString prints both, each wrapped in single
 * quotes.
 */
package com.getui.demo;

public class GetuiBean {
    public String title;
    public String message;

    @Override
    public String toString() {
        return "GetuiBean{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
