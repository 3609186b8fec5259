/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * Only the members the app calls are here. There is no location service behind it: the client
 * never gets a fix, so its listeners are never called.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
