/*
 * Generic group of T items under a parent category; count is a separate string and is never
 * computed from items.size().
 */
package com.dorlalio.stores.net.model;

import java.util.List;

public class SubCateItems<T> {

    /**
     * father : AW
     * count : 23
     * items : [{"product_id":"1AJ1XQOPE","shop_id":"7CQ3BPODY","cn_product_name":"汉堡","ca_product_name":"Hamburger","en_product_name":"Hamburger","product_price":"100.00","father":"AW","unit":"连","specification":[]}]
     */
    public String father;//父分类
    public String count;//商品数量

    public List<T> items;//商品列表

}
