package com.dorlalio.stores.net.model;

/** One time of day offered by biz/common/getTime: its value and its label. */
public class GetTimeModel {
    public String time;
    public String strtime;

    public String getTime() { return time; }
    public String getStrtime() { return strtime; }
}
