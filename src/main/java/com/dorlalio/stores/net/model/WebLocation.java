package com.dorlalio.stores.net.model;

/** Position posted back by the map H5 page. */
public class WebLocation {
    public String code;
    public String lat;
    public String lng;
    public String addr;

    public String getCode() { return code; }
    public String getLat() { return lat; }
    public String getLng() { return lng; }
    public String getAddr() { return addr; }
}
