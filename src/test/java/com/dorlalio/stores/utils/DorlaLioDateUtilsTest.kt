/*
 * Tests the date and duration helpers. Epoch seconds are formatted in UTC, which is set as the
 * default zone and put back in the finally block so other tests keep their zone. A null time
 * formats as zero seconds. Category times count seconds from midnight: 34200 is 9.5 hours, so
 * "09:30", and 86400 shows as "24:00", not "00:00". Durations show minutes and seconds, with an
 * unpadded hour only when there is one: 3725 seconds is "1:02:05", and a negative length shows
 * "00:00".
 */
package com.dorlalio.stores.utils

import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.product.ProductCategoryBean
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class DorlaLioDateUtilsTest {

    @Test
    fun epochSecondsInPattern() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("2024-01-31 13:05:09", 1706706309L.secondFormatTime())
            // The same instant as above, shown in the order's shorter month-day and hour-minute
            // pattern.
            assertEquals("01-31 13:05", OrderBean().apply { expected_time = 1706706309L }.getReceiveTimeOrArrivalTime())
            assertEquals("1970-01-01 00:00:00", (null as Long?).secondFormatTime())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun categoryHoursAsTimesOfDay() {
        val category = ProductCategoryBean().apply { start_time = 34200L; end_time = 86400L }
        assertEquals("09:30～24:00", category.formatTime())
        category.start_time = null
        // With no start time, only the "～" and the end time are shown.
        assertEquals("～24:00", category.formatTime())
    }

    @Test
    fun lengthOfTime() {
        assertEquals("01:05", DorlaLioDateUtils.secondToTimeStr(65))
        assertEquals("1:02:05", DorlaLioDateUtils.secondToTimeStr(3725))
        assertEquals("00:00", DorlaLioDateUtils.secondToTimeStr(-4))
    }
}
