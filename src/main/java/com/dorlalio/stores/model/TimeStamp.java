/*
 * Holds a timestamp string together with service_phone and en_service_phone values.
 */
package com.dorlalio.stores.model;

public class TimeStamp {

    public String service_phone;
    public String timestamp;
    public String en_service_phone;
}
