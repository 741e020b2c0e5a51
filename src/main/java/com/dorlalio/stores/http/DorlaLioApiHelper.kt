/*
 * Supplies the API base URL and classifies a URL as release or development; the development answer
 * comes from DevConfig only when the URL lacks the release host.
 */
package com.dorlalio.stores.http

import com.dorlalio.stores.bean.common.DevConfig
import com.dorlalio.stores.utils.DorlaLioUtils

object DorlaLioApiHelper {

    val baseApiUrl: String
        get() {
            val baseUrl = "https://api.storeapp.example"
            // The fixed URL contains the release host, so isDevEnvironment is false and the URL
            // itself is returned.
            return if (isDevEnvironment(baseUrl)) "" else baseUrl
        }

    /**
     * 是否发生正式域名
     * @param baseUrl
     */
    fun isReleaseEnvironment(baseUrl: String? = null): Boolean {
        val url = baseUrl ?: "https://api.storeapp.example"
        return url.contains("storeapp.example") //正式环境
    }

    /**
     * 是否是开发环境
     * @param baseUrl
     */
    fun isDevEnvironment(baseUrl: String? = null): Boolean {
        return if (!isReleaseEnvironment(baseUrl)) { //域名不是正式域名，才判断下环境
            isDevEnvironmentByConfig()
        } else false
    }

    /**
     * 获取域名配置文件中的配置
     */
    fun isDevEnvironmentByConfig(): Boolean {
        val devConfigInfo: DevConfig? = DorlaLioUtils.devConfigInfo
        return devConfigInfo?.isDevEnvironment ?: false
    }
}
