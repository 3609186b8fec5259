/*
 * Stand-in for the JPush push service SDK (cn.jpush.android), which no registry serves.
 * There is no push server behind it: only the members the app calls are here, so the app runs.
 */
package cn.jpush.android.api;

/**
 * The answer to a tag, alias or mobile number request.
 */
public class JPushMessage {

    public String alias;
    public String mobileNumber;
    public int sequence;
    public int errorCode;

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', mobileNumber='" + mobileNumber
                + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
