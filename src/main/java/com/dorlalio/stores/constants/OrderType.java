/*
 * Int codes for order list tabs or filters, matching OrderActionStr value for value, with 4 and 5
 * not used.
 */
package com.dorlalio.stores.constants;

public class OrderType {
    public static final int CANCEL = 8;//取消订单
    public static final int COMPLETED = 7;//已完成
    public static final int TAKE = 3;//待取餐
    public static final int SEND = 2;//待配送
    public static final int RECEIVE = 1;//待接单
    public static final int SEARCH = 0;
    public static final int PROCESSING = 6;//处理中

}
