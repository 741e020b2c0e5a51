/*
 * The app's entry to the Meiqia customer-service chat. The Meiqia SDK is not in this build (no
 * registry serves it), so this keeps the key and the visitor's details and, on start, offers the
 * service phone number to dial instead of the chat window.
 */
package com.dorlalio.library.meiqia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object MQManager {

    var appKey: String? = null
        private set

    fun init(context: Context, debug: Boolean, key: String) {
        appKey = key
    }

    fun start(activity: Activity, agentId: String?, infoMap: Map<String, String?>?, language: String?, serviceMobile: String?) {
        if (serviceMobile.isNullOrEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$serviceMobile")))
    }
}
