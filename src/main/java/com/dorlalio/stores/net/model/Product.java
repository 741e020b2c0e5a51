package com.dorlalio.stores.net.model;

import java.io.Serializable;

/**
 * Price, number and amount are strings; parse them before doing any arithmetic.
 */
public class Product implements Serializable {
    public String product_id;//商品ID
    public String product_name;//商品名称
    public String product_price;//商品价格
    public String product_number;//商品数量
    public String amount;//总价
    public String spec_id;//規格id
    public String pid;//未知
    public String package_price;//餐盒费 0
    public String order_id;//订单号
}
