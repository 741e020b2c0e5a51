/*
 * Int codes for order actions; each value equals the OrderType constant of the same name, and 4
 * and 5 are not used.
 */
package com.dorlalio.stores.constants;

public class OrderActionStr {
    public static final int CANCEL = 8;//取消接单
    public static final int COMPLETED = 7;//完成
    public static final int TAKE = 3;//商家派单
    public static final int SEND = 2;//到店自取
    public static final int RECEIVE = 1;//商家接单
    public static final int SEARCH = 0;
    public static final int PROCESSING = 6;//订单处理中
}
