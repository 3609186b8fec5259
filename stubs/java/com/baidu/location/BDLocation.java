/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * Only the members the app calls are here. There is no location service behind it: the client
 * never gets a fix, so its listeners are never called.
 */
package com.baidu.location;

/**
 * One fix. This stand-in makes none.
 */
public class BDLocation {

    private String city;

    /** The city of the fix's address, when an address was asked for. */
    public String getCity() {
        // Always null here: nothing sets city.
        return city;
    }
}
