package com.dorlalio.stores.net.model;

import java.io.Serializable;

/**
 * The coordinates are strings and must be parsed to double before use.
 */
public class Staff implements Serializable {
    public String name;//员工名称
    public String staff_id;// 员工ID
    public String mobile;// 员工电话
    public String lng;//经度
    public String lat;//纬度
}
