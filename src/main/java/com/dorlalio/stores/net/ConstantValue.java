/*
 * Holds shared string constants: three codes from "1" to "3" and a notification key.
 */
package com.dorlalio.stores.net;

public class ConstantValue {

    public final static String ADMIN_PAY_ALL = "1";
    public final static String ADMIN_PAY_ON_CASH = "2";
    public final static String ADMIN_PAY_ONLINE = "3";

    public final static String NOTIFICATION = "NOTIFICATION";
}
