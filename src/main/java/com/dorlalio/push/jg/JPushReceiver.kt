/*
 * Receives JPush registration events and forwards each ID to onRegisterSuccess, which subclasses
 * override; the default does nothing.
 */
package com.dorlalio.push.jg

import android.content.Context

import cn.jpush.android.service.JPushMessageReceiver

open class JPushReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context?, registerId: String?) {
        onRegisterSuccess(context, registerId)
    }

    open fun onRegisterSuccess(context: Context?, registerId: String?) {
    }
}
