/*
 * Describes a store's delivery setup: the delivery mode, the delivery periods, the range polygons,
 * the distance-based fee tiers, the preparation times and the serving station's details. The mode
 * flags are derived from delivery_method. The format functions turn the period and contact fields
 * into display strings, and the nested classes hold the list elements.
 */
package com.dorlalio.stores.bean.store

import com.dorlalio.stores.bean.common.LatLngBean

/**
 * 配送信息
 */
class DeliveryInfoBean {
    var store_id: String? = null
    var store_name: String? = null
    var address: String? = null
    var store_lat: Double? = 0.0
    var store_lng: Double? = 0.0
    var delivery_method = 0      // 配送模式 2平台配送 4自配送 6混合配送
    var store_delivery_time: ArrayList<PeriodBean>? = null // 门店配送时间段
    var delivery_config: ArrayList<DeliveryConfig>? = null // 配送范围
    var delivery_distance_time: ArrayList<DeliveryDistanceConfig>? = null // 配送时间
    // 备餐时间
    var make_time = 0
    var large_make_time = 0
    // 站点信息
    var station_name: String? = null
    var contact: String? = null
    var mobile: String? = null
    var station_lat: Double? = 0.0
    var station_lng: Double? = 0.0
    var station_open_time: String? = null  // 站点配送开始时间
    var station_close_time: String? = null // 站点配送结束时间
    var station_delivery_area: ArrayList<LatLngBean>? = null // 站点配送范围

    var make_time_config = 0        //是否启用门店普通配送的备餐时间
    var large_make_time_config = 0  // 是否启用门店大单配送的备餐时间

    /**
     * Exactly one of the three mode flags is true when delivery_method is 2, 4 or 6; any other
     * value makes all three false.
     */
    val isDeliveryPlatform: Boolean
        get() = delivery_method == 2

    val isDeliverySelf: Boolean
        get() = delivery_method == 4

    val isDeliveryBlend: Boolean
        get() = delivery_method == 6

    /**
     * Joins the periods as begin～end with a comma and a space between them, so two periods give
     * "09:00～11:00, 17:00～20:00". A null or empty list yields an empty string, and a null time
     * prints as null.
     */
    fun formatStorePeriodTime(): String {
        val builder = StringBuilder()
        store_delivery_time?.forEach {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append("${it.begin_time}～${it.end_time}")
        }
        return builder.toString()
    }

    /**
     * A null open or close time appears as the text null in the result.
     */
    fun formatStationPeriodTime(): String{
        return "$station_open_time～$station_close_time"
    }

    fun formatStationContact(): String {
        return "$contact - $mobile"
    }

    class DeliveryConfig {
        var area: ArrayList<LatLngBean>? = null
    }

    class DeliveryDistanceConfig {
        var min_amount: Int? = null      // 最小金额
        var delivery_fee: Int? = null    // 配送费
        var distance: Int? = null       // 配送范围
        var expected_time: Int? = null  // 配送时间
    }

    data class PeriodBean(var begin_time: String?, var end_time: String?)
}
