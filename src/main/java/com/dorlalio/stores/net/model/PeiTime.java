/*
 * Serializable stime/ltime string pair; ShopInfo keeps a list of them in yy_peitime.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;

public class PeiTime implements Serializable{
    /**
     * stime : 12:00
     * ltime : 10
     */

    public String stime;
    public String ltime;
}
