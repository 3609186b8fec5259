/*
 * Declares permission name strings as constants so code can refer to them by field instead of by
 * literal.
 */
package com.mivilio.rider;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String JPUSH_MESSAGE = "com.mivilio.rider.permission.JPUSH_MESSAGE";

        public static final java.lang.String rider = "getui.permission.GetuiService.com.mivilio.rider";
    }
}
