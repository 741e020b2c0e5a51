/*
 * Event carrying a message and an integer type; the type can be changed after creation through
 * setType, and toString prints both values.
 */
package com.dorlalio.stores.model;

public class OrderRefreshEvent {
    private String mMsg;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    private int type;

    public OrderRefreshEvent(String msg,int type) {
        this.mMsg = msg;
        this.type = type;
    }

    public String getmMsg() {
        return mMsg;
    }

    @Override
    public String toString() {
        return "OrderRefreshEvent{" +
                "mMsg='" + mMsg + '\'' +
                ", type=" + type +
                '}';
    }
}
