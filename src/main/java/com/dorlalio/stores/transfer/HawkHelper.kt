/*
 * Reads and removes the value kept in Hawk under the key "token"; init passes the context to
 * HawkInit, and the Hawk calls here need Hawk to be initialised first.
 */
package com.dorlalio.stores.transfer

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.NoEncryption

object HawkHelper {
    fun init(context: Context) {
        HawkInit.init(context)
    }

    /**
     * 获取原数据中存储的token
     */
    val oldToken: String?
        get() =
            if (Hawk.contains("token")) Hawk.get<String>("token")
            else null

    /**
     * 移除原数据中存储的token
     */
    fun removeOldToken() {
        removeOldSpValue("token")
    }

    private fun removeOldSpValue(key: String?) {
        // A null key returns without touching Hawk.
        if (key == null) {
            return
        }
        Hawk.delete(key)
    }
}
