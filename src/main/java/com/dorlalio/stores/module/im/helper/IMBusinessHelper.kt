/*
 * Persists IM session state in shared preferences through EGetSSPUtils. One JSON-serialized
 * IMCacheData record holds the token, its save time and a refresh token, and a separate boolean
 * key holds the quit flag. Every save reads the current record, changes it and writes the whole
 * record back, so untouched fields keep their values.
 */
package com.dorlalio.stores.module.im.helper

import com.dorlalio.stores.bean.im.IMCacheData
import com.dorlalio.stores.utils.EGetSSPUtils
import com.google.gson.Gson

object IMBusinessHelper {

    private const val IM_SP_KEY_IM_QUIT = "im_chat_quit "
    private const val IM_SP_KEY_CACHE_DATA = "im_key_cache_data_value"


    //保存im token
    fun saveImToken(token: String?, refreshToken: String? = null) {
        // Starts from the stored record when one parses, else from a fresh one, so other
        // IMCacheData fields survive a token update.
        val imCacheData = getImCacheData() ?: IMCacheData()
        if (token.isNullOrEmpty()) {
            imCacheData.token = null
            imCacheData.token_time = 0L
        } else {
            imCacheData.token = token
            imCacheData.token_time = System.currentTimeMillis()
        }
        // This is always overwritten, so a call with only a token clears any stored refresh token.
        imCacheData.refresh_token = refreshToken
        saveImCacheData(imCacheData)
    }

    //返回有效的 im token 或者是 null
    fun getValidImToken(): String? {
        val imCacheData = getImCacheData()
        return imCacheData?.getValidToken()
    }

    //获取 im 缓存数据
    fun getImCacheData(): IMCacheData? {
        val cacheStr = EGetSSPUtils.getString(IM_SP_KEY_CACHE_DATA)
        var result: IMCacheData? = null
        if (cacheStr.isNullOrEmpty()) {
            return result
        }
        try {
            val gson = Gson()
            result = gson.fromJson(cacheStr, IMCacheData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    // 保存 im 缓存数据
    private fun saveImCacheData(imCacheData: IMCacheData?) {
        if (imCacheData == null) {
            deleteAllCacheData()
        } else {
            EGetSSPUtils.put(IM_SP_KEY_CACHE_DATA, Gson().toJson(imCacheData))
        }
    }

    // 删除 im 缓存数据
    fun deleteAllCacheData() {
        try {
            EGetSSPUtils.remove(IM_SP_KEY_CACHE_DATA)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //保存退出聊天状态
    fun saveQuitIMStatus(status: Boolean) {
        EGetSSPUtils.put(IM_SP_KEY_IM_QUIT, status)
    }

    fun isQuitImStatus(): Boolean {
        return EGetSSPUtils.getBoolean(IM_SP_KEY_IM_QUIT, false)
    }

    //移除退出聊天状态
    fun removeImStatus() {
        EGetSSPUtils.remove(IM_SP_KEY_IM_QUIT)
    }
}
