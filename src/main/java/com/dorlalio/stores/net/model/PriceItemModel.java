package com.dorlalio.stores.net.model;

import java.io.Serializable;

/** One price line of an order: its name and amount. */
public class PriceItemModel implements Serializable {
    public String key;
    public String val;

    public String getKey() { return key; }
    public String getVal() { return val; }
}
