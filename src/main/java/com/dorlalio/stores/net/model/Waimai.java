package com.dorlalio.stores.net.model;

import java.io.Serializable;

/**
 * Order wrapper. Money values such as total_price, amount and spend_number are strings, so parse
 * them before any arithmetic.
 */
public class Waimai implements Serializable {
    public Order order;//订单信息
    public String order_id;//订单编号
    public String total_price;//订单总金额
    public String shop_id;//商家id
    public String amount;//实付款
    public String hongbao;
    public String order_youhui;
    public String first_youhui;//下单优惠 0

    public String yy_status;//是否预约

    public String audit;//审核
    public String yy_stime;//开始时间
    public String yy_ltime;//结束时间
    public String yy_xiuxi;//补休
    public String spend_number;//扣费 0
}
