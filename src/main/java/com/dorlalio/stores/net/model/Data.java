/*
 * Catch-all serializable payload that BizResponse embeds as its data field; it gathers session,
 * message-count, order, pricing, shop, bid activity, comment, bank and app-update fields into one
 * flat class. Almost every field is a String, even prices, counts, flags and timestamps, so
 * callers parse and compare text. o_lat, o_lng and is_large_order are the only primitive fields
 * and are zero when never set. Object fields such as staff, member, verify and waimai, and every
 * list, stay null unless filled, so readers must check them before use.
 */
package com.dorlalio.stores.net.model;

import com.dorlalio.stores.model.BidActivity;
import com.dorlalio.stores.model.BidCateInfo;
import com.dorlalio.stores.model.BidDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Serializable {
    public String   code;
    public String   token;       //token
    public String   status;     //状态
    public String count;        //个数
    public String   msg;        //消息词
    public String   sms_code;   //短信验证码
    public String   log_link;
    public String   chucandetail;
    public String   tsumsg_count;
    public String   sysmsg_count;
    public String   pijmsg_count;
    public String   day_num;
    public String   cate_str;
    public Staff    staff;
    public String   freight_label;
    /**
     * PeiTime entries, the same element type BizResponse.yy_peitime uses; yuyue_day next to it
     * stays a plain string.
     */
    public List<PeiTime> yy_peitime;
    public List<String> bank_list;
    public String   yuyue_day;
    public String print_type;//打印方式

    public String refund_status;
    public String pei_time;
    public String shop_jiedan_time;
    public String cook_finish_time;
    public String group_id;
    public String order_status;
    public String package_price;
    
    public String coupon;
    public String new_shop_protect_day;
    public String deliver_notice;
    public String is_daofu;
    public String hongbao;
    public String pay_status;
    public String pay_code;
    public String contact;
    public String mobile;
    public String order_status_label;
    public String freight;
    public String open_daofu;
    public String ziti_opendaofu;
    public String is_ziti;
    public String online_pay;
    public String yysj_status;
    public String info;
    public String pei_type;
    public String phone;
    
    public String yy_status;
    public String pei_amount;
    public List<Item> items;
    public String delivery_notice;
    public String admin_pay_type;
    public String shop_business_time;
    public String zero_ziti;
    public String is_verify;
    public String total_price;
    public String today_order;
    public String today_amount;
    public String is_hold;
    public String delcare;
    /**
     * delcare has ca_, en_ and cn_ prefixed siblings next to it; this class does not choose
     * between them.
     */
    public String ca_delcare;
    public String en_delcare;
    public String cn_delcare;
    public String cui_count;
    public String cancel_count;
    public ArrayList<BuyerLabelBean> tag_list;
    public String complete_count;
    public String yuji_price;
    public String    amount;
    public String    wmbizurl;
    /**
     * These four payment_discount strings belong together; any arithmetic on them needs parsing
     * first.
     */
    public String payment_discount;
    public String payment_discount_amount;
    public String payment_discount_roof;
    public String payment_discount_payment;

    public String is_new;
    public String attachurl;
    public String siteurl;

    //APP更新
    public String apk_biz_version;
    public String apk_biz_packname;
    public String apk_biz_download;
    public String apk_biz_intro;
    public String apk_biz_intro_en;
    public String apk_biz_intro_ca;
    public String apk_biz_pre_down;
    public String apk_biz_pre_down_ver;
    public String apk_biz_pre_down_url;
    /**
     * The flag is a string, so a check must compare text rather than read a boolean.
     */
    public String apk_biz_force_update;
    public String apk_biz_ver;

    public String supplier_url;
    public String wx_account;

    /**
     * Primitive doubles, unlike lat and lng further down, which are strings, so an unset value
     * reads as 0.0 rather than null.
     */
    public double o_lat;
    public double o_lng;

    public String juli;

    public String total_page;
    public ArrayList<BidActivity> all_activities;
    public ArrayList<BidDetail> activity_detail;
    public List<String> photo_list;
    public String vat_amount;
    public Member   member;
    public List<OrderLogs> logs;
    /**
     * Nested list in which each inner list is one group of PriceItemModel rows.
     */
    public List<List<PriceItemModel>> infos;
    /**
     * A single Logs entry, separate from the logs list of OrderLogs above.
     */
    public Logs    log;
    public List<ProductInfo> products;
    public ArrayList<String> refuse;
    public String vat;
    public String content;
    public String house;
    public String fee;
    public String money;

    public String group_name;

    public String odrmsg_count;

    public String order_id;
    public String comment_id;

    public String bid_activity_id;
    public String product_name;

    public String shop_title;
    public ArrayList<BidCateInfo> page_info;

    public String total_count;

    public Custom custom;

    public String cook_time;
    public String city_id;

    public String discount_youhui;
    public String first_youhui;
    public String order_youhui;

    public String bid_start_time;
    public String bid_end_time;
    public String bid_limit;

    public String father;
    public String dateline;
    public List<ProductList> product_list;
    /**
     * An int here but a String in Item and OrderListBean.ItemsBean, so the same key has a
     * different type in each model.
     */
    public int is_large_order;
    public String lat;
    public String lng;

    public String shop_subsidy_freight;

    /**
     * A nested Comment object, kept apart from the comment_id string above.
     */
    public Comment comment_info;

    public String activity_name;

    public String reply_time;
    public String score;
    public String intro;

    public String active_start_time;
    public String active_end_time;
    public String addr;
    public String cate_id;
    public String city_name;
    public String face;
    public String logo;
    public Bank my_bank;
    public String shop_id;
    public String text;
    public String timestamp;
    public String title;
    public Verify verify;
    public Waimai waimai;
}
