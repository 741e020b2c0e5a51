package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Product with cn, ca and en names plus a plain product_name.
 */
public class ProductInfo implements Serializable {
    public String product_id;//商品ID
    public String cn_product_name;//商品中文名称
    public String ca_product_name;//商品加拿大名称
    public String en_product_name;//商品英文名称
    public String product_name;//商品名称
    public String product_price;//商品价格
    public String product_prices;//商品价格2  4.3
    private String product_oldprice;//商品原价
    public String product_oldprices;//  拼接好的product_prices 好像上边的 拼接成的字符串
    public String product_number;//商品数量
    public String package_price;//餐盒费 0
    public String amount;//总价
    public String spec_id;//規格id
    public String prices_with_ingredients;//包含配料的总价格 有该字段 可以直接用
    public String pid;//未知
    public List<SpecificationEntity> specification;//所有規格
    public List<Ingredient> ingredient;
    public String unit;
    public String barcode;
    public String barcode_photo;
    public String order_id;//订单号
    /**
     * The only int besides the ingredient counters; it stays 0 when unset.
     */
    public int package_id;//餐盒费ID

    /**
     * A key/val pair where both the name and the price are strings.
     */
    public static class SpecificationEntity implements Serializable{
        public String key;//品相名字
        public String val;//規格价格

    }
    public static class Ingredient implements Serializable {
        public String shop_id;//商店id
        public String product_id;//商品id
        public String ingredient_id;//配料id
        public String title;//配料名称
        public String shopcart_name;//购物车规格名称
        public String price;//价格
        public String total_price;//总价格
        public String photo;//图片
        public int number;//数量
        /**
         * bag_id starts at 1 unless it is set; the other int fields start at 0.
         */
        public int bag_id = 1;
        public int is_active;
        public int is_multiple;
        public int orderby;
        public String create_at;
        }
}
