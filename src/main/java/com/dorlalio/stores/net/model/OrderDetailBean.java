/*
 * Serializable order detail payload holding identifiers, contact and address, timing, fee and
 * discount, payment, delivery and status fields. It also nests staff, member, comment, logs and
 * price groups plus a JifenCfgBean settings object. Apart from is_large_order, which is an int,
 * every scalar is a String, so amounts, flags and times need parsing by callers, and any field
 * left unset stays null.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    public String first_order;
    public String order_id;
    public String uid;
    public String amount;
    public String contact;
    public String mobile;
    public String intro;
    public String dateline;
    public String clientip;
    public String house;
    public String addr;
    public String closed;
    public String fee;
    public String day;
    public String reply_time;
    public String shop_id;
    public String coupon_id;
    public String hongbao_id;
    public String pei_time;
    public String freight;
    public String freight_code;
    public String order_youhui;
    public String first_youhui;
    public String discount_youhui;
    public String old_amount;
    public String old_money;
    public String day_num;
    public String money;
    public String city_id;
    /**
     * Nested list of PriceItemModel rows, the same shape as Data.infos.
     */
    public List<List<PriceItemModel>> infos;
    public List<OrderLogs> logs;
    public Staff staff;
    public Comment comment_info;
    public String lat;
    public String lng;
    public String juli;
    /**
     * o_lat and o_lng are strings here but doubles in Data.
     */
    public String o_lat;
    public String o_lng;
    public Member member;
    public String shop_title;
    public String express_name;
    public String express;
    public String order_status;
    public String staff_id;
    public String wx_openid ;
    public String formid ;
    public String change_price ;
    public String cui_time ;
    public String jd_time ;
    public String jifen_status ;
    public String cui_count ;
    public String print_id ;
    /**
     * A String here, while Data and Item hold products as a List of ProductInfo, so the same key
     * has a different type across models.
     */
    public String products ;
    public String pay_status ;
    public String pay_code ;
    public String pay_time ;
    public String coupon;
    public String log_link;
    public String system_cui_at;
    public String spend_status;
    public String trade_no;
    public String order_status_label;
    public String country_code;
    public String order_from;
    public String from;
    public String is_pack_bag;
    public String wx_account;
    public String new_user;
    public String payment_discount_payment;

    public String bad_weather;
    public String freight_label;
    public String pd_time;
    public String spend_number;
    public String expect_time;
    public String tmp_ltime;
    public String vat_amount;
    public String is_new;
    public String shop_amount;
    public String package_price ;
    public String pei_type ;
    public String yuji_price ;
    public String waimai_title ;
    public String tmp_staff_id ;
    public String first_roof ;
    public String product_price ;
    public String product_number ;
    public String complaint ;
    public String online_pay;
    public String roof_amount;
    public String first_shop;
    public String payment_discount_roof;

    /**
     * An int here, unlike the String is_large_order in Item and OrderListBean.ItemsBean; an unset
     * value reads as 0.
     */
    public int is_large_order;
    public String payment_discount ;
    public String payment_discount_amount ;
    public String payment_discount_include_shipping ;
    public String payment_discount_limit ;
    public JifenCfgBean jifen_cfg ;
    public String refund_status;

    public String comment_status;
    public String first_shop_order;
    public String group_id;
    public String hongbao;
    public String lasttime;
    public String pack_bag;
    public String prepayid;
    public String total_price;
    public String vat;
    public String ver;

    /**
     * Implements Serializable itself, since a static nested class does not inherit that from its
     * outer class; jifen_module holds plain string entries.
     */
    public static class JifenCfgBean implements Serializable {

        public String jifen_type;
        public String jifen_ratio;
        public List<String> jifen_module;
    }
}
