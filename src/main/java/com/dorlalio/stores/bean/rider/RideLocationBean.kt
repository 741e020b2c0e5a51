/*
 * Carries a target coordinate, the rider's current coordinate and an order status, and toString
 * prints all five fields on one brace-delimited line.
 */
package com.dorlalio.stores.bean.rider

class RideLocationBean {
    var lat: Double = 0.0 //目标
    var lng: Double = 0.0
    var pre_lat: Double = 0.0 //骑手当前位置
    var pre_lng: Double = 0.0
    var order_status: Int = 0 //订单状态

    override fun toString(): String {
        return "{lat:$lat, lng:$lng, pre_lat:$pre_lat, pre_lng:$pre_lng, status:$order_status}"
    }

}
