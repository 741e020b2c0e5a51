/*
 * Serializable order summary whose amounts, discounts, contact details and counts are all strings;
 * unlike OrderDetailBean it carries maidan_amount and unyouhui, and it has no nested objects.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;

public class Order implements Serializable {

    public String order_id;
    public String order_youhui;
    public String first_youhui;
    public String hongbao;
    public String coupon;

    public String total_price;
    public String maidan_amount;
    public String amount;

    public String contact;
    public String mobile;
    public String intro;
    public String dateline;

    public String unyouhui;

    public String spend_number;
}
