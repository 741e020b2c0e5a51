/*
 * Serializable record of uid, face, mobile, nickname and two total strings, one for amount and one
 * for order.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;

public class Custom implements Serializable {

    public String uid;
    public String face;
    public String mobile;
    public String nickname;
    public String total_amount;
    public String total_order;
}
