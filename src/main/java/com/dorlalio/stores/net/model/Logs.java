/*
 * Serializable log entry: ids, admin, money, client ip, dateline, day and intro, all strings.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;

public class Logs implements Serializable {
    public String log_id;
    public String shop_id;
    public String admin;
    public String money;
    public String clientip;
    public String dateline;
    public String day;
    public String intro;
}
