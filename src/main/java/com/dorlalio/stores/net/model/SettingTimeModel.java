package com.dorlalio.stores.net.model;

import java.io.Serializable;

/** Time window of a category: start and end. */
public class SettingTimeModel implements Serializable {
    public String stime;
    public String ltime;

    public String getStime() { return stime; }
    public String getLtime() { return ltime; }
}
