/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * Only the members the app calls are here. There is no location service behind it: the client
 * never gets a fix, so its listeners are never called.
 */
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    /** The listener would get each fix; none comes from this stand-in. */
    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }
}
