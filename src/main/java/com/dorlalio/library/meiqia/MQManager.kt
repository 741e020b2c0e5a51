/*
 * The app's entry to the Meiqia customer-service chat: hands the key, the agent, the client's
 * details and the language to the Meiqia SDK; before the SDK is set up (no key yet), it offers the
 * service phone number to dial.
 */
package com.dorlalio.library.meiqia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meiqia.meiqiasdk.util.MQChatBuilder
import com.meiqia.meiqiasdk.util.MQConfig

object MQManager {

    private var appKey: String? = null

    fun init(context: Context, debug: Boolean, key: String) {
        appKey = key
        MQConfig.init(context, key)
    }

    fun start(activity: Activity, agentId: String?, infoMap: Map<String, String>?, language: String?, serviceMobile: String?) {
        if (appKey == null) {
            if (serviceMobile.isNullOrEmpty()) return
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$serviceMobile")))
            return
        }
        MQChatBuilder(activity).setScheduledAgent(agentId).setClientInfo(infoMap).setLanguage(language).start()
    }
}
