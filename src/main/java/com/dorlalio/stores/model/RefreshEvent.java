/*
 * Event carrying a single message string, which is exposed through getmMsg.
 */
package com.dorlalio.stores.model;

public class RefreshEvent {
    private String mMsg;

    public RefreshEvent(String msg) {
        this.mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
