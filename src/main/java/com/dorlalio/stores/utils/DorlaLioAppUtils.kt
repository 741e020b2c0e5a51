package com.dorlalio.stores.utils

import android.content.pm.PackageManager
import android.os.Bundle
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.common.DevVersion

object DorlaLioAppUtils {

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
            // A missing package or missing meta-data falls through to a null result rather than
            // throwing.
            val ai = packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            if (ai != null) {
                metaData = ai.metaData
            }
            if (metaData != null) {
                // Bundle.getString gives null when the value is not a String, for example when the
                // manifest value was parsed as a number.
                apiKey = metaData.getString(name)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return apiKey
    }

    fun isGoogleChannel(): Boolean {
        // Null-safe: a missing channel counts as not google.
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
        // Lines are joined with CRLF; each piece may read "null" when its value is unavailable.
        sb.append("channel = $channelValue")
            .append(", build time = ${getBuildTime()}")
            .append("\r\n")
            .append(packageName)
            .append(", ").append("RegisterId = ").append(DorlaLioUtils.getPushId(1))
            .append("\r\n")
            .append("deviceId = ").append(DorlaLioUtils.getUUID())
            .append("\r\n")
            .append("uuid = ").append(DorlaLioUtils.getUid())

        // With no server info the failure text is appended; otherwise env and version follow on a
        // new line.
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
