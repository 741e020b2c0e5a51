/*
 * Stand-in for JPush's custom (in-app) message (cn.jpush.android, not served by any registry).
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
    public String title;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
