/*
 * Request codes for the permission and order screens, paging defaults, intent keys for order data
 * and a thumbnail string; REQUEST_CODE_PERMISSION ties permission requests to their results.
 */
package com.dorlalio.im.base;

public class IMChatConstant {

    public static final int REQUEST_CODE_PERMISSION = 274;
    public static final int REQUEST_CODE_ORDER = 275;
    public static final int PAGE_INDEX = 1;
    public static final int PAGE_SIZE = 20;
    public static final String INTENT_DATA_ORDER_NO = "im_order_no"; // 订单编号
    public static final String INTENT_DATA_ORDER_TYPE = "im_order_type"; // 订单类型


    public static final String CDN_128_128 = "!128x128.jpg";// 缩略图

}
