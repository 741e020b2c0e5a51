/*
 * Converts a GPS point to GCJ-02 and back; the round trip must land within 1e-5 degrees, and the
 * required longitude shift of over 0.005 degrees keeps a conversion that changes nothing from
 * passing.
 */
package com.dorlalio.stores.widget.map

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MapCoordinateUtilsTest {

    @Test
    fun gcj02BackToGpsWithinAMetre() {
        val gps = doubleArrayOf(39.908722, 116.397499)
        val gcj = MapCoordinateUtils.gps84ToGcj02(gps[0], gps[1])
        assertTrue(Math.abs(gcj[1] - gps[1]) > 0.005)
        val back = MapCoordinateUtils.Gcj02ToGps84(gcj[0], gcj[1])
        assertEquals(gps[0], back[0], 1e-5)
        assertEquals(gps[1], back[1], 1e-5)
    }
}
