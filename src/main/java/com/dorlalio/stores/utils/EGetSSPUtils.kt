/*
 * Wraps SPUtils on one preferences file named after the package, the same file the language
 * settings use; each write passes true so it commits synchronously before returning. Doubles are
 * kept as strings and parsed back on reading.
 */
package com.dorlalio.stores.utils

import com.blankj.utilcode.util.SPUtils

object EGetSSPUtils {

    /**
     * The name is looked up once, on first use, so the application must be available by then.
     */
    private val SP_NAME: String by lazy {
        getApplicationContext().packageName
    }

    fun put(key: String, value: String?) {
        SPUtils.getInstance(SP_NAME).put(key, value, true)
    }

    fun put(key: String, value: Int) {
        SPUtils.getInstance(SP_NAME).put(key, value, true)
    }

    fun put(key: String, value: Long) {
        SPUtils.getInstance(SP_NAME).put(key, value, true)
    }

    fun put(key: String, value: Boolean) {
        SPUtils.getInstance(SP_NAME).put(key, value, true)
    }

    fun put(key: String, value: Double) {
        // Stored in string form, so 2.5 becomes "2.5", which getDouble parses back.
        put(key, value.toString())
    }

    fun getString(key: String): String? {
        return SPUtils.getInstance(SP_NAME).getString(key)
    }

    fun getString(key: String, defaultValue: String?): String? {
        return SPUtils.getInstance(SP_NAME).getString(key, defaultValue)
    }

    fun getInt(key: String): Int? {
        return SPUtils.getInstance(SP_NAME).getInt(key)
    }

    fun getLong(key: String): Long? {
        return SPUtils.getInstance(SP_NAME).getLong(key)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return SPUtils.getInstance(SP_NAME).getLong(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return SPUtils.getInstance(SP_NAME).getBoolean(key, defaultValue)
    }


    fun getDouble(key: String): Double? {
        val str = getString(key, null) ?: return null
        return str.toDouble()
    }

    fun remove(key: String) {
        SPUtils.getInstance(SP_NAME).remove(key, true)
    }

}

/**
 * The application, wherever it is asked from.
 */
fun getApplicationContext(): android.content.Context = com.blankj.utilcode.util.Utils.getApp()
