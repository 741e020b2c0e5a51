/*
 * Gathers app-wide helpers that need no caller context. Manifest meta-data is read by name from
 * the application info, and the channel and build-time values feed buildDevInfo, which joins them
 * with push, device and server details into CRLF-separated lines. The top-level functions resolve
 * strings and colours, show toasts from any thread, convert dp to pixels with the system display
 * density, and build day-stamped upload paths and JSON request bodies. Several overloads ignore
 * their first argument, and the receiver forms carry a JvmName so their JVM signatures do not
 * collide with the plain functions.
 */
package com.dorlalio.stores.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.common.DevVersion

object DorlaLioAppUtils {

    /**
     * The application's own package name, read on each access.
     */
    val packageName: String
        get() = DorlaLioApplication.getApplication().packageName

    /**
     * 通过name获取meta-data的value值
     */
    fun getMetaValueByName(name: String): String? {
        var metaData: Bundle? = null
        var apiKey: String? = null
        try {
            val app = DorlaLioApplication.getApplication()
            val packageManager = app.packageManager
            // GET_META_DATA is needed for ai.metaData to be filled; without it the bundle stays
            // null.
            val ai = packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            if (ai != null) {
                metaData = ai.metaData
            }
            if (metaData != null) {
                // getString gives null when the key is absent or its value is not a string, such
                // as a numeric meta-data value.
                apiKey = metaData.getString(name)
            }

        } catch (e: Exception) {
            // A missing package or any other failure is only printed, and null is returned.
            e.printStackTrace()
        }

        return apiKey
    }

    fun isGoogleChannel(): Boolean {
        // False when the channel meta-data is missing.
        return "google" == getChannelValue()
    }

    fun getChannelValue(): String? {
        return getMetaValueByName("DorlaLio_CHANNEL")
    }

    fun getBuildTime(): String? {
        return getMetaValueByName("DorlaLio_BUILD_TIME")
    }

    fun buildDevInfo(devVersion: DevVersion?): String {
        val sb = StringBuilder()
        val channelValue = getChannelValue()
        sb.append("channel = $channelValue")
            .append(", build time = ${getBuildTime()}")
            .append("\r\n")
            .append(packageName)
            .append(", ").append("RegisterId = ").append(DorlaLioUtils.getPushId(1))
            .append("\r\n")
            .append("deviceId = ").append(DorlaLioUtils.getUUID())
            .append("\r\n")
            .append("uuid = ").append(DorlaLioUtils.getUid())

        // apply returns devVersion itself, so the run block executes only when devVersion is null.
        devVersion?.apply {
            sb.append("\r\n")
                .append("服务端信息 = ").append(env).append(" | ").append(version)
        } ?: run {
            sb.append("服务端信息 = 请求失败!!!")
        }
        sb.append("\r\n")
            .append("<--长按复制token、uuid、设备ID、RegisterId-->")
        return sb.toString()
    }
}

/**
 * Lets code write DorlaLioApplication.getResources() for the resources of the context
 * getApplicationContext() returns.
 */
fun DorlaLioApplication.Companion.getResources(): Resources = getApplicationContext().resources

/**
 * A string of the app in its current language, formatted with the arguments if any.
 */
fun toResString(@StringRes resId: Int, vararg args: Any?): String {
    // The top activity is tried first so the string follows that activity's configuration, such as
    // its locale; with no activity the application context is used.
    val context = ActivityUtils.getTopActivity() ?: getApplicationContext()
    // With no arguments the raw string is returned, so a resource holding a format specifier like
    // %d is not formatted and cannot fail for lack of arguments.
    return if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)
}

/**
 * The JvmName keeps this from clashing on the JVM with the top-level toResString(int, Object...),
 * and the fully qualified call selects that top-level function rather than this extension.
 */
@JvmName("toResStringOf")
fun Int.toResString(vararg args: Any?): String = com.dorlalio.stores.utils.toResString(this, *args)

fun toResColor(@ColorRes resId: Int): Int = ContextCompat.getColor(getApplicationContext(), resId)

/**
 * Renamed on the JVM because toResColor(int) is already taken by the top-level function.
 */
@JvmName("toResColorOf")
fun Int.toResColor(): Int = toResColor(this)

/**
 * A short toast on the main thread; empty text shows nothing.
 */
fun showToast(msg: CharSequence?) = toast(msg)

private fun toast(msg: CharSequence?) {
    if (msg.isNullOrEmpty()) return
    // The application context keeps the toast independent of any activity's lifetime.
    val context = getApplicationContext()
    // runOnUiThread lets callers on background threads show a toast.
    com.blankj.utilcode.util.ThreadUtils.runOnUiThread { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
}

fun showToast(@StringRes resId: Int) = toast(toResString(resId))

/**
 * The first argument is ignored, here and in the resource-id overload below.
 */
fun showToast(any: Any?, msg: CharSequence?) = toast(msg)

fun showToast(any: Any?, @StringRes resId: Int) = toast(toResString(resId))

/**
 * Renamed on the JVM since this compiles to showToast(Object, CharSequence), the same signature as
 * the two-argument function above; showToastResOf avoids the same clash for resource ids.
 */
@JvmName("showToastOf")
fun Any.showToast(msg: CharSequence?) = toast(msg)

@JvmName("showToastResOf")
fun Any.showToast(@StringRes resId: Int) = toast(toResString(resId))

/**
 * The activity on top, or the given context when it is an activity and none is on top.
 */
fun getDorlaLioTopActivity(context: Context?): Activity? = ActivityUtils.getTopActivity() ?: context as? Activity

/**
 * dp to px
 */
fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Renamed on the JVM because it compiles to dp(float) like the top-level function. Rounding is
 * half up: 10f at density 2.75 gives 27.5 + 0.5 = 28 after truncation.
 */
@JvmName("dpOf")
fun Float.dp(): Int = dp(this)

val Float.dp: Int
    get() = dp(this)

/**
 * Same conversion for whole numbers, so 16.dp at density 3.0 gives 48.
 */
val Int.dp: Int
    get() = dp(this.toFloat())

/**
 * The argument is ignored; the width is the system display's, not any view's.
 */
fun getScreenWidth(any: Any? = null): Int = Resources.getSystem().displayMetrics.widthPixels

@JvmName("getScreenWidthOf")
fun androidx.viewbinding.ViewBinding.getScreenWidth(): Int = getScreenWidth(null)

fun getScreenHeight(any: Any? = null): Int = Resources.getSystem().displayMetrics.heightPixels

val screenWidth: Int
    get() = getScreenWidth(null)

/**
 * The folder of an upload under the given kind, by day: "s/i/" gives "s/i/20240131".
 */
fun buildUploadPath(prefix: String): String = prefix + SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())

/**
 * Renamed on the JVM because it compiles to buildUploadPath(String); the date uses the device's
 * default time zone, and Locale.ENGLISH keeps the digits ASCII.
 */
@JvmName("buildUploadPathOf")
fun String.buildUploadPath(): String = buildUploadPath(this)

/**
 * A map as a JSON request body; null keys and null values are left out.
 */
fun toRequestBody(params: Map<*, *>): RequestBody =
    Gson().toJson(params.filterKeys { it != null }).toRequestBody("application/json".toMediaType())

/**
 * Renamed on the JVM like the other receiver forms; Gson's default settings are what leave null
 * values out of the JSON.
 */
@JvmName("toRequestBodyOf")
fun Map<*, *>.toRequestBody(): RequestBody = toRequestBody(this)
