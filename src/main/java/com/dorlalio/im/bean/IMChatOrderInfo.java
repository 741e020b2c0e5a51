/*
 * Holds just an order's id.
 */
package com.dorlalio.im.bean;

public class IMChatOrderInfo {
    public String order_id;
}
