package com.dorlalio.stores.net.model;

import java.io.Serializable;

/**
 * Same order-line fields as Product but without spec_id; values are strings.
 */
public class ProductList implements Serializable {
    public String product_id;//商品ID
    public String product_name;//商品名称
    public String product_price;//商品价格
    public String product_number;//商品数量
    public String amount;//总价
    public String pid;//未知
    public String package_price;//餐盒费 0
    public String order_id;//订单号
}
