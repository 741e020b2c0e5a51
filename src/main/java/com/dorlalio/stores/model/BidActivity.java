/*
 * Serializable bid activity record with an id, a bid limit and an activity name, all kept as
 * strings, including the numeric id and limit.
 */
package com.dorlalio.stores.model;

import java.io.Serializable;

public class BidActivity implements Serializable {

    /**
     * bid_activity_id : 1
     * bid_limit : 3
     * activity_name : 拍卖会
     */

    public String bid_activity_id;
    public String bid_limit;
    public String activity_name;
}
