/*
 * Caches an IM token with the time it was stored. getValidToken returns the token only while it is
 * non-empty and younger than TOKEN_VALID_TIME.
 */
package com.dorlalio.stores.bean.im

/**
 * IM缓存相关常量
 */
class IMCacheData {
    var token: String? = null
    var refresh_token: String? = null
    var token_time = 0L

    fun getValidToken(): String? {
        val tokenValue = getTokenValue()
        if (tokenValue.isNullOrEmpty()) {
            return null
        } else if ((System.currentTimeMillis() - token_time) < TOKEN_VALID_TIME) {
            return tokenValue
        }
        return null
    }

    fun getTokenValue(): String? {
        return token
    }

    companion object {
        const val CACHE_TOKEN = true
        /**
         * This is 1,800,000 ms, or thirty minutes, held as a Double. A token stored 1,740,000 ms
         * ago still passes.
         */
        const val TOKEN_VALID_TIME = 1000 * 60 * 30.0
    }
}
