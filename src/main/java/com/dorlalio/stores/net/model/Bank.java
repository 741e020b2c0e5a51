/*
 * Serializable holder of account name, number and type strings plus a shop id.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;

public class Bank implements Serializable {
    public String account_name;
    public String account_number;
    public String account_type;
    public String shop_id;
}
