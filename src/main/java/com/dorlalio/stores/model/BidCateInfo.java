/*
 * Serializable category record pairing a category id with its name.
 */
package com.dorlalio.stores.model;

import java.io.Serializable;

public class BidCateInfo implements Serializable {
    /**
     * cate_id : 6
     * name : 000
     */

    public String cate_id;
    public String name;
}
