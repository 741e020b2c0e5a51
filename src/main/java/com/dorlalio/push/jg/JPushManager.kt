/*
 * Starts the JPush client in one of two ways: plain init, which sets debug logging, initialises
 * with the application context and logs the registration ID, or UPS token registration, which
 * reports its outcome through the caller's callback.
 */
package com.dorlalio.push.jg

import android.content.Context
import android.util.Log

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.UPSRegisterCallBack

object JPushManager {

    /**
     * 初始化激光推送
     */
    fun init(context: Context, debugMode: Boolean) {
        // 设置是否开启 debug 日志
        JPushInterface.setDebugMode(debugMode)

        // 初始化极光推送服务
        JPushInterface.init(context.applicationContext)
        val registrationId = JPushInterface.getRegistrationID(context)
        Log.d(this.javaClass.simpleName, registrationId)
    }

    /**
     * 初始化激光推送
     */
    fun init(
        context: Context,
        debugMode: Boolean,
        appId: String?,
        uPSRegisterCallBack: UPSRegisterCallBack
    ) {
        // 设置是否开启 debug 日志
        JPushInterface.setDebugMode(debugMode)

        // This path does not call JPushInterface.init; only debug mode is set before the token is
        // registered.
        JPushUPSManager.registerToken(
            context,
            appId,
            null,
            "",
            uPSRegisterCallBack
        )
    }
}
