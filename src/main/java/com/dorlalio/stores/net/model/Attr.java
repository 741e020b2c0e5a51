/*
 * Serializable key paired with a list of string values.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.List;

public class Attr implements Serializable {
    public String key;
    public List<String> val;
}
