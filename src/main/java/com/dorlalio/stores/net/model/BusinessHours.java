/*
 * Immutable opening period: four strings set once in the constructor, with no check of order or
 * null.
 */
package com.dorlalio.stores.net.model;

/** A chosen opening period: start and end values with their labels. */
public class BusinessHours {
    private final String startTime;
    private final String endTime;
    private final String startStrTime;
    private final String endStrTime;

    /**
     * All four arguments are strings, so their order matters: start value, end value, start label,
     * end label.
     */
    public BusinessHours(String startTime, String endTime, String startStrTime, String endStrTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startStrTime = startStrTime;
        this.endStrTime = endStrTime;
    }

    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getStartStrTime() { return startStrTime; }
    public String getEndStrTime() { return endStrTime; }
}
