/*
 * Writes the app's token, language, location and optional lld values as cookies for a URL in the
 * WebView cookie store, so pages loaded there see the native state. On a first call (isFist) it
 * keeps the URL's existing cookies except the language one, clears the store, and then writes the
 * combined list. getOldLang maps the app language to the short code used by the language cookie.
 */
package com.dorlalio.stores.module.webview.common

import android.webkit.CookieManager
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils

object SupplyCookieUtils {

    /**
     * 构造 Cookie
     */
    fun buildCookie(url: String, isFist: Boolean = false) {

        val tempCookieList = mutableListOf<String>()

        tempCookieList.add("KTS-x-token=${ DorlaLioUtils.token }")
        tempCookieList.add("KTS-x-ucasta=${ DorlaLioUtils.ucasta }")

        // For example, the language zh_cn gives KTS-LANG=cn.
        tempCookieList.add("KTS-LANG=${getOldLang()}")
        // If locationInfo is null, these values interpolate as the text null.
        tempCookieList.add("cur_lat=${DorlaLioUtils.locationInfo?.latitude}")
        tempCookieList.add("cur_lng=${DorlaLioUtils.locationInfo?.longitude}")

        tempCookieList.add("lat=${DorlaLioUtils.locationInfo?.latitude}")
        tempCookieList.add("lng=${DorlaLioUtils.locationInfo?.longitude}")

        val regionCode = DorlaLioUtils.getRegionCode()
        val lld = CommonUtils.getLldValue(DorlaLioApplication.application, regionCode)
        if (lld != null) {
            tempCookieList.add("KTS-x-lld=$lld")
        }

        val cookieManager = CookieManager.getInstance()

        cookieManager.setAcceptCookie(true);

        LogUtils.dTag("---$isFist, cookie0: ", cookieManager.getCookie(url))

        if (isFist) {
            // 保留已有 Cookie（KTS-LANG 除外），清空后重新写入
            cookieManager.getCookie(url)?.let {
                it.split(";").forEach {
                    LogUtils.d()
                    if (!it.contains("KTS-LANG")) {
                        tempCookieList.add(0, it)
                    }
                }

                // The store is cleared only when this URL had cookies. removeAllCookie clears the
                // cookies for every host, not only this URL.
                cookieManager.removeSessionCookie()
                cookieManager.removeAllCookie()
            }
        }

        tempCookieList.forEach {
            cookieManager.setCookie(url, it)
        }

        // Persists the written cookies to storage.
        cookieManager.flush()

        LogUtils.dTag("---cookie1: ", cookieManager.getCookie(url))
    }

    fun getOldLang(): String {

        val newLang = DorlaLioLanguageUtils.language
        // Any language other than en_us and zh_cn maps to ca.
        return if (newLang == "en_us")
            "en"
        else if (newLang == "zh_cn")
            "cn"
        else "ca"
    }
}
