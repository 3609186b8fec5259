/*
 * Stand-in for the JPush push service SDK (cn.jpush.android), which no registry serves.
 * There is no push server behind it: only the members the app calls are here, so the app runs.
 */
package cn.jpush.android.api;

/**
 * A message pushed to the app without a notification.
 */
public class CustomMessage {

    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
