/*
 * Gathers independent, stateless helpers. They cover host extraction from URLs, date formatting
 * and zero-offset time shifts built on TimeUtils, phone checks per dialing code, a raw JSON
 * lookup, and settings screens opened with a fallback. Only the timeToZeroZoneTime overloads reuse
 * another method here. Errors are swallowed into null, 0 or a printed stack trace rather than
 * thrown, except in getLldValue.
 */
package com.dorlalio.library.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlalio.library.base.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern

import org.json.JSONObject

object CommonUtils {
    // 获取域名
    fun getDomain(url: String?): String? {
        url ?: return null
        var domain = url.replace("http://", "").replace("https://", "")
        if (domain.contains("/")) {
            domain = domain.substring(0, domain.indexOf('/'))
        }
        return domain
    }

    // 格式化日期
    fun formatDate(date: String?, format: String): String? {
        if (date != null) {
            val date = TimeUtils.string2Date(date)
            // Input is parsed with TimeUtils' default pattern, and unparseable text yields null.
            return if (date == null) null else TimeUtils.date2String(date, format)
        }
        return null
    }

    // 转成double
    fun parseDouble(str: String?): Double {
        var d = 0.0
        if (str != null) {
            try {
                // Null or non-numeric text returns 0.0, which cannot be told apart from a real
                // zero.
                d = str.toDouble()
            } catch (ignored: Exception) {}
        }
        return d
    }

    /**
     * 获取0时区的时间戳（秒）
     */
    fun getTimeInZeroTimeZone(date: Date = Date(System.currentTimeMillis())): Long {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val dateLocalStr = format.format(date)
            val dateLocal = format.parse(dateLocalStr) // 使用Locale.getDefault()时区，格式化日期
            val cal = Calendar.getInstance()
            cal.time = dateLocal
            // 减去时区偏移和夏令时偏移
            cal.add(Calendar.MILLISECOND, -(cal[Calendar.ZONE_OFFSET] + cal[Calendar.DST_OFFSET]))
            return cal.timeInMillis / 1000
        } catch (e: Exception) {
            LogUtils.dTag(CommonUtils::class.java.simpleName, "数据上报，获取0时区时间 --> " + e.message)
        }
        return 0
    }

    /**
     * 时间戳的标准毫秒值，转成当前时区的时间
     */
    fun zeroTimeToCurrentTime(time: Long): Date? {
        var time = time
        try {
            time *= 1000 // 转毫秒
            val localDate = TimeUtils.millis2String(time)
            val formatZero = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // 按UTC解析，再按系统默认时区格式化
            formatZero.timeZone = TimeZone.getTimeZone("UTC")
            // The local wall-clock text is read as if it were UTC, which moves the instant forward
            // by the zone offset. Parsing succeeds only if the millis2String output matches this
            // pattern; otherwise null is returned.
            val dateZero = formatZero.parse(localDate)
            formatZero.timeZone = TimeZone.getDefault()
            val currentLocalDate = formatZero.format(dateZero.time) //currentLocalDate即是切换为系统默认时区
            // Formatting and reparsing in the default zone keep the shifted instant apart from DST
            // edges. So eight hours ahead of UTC, the result is the input plus eight hours.
            return formatZero.parse(currentLocalDate)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * 获取当前时间在零时区的时间戳
     * @return 时间戳秒
     */
    fun timeToZeroZoneTime(date: Date?): Long {
        return if (date == null) 0 else getTimeInZeroTimeZone(date)
    }

    /**
     * 获取当前时间在零时区的时间戳
     * @return 时间戳秒
     */
    fun timeToZeroZoneTime(dateStr: String?): Long {
        // Unparseable text makes string2Date return null, which the Date overload turns into 0.
        return if (dateStr == null) 0 else timeToZeroZoneTime(TimeUtils.string2Date(dateStr))
    }

    /**
     * 验证手机号
     */
    fun isMobileNo(code: String, mobile: String?): Boolean {
        if (mobile.isNullOrEmpty()) return false
        val pattern: Pattern //正则表达式
        pattern = when {
            // Codes may carry up to two leading zeros, so "86", "086" and "0086" all match. Code
            // 86 needs eleven digits starting with 1.
            Pattern.compile("^([0]{0,2})?86$").matcher(code).matches() -> Pattern.compile("^(1)\\d{10}$") //正则表达式
            // Allows an optional leading 0, then a nonzero digit and 7 to 9 more digits; for
            // example, "012345678" passes.
            Pattern.compile("^([0]{0,2})?855$").matcher(code).matches() -> Pattern.compile("^([0]?)?([1-9])(\\d{7,9})$")
            Pattern.compile("^([0]{0,2})?856$").matcher(code).matches() -> Pattern.compile("^\\d{10}$")
            else -> return false
        }
        return pattern.matcher(mobile).matches()
    }

    fun getLldValue(context: Context, areaCode: Long): String? {
        val countryCode = "${areaCode.country()}"
        val jsonStr = ResourceUtils.readRaw2String(R.raw.area_code)
        val jObj = JSONObject(jsonStr)
        // The resource is re-read and parsed on every call. A missing key returns null, while
        // malformed JSON throws out of this method.
        return jObj.optString(countryCode, null)
    }

    /**
     * 打开APP设置
     *
     */
    fun openAppSettings(activity: Activity?, requestCode: Int) {
        try {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + activity?.packageName)
            // With a null activity no screen opens. Otherwise the outcome comes back to
            // onActivityResult with requestCode.
            activity?.startActivityForResult(intent, requestCode)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            // If the details screen cannot be started, general settings are tried instead, and a
            // second failure is only printed.
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_SETTINGS
                activity?.startActivityForResult(intent, requestCode)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    /**
     * 打开通知设置
     *
     */
    fun openNotificationSettings(activity: Activity?, requestCode: Int) {
        try {
            val intent = Intent()
            // Android 8.0 and later take the package as an extra. Versions 5.0 to 7.1 use the
            // app_package and app_uid extras. Older versions open the app details screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", activity?.packageName)
                intent.putExtra("app_uid", activity?.applicationInfo?.uid)
            } else {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:" + activity?.packageName)
            }
            activity?.startActivityForResult(intent, requestCode)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_SETTINGS
                activity?.startActivityForResult(intent, requestCode)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    /**
     * 打开GPS设置
     *
     */
    fun openLocationSettings(activity: Activity?, requestCode: Int) {
        try {
            // Falls back to general settings the same way openAppSettings does.
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity?.startActivityForResult(intent, requestCode)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_SETTINGS
                activity?.startActivityForResult(intent, requestCode)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }
}
