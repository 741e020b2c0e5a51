/*
 * Serializable row shape used by Data.items, in which order, product, spec, comment, message,
 * category and staff fields sit side by side, so any field may be null on a given instance. Nearly
 * every field is a string; isExtend is the only primitive and starts false, while lists and nested
 * objects default to null.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Item implements Serializable {
    public String order_status;
    public String order_status_label;
    public String shop_subsidy_freight;
    /**
     * A String here, while Data and OrderDetailBean declare is_large_order as int.
     */
    public String is_large_order;
    public String money;
    public String juli;
    public String shop_jiedan_time;
    public String pay_code;
    public String cate_id;
    public String order_id;
    public String amount;
    public String mobile;
    public String contact;
    public String num;
    public String sales;
    public String day_num;
    public String uid;
    public String chucandetail;
    /**
     * Holds Childrens, while cate_list below holds ClassifyModel, so the two nested category lists
     * have different element types.
     */
    public List<Childrens> childrens;

    public String log_id;
    public String comment_id;
    public String price;
    public List<OrderLogs> logs;
    /**
     * cat_id and cat_name are separate fields from cate_id and cate_name further down.
     */
    public String cat_id;
    public String cat_name;
    public String order_youhui;
    public String product_id;
    public String is_hot;
    public List<ProductInfo> products;
    public String refund_status;

    public Comment comment_info;
    public Member member;

    public String status;
    public String freight;
    public String day;

    public String coupon;
    public String hongbao;

    public RefundInfo refund_info;

    public String online_pay;
    public String pei_time;
    public String machine_code;
    public String pei_type;
    public String photo;
    public List<String> photo_list;
    public String payment_discount_amount;
    public String yuji_price;
    public String is_must;
    public String lng;
    public String lat;
    public String staff_id;
    public String plat_id;
    public String package_price;
    public String is_pack_bag;
    public String shop_amount;
    public String nickname;
    public String pei_amount;
    public String is_new;
    public String content;
    public String reply_time;
    public String spec_name;
    public String sale_sku;
    public String spec_photo;
    public String dateline;
    public String sale_count;
    public String spec_id;
    public String freight_label;
    public String reply;
    /**
     * o_lng and o_lat are strings here but doubles in Data, so values need parsing when moved
     * between them.
     */
    public String o_lng;
    public String mkey;
    public String cui_count;
    public String msg_id;
    public String photo_id;

    public String vat_amount;
    public String intro;
    public String vat;
    public String online;
    public SettingTimeModel settime;
    public String show_type;
    public String first_youhui;
    public String cook_finish_time;

    public String orderby;
    public String score;

    public String addr;
    public ArrayList<ClassifyModel> cate_list;
    public String cate_name;
    public String cook_time;
    public String face;
    public String house;
    public String is_onsale;
    public String is_read;
    public String o_lat;
    public String parent_id;
    public String sale_type;
    public ArrayList<BuyerLabelBean> tag_list;
    public String title;
    public String unit;

    /**
     * The only field with an initializer; being public and non-transient, it is serialized along
     * with the rest.
     */
    public boolean isExtend = false;

    public Staff staff;

}
