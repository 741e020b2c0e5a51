/*
 * Decides which URLs leave the web view. Payment and messaging app schemes, and any other scheme
 * that is neither http nor file, are handed to the system as ACTION_VIEW intents. http and file
 * URLs return false so the caller keeps loading them in the page, and a null URL also returns
 * false.
 */
package com.dorlalio.stores.module.webview.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.utils.HttpUrlUtils
import com.dorlalio.stores.module.webview.WebViewActivity

class CommonInterceptUrl: BaseInterceptUrlInterface {
    override fun interceptUrl(activity: Activity, url: String?): Boolean {
        if (url == null) {
            return false
        }
        val uri = Uri.parse(url)
        // These schemes always report true, even when the launch fails and its exception is
        // swallowed, so the page never tries to load them itself.
        if (url.startsWith("alipays://")
            || url.startsWith("alipay://")
            || url.startsWith("weixin://")
        ) {
            try {

                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
            }

            return true
        }

        if (HttpUrlUtils.isHttpUrl(url) || HttpUrlUtils.isFileUrl(url)) {
            LogUtils.dTag(WebViewActivity::class.java.simpleName, url)
            return false
        } else {
            // Other schemes report true only if an activity accepted the intent. Any failure, such
            // as no app matching the scheme, reports false.
            return try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
