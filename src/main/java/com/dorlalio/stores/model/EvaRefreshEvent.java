/*
 * Event object carrying a single message string, which is read back through getmMsg.
 */
package com.dorlalio.stores.model;

public class EvaRefreshEvent {
    private String mMsg;

    public EvaRefreshEvent(String msg) {
        this.mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
