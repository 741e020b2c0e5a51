/*
 * Holds order counts for each status so that callers can look them up by position.
 */
package com.dorlalio.stores.bean.order

class OrderCountBean {
    var waiting = 0 // 待确认
    var pick_waiting = 0 // 待捡货
    var ordering = 0 // 配送中
    var delivery_self = 0 // 待自提
    var urge = 0 // 催单
    var refund = 0 // 商家取消
    var booking: Int = 0 // 预约订单

    /**
     * Index 0 gives waiting, 2 gives ordering and 6 gives booking, while any index outside 0..6
     * throws IndexOutOfBoundsException.
     */
    fun getOrderCount(index: Int): Int {
        val list = listOf(waiting, pick_waiting, ordering, delivery_self, urge, refund, booking)
        return list[index]
    }
}
