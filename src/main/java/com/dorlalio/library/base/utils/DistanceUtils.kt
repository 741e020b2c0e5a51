/*
 * Computes the great-circle distance in metres between two points given in degrees, using the
 * haversine formula on a sphere of radius EARTH_RADIUS.
 */
package com.dorlalio.library.base.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地图相关
 */
/**
 * 地球半径
 */
private const val EARTH_RADIUS = 6378137.0

object DistanceUtils {
    /**
     * 根据经纬度计算距离（返回单位米）
     *
     * @param lat_a 纬度值
     * @param lng_a 经度值
     * @param lat_b 纬度值
     * @param lng_b 经度值
     */
    fun calculationDistance(lat_a: Double, lng_a: Double, lat_b: Double, lng_b: Double): Double {
        val latA = lat_a * Math.PI / 180
        val latB = lat_b * Math.PI / 180
        val x = sin((latA - latB) / 2)
        val y = sin((lng_a - lng_b) * Math.PI / 180 / 2)
        // b is the central angle, in radians, between the two points.
        val b = 2 * asin(sqrt(x.pow(2.0) + cos(latA) * cos(latB) * y.pow(2.0)))
        val distance = b * EARTH_RADIUS
        // Rounds to four decimals; for example, 1234.56789 becomes 1234.5679.
        val d = 10000.0
        // 保留4位小数
        return Math.round(d * distance) * 1.0 / d
    }
}
