package com.dorlalio.stores.net.model;

import java.io.Serializable;

/**
 * Log entry for an order; every field, including order_id, is a String.
 */
public class OrderLogs implements Serializable {
    public String order_id;//订单号 47680
    public String status;//状态 :退款申请 已接单 已支付成功 准备中 已完成 配送中 已取消
    public String from;//字符串0 订单自己 1客服操作 2骑士举报 3
    public String dateline;//时间
    public String log;//备注
}
