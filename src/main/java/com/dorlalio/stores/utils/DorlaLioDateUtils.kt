package com.dorlalio.stores.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date patterns the app shows times in, and the conversions from the server's epoch seconds.
 */
object DorlaLioDateUtils {
    const val defaultDateFormat = "yyyy-MM-dd HH:mm:ss"
    const val defaultDateFormat3 = "MM-dd HH:mm"
    const val defaultHourTimeFormat = "HH:mm"
    const val defaultSimpleDateFormat = "yyyy-MM-dd"

    /** A day as a number, e.g. 20240131, as the overview requests take it. */
    const val defaultSimpleDateFormat3 = "yyyyMMdd"

    /**
     * A length of time in seconds as "mm:ss", or "h:mm:ss" from an hour on; 0 below 0.
     */
    @JvmStatic
    fun secondToTimeStr(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        return if (h > 0) String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s % 60)
        else String.format(Locale.ENGLISH, "%02d:%02d", m, s % 60)
    }
}

/**
 * A time in milliseconds in the given pattern.
 */
fun formatTime(millis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

/**
 * A time in epoch seconds in the given pattern; null reads as 0.
 */
fun secondFormatTime(seconds: Long?, pattern: String): String = formatTime((seconds ?: 0L) * 1000, pattern)

@JvmName("secondFormatTimeOf")
fun Long?.secondFormatTime(pattern: String = DorlaLioDateUtils.defaultDateFormat): String = secondFormatTime(this, pattern)

/**
 * A time of day given in seconds from midnight as "HH:mm" (86400 gives "24:00"); null gives "".
 */
fun formatHourTime(seconds: Long?): String {
    seconds ?: return ""
    return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 3600, seconds % 3600 / 60)
}

@JvmName("formatHourTimeOf")
fun Long?.formatHourTime(): String = formatHourTime(this)
