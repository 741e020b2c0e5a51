package com.dorlalio.stores.utils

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
            assertEquals("20240131", secondFormatTime(1706706309L, DorlaLioDateUtils.defaultSimpleDateFormat3))
            assertEquals("1970-01-01 00:00:00", (null as Long?).secondFormatTime())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun secondsOfDayAsHourTime() {
        assertEquals("09:30", formatHourTime(34200L))
        assertEquals("24:00", 86400L.formatHourTime())
        assertEquals("", formatHourTime(null))
    }

    @Test
    fun lengthOfTime() {
        assertEquals("01:05", DorlaLioDateUtils.secondToTimeStr(65))
        assertEquals("1:02:05", DorlaLioDateUtils.secondToTimeStr(3725))
        assertEquals("00:00", DorlaLioDateUtils.secondToTimeStr(-4))
    }
}
