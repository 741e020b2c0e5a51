package com.dorlalio.stores.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The ids this device is known by.
 */
object PhoneUtils {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidID(context: Context?): String? =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }

    /**
     * The device id the app registers with: the Android id.
     */
    @JvmStatic
    fun getDeviceID(context: Context?): String? = getAndroidID(context)

    @JvmStatic
    fun getDeviceId(): String? = getDeviceID(com.blankj.utilcode.util.Utils.getApp())
}
