/*
 * Converts a point between the two datums with one empirical offset: gps84ToGcj02 adds it, and
 * Gcj02ToGps84 subtracts the offset found at the given point. Both take latitude then longitude
 * and return them in that order.
 */
package com.dorlalio.stores.widget.map

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Between the GCJ-02 coordinates of AMap (China) and the WGS-84 (GPS) ones of the other maps.
 */
object MapCoordinateUtils {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /**
     * GCJ-02 to WGS-84 (to about a metre): [latitude, longitude].
     */
    @JvmStatic
    fun Gcj02ToGps84(lat: Double, lng: Double): DoubleArray {
        val gcj = gps84ToGcj02(lat, lng)
        // Reuses the forward offset at the GCJ point: with d = f(p) - p, the result is p - d,
        // written as 2p - f(p).
        return doubleArrayOf(lat * 2 - gcj[0], lng * 2 - gcj[1])
    }

    @JvmStatic
    fun gps84ToGcj02(lat: Double, lng: Double): DoubleArray {
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        val magic = 1 - EE * sin(radLat) * sin(radLat)
        val sqrtMagic = sqrt(magic)
        // Scales the raw offsets to degrees by dividing by latitude-dependent terms built from
        // magic: magic·√magic for latitude, and cos φ / √magic for longitude.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(lat + dLat, lng + dLng)
    }

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
