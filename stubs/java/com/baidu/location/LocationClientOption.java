/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * Only the members the app calls are here. There is no location service behind it: the client
 * never gets a fix, so its listeners are never called.
 */
package com.baidu.location;

/**
 * How a LocationClient is asked to locate. With no location service, nothing reads it.
 */
public class LocationClientOption {

    public enum LocationMode {
        Device_Sensors
    }

    public void setLocationMode(LocationMode mode) {
    }

    /** Coordinate system of the fixes, e.g. "bd09ll". */
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setOpenGps(boolean openGps) {
    }
}
