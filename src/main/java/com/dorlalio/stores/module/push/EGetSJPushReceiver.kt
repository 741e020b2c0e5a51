/*
 * Receives JPush broadcasts and hands them to PushHelper. A successful registration saves the new
 * push id, then starts the device push-info setup. Custom messages and arriving notifications have
 * their JSON extras parsed into a PushExtrasBean on the main thread, with the title and content
 * taken from the message itself. A tapped notification passes its raw extras string on.
 */
package com.dorlalio.stores.module.push

import android.content.Context
import android.os.Handler
import android.os.Looper

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.push.jg.JPushReceiver
import com.dorlalio.stores.bean.push.PushExtrasBean
import com.dorlalio.stores.utils.DorlaLioUtils
import com.google.gson.Gson

/**
 * JPush 自定义广播接收者
 */
class EGetSJPushReceiver : JPushReceiver() {

    private val TAG = EGetSJPushReceiver::class.java.simpleName

    /**
     * 注册成功
     */
    override fun onRegisterSuccess(context: Context?, registerId: String?) {
        super.onRegisterSuccess(context, registerId)
        LogUtils.i("JPush", "注册成功(广播)，registerId为：$registerId")
        // Saved under slot 1, the same slot PushModel.initPushInfo reads with getPushId(1), so any
        // upload that runs after this point sees the new id.
        DorlaLioUtils.savePushId(1, registerId)
        PushHelper.initPushInfo()
    }

    /**
     * 自定义消息就会在此方法中接收
     */
    override fun onMessage(context: Context, customMessage: CustomMessage?) {
        LogUtils.dTag(TAG, "[onMessage] $customMessage")
        // Messages with null or empty extras stop here after logging, so only messages that carry
        // a JSON payload reach PushHelper.
        if (customMessage?.extra.isNullOrEmpty()) return
        Handler(Looper.getMainLooper()).post {
            //处理收到的消息
            val extrasBean =
                Gson().fromJson<PushExtrasBean>(customMessage?.extra, PushExtrasBean::class.java)
            // The message's own title and body replace any title or content parsed from the extras
            // JSON.
            extrasBean.apply {
                title = customMessage?.title
                content = customMessage?.message
            }
            PushHelper.onMessageReceived(context, extrasBean)
        }
    }

    /**
     * 通知将被显示时调用该方法。
     */
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage?) {
        LogUtils.dTag(TAG, "[onNotifyMessageArrived] $message")
        // Same filter as onMessage: a notification with null or empty extras is logged and
        // ignored.
        if (message?.notificationExtras.isNullOrEmpty()) return
        Handler(Looper.getMainLooper()).post {
            //处理收到的消息
            val extrasBean =
                Gson().fromJson<PushExtrasBean>(
                    message?.notificationExtras,
                    PushExtrasBean::class.java
                )
            extrasBean.apply {
                title = message?.notificationTitle
                content = message?.notificationContent
            }
            PushHelper.onMessageReceived(context, extrasBean)
        }
    }

    /**
     * 通知被点击时调用该方法。
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {
        LogUtils.dTag(TAG, "[onNotifyMessageOpened] $message")
        // Extras go on as the raw string, possibly null, with no empty check or main-thread post.
        PushHelper.onMessageOpened(context, message?.notificationExtras)
    }
}
