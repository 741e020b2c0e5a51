/*
 * Serializable page of orders made of a total_count string, an items list of nested ItemsBean rows
 * and a delivery notice. ItemsBean repeats many OrderDetailBean field names but differs in places:
 * is_large_order is a String rather than an int, it has no member, logs, infos or jifen_cfg, and
 * it adds refund_info and pei_amount.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    /**
     * A string like the other counts here, so comparing it with the items size needs parsing
     * first.
     */
    public String total_count;
    /**
     * Null when never set, so iterate only after a null check.
     */
    public List<ItemsBean> items;
    public String delivery_notice;//订单列表配送公告

    /**
     * Implements Serializable itself because a static nested class does not inherit it from
     * OrderListBean; serializing an items list holding non-serializable elements would throw.
     */
    public static class ItemsBean implements Serializable{

        public String order_id;
        public String uid;
        public String total_price;
        public String amount;
        public String contact;
        public String mobile;
        public String intro;
        public String dateline;
        public String clientip;
        public String house;
        public String addr;
        public String closed;
        public String day;
        public String formid;
        public String reply_time;
        public String shop_id;
        public String coupon_id;
        public String hongbao_id;
        public String pei_time;
        public String freight;
        public String freight_code;
        public String order_youhui;
        public String first_youhui;
        public String old_amount;
        public String old_money;
        public String day_num;
        public String lasttime;
        public String staff_id;
        public String lat;
        public String lng;
        public String juli;
        public String o_lat;
        public String o_lng;
        /**
         * from and order_from are kept as two separate strings.
         */
        public String from;
        public String wx_account;

        public String discount_youhui;
        public String products;
        public String city_id;
        public String jd_time;
        public String cui_time;
        public String pay_status;
        public String pay_code;
        public String pay_time;
        public String money;
        public String print_id;
        public String order_from;
        public String wx_openid ;
        public String change_price ;
        public String jifen_status ;
        /**
         * A String here, while OrderDetailBean declares is_large_order as int, so moving values
         * between the two needs conversion.
         */
        public String is_large_order;
        public String cui_count;
        public String expect_time;
        public String tmp_ltime;
        public String country_code;
        public String payment_discount_payment;

        public String order_status_label;
        public String product_number;
        public String pd_time;
        public String spend_number;
        public String order_status;
        public String new_user;
        public String first_shop_order;
        public String vat_amount;
        public String freight_label;
        public String is_pack_bag;
        public String spend_status;
        public String is_new;
        public String pack_bag;
        public String online_pay;

        public String shop_amount;
        public String package_price ;
        public String tmp_staff_id ;
        public String first_roof ;
        public String product_price ;
        public String ver ;
        public String first_shop ;
        public String payment_discount_amount ;

        /**
         * A nested Comment, null when the order carries none.
         */
        public Comment comment_info;

        public String payment_discount;

        /**
         * A RefundInfo object that OrderDetailBean lacks; that class keeps only refund_status.
         */
        public RefundInfo refund_info;

        public String shop_title;

        public String bad_weather;
        public String comment_status;
        public String coupon;
        public String express;
        public String express_name;
        public String first_order;
        public String group_id;
        public String hongbao;
        public String payment_discount_include_shipping;
        public String payment_discount_limit;
        public String payment_discount_roof;
        public String pei_amount;
        public String pei_type;
        public String prepayid;
        public String refund_status;
        public String roof_amount;
        /**
         * A Staff object that, like every reference field here, stays null until assigned.
         */
        public Staff staff;
        public String system_cui_at;
        public String trade_no;
        public String vat;
        public String waimai_title;
        public String yuji_price;
    }
}
