/*
 * Serializable bid entry holding the bid id, amount, shop id, rank and shop name, all stored as
 * strings even where the values are numeric.
 */
package com.dorlalio.stores.model;

import java.io.Serializable;

public class BidDetail implements Serializable {
      /**
     * bid_detail_id : 19
     * amount : 2
     * shop_id : 10018
     * rank : 20
     * shop_name : 000
     */

    public String bid_detail_id;
    public String amount;
    public String shop_id;
    public String rank;
    public String shop_name;
}
