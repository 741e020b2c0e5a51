package com.dorlalio.stores.model;

/**
 * An order push posted on the EventBus: its kind (newOrder, cuiOrder, tuiOrder, ydOrder,
 * cookFinish), the order and the notice's title and text.
 */
public class JPushOrderEvent {
    public String type;
    public String orderId;
    public String title;
    public String message;

    public JPushOrderEvent(String type, String orderId, String title, String message) {
        this.type = type;
        this.orderId = orderId;
        this.title = title;
        this.message = message;
    }
}
