/*
 * Opens this app's own pages from deep links and reads parts of such links. A link must begin with
 * "egetsstoreapp"; that text is rewritten to "egetsstore" and sent as an ACTION_VIEW intent bound
 * to the app's package, and the String overload only parses and delegates to the Uri one.
 */
package com.dorlalio.stores.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object DorlaLioAppLinkUtils {

    fun openActivityByUri(context: Context, uri: String?): Boolean {
        uri ?: return false
        return openActivityByUri(context, Uri.parse(uri))
    }

    fun openActivityByUri(context: Context, uri: Uri?): Boolean {
        uri ?: return false

        val uriStr = uri.toString()
        if (!uriStr.startsWith("egetsstoreapp")) {
            return false
        }

        val startScheme = uriStr.replace("egetsstoreapp", "egetsstore")

        return try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(startScheme)
            intent.setPackage(context.packageName)
            if (startScheme.contains("redirect/orderlist")) {
                intent.putExtra("id", 0)
            }
            // NEW_TASK lets a context that is not an activity, such as the application, start the
            // page.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }

    }

    /**
     * 根据key取scheme参数
     */
    fun getQueryParameterByIntent(intent: Intent?, key: String): String? {
        return intent?.data?.getQueryParameter(key)
    }

    /**
     * 获取webView页面地址url
     */
    fun getWebViewPathUrl(uri: Uri?, valueDefault: String): String {
        uri?.let { _uri ->
            val indexHttp = _uri.toString().indexOf("http")
            // Everything from the first "http" on is kept, so a link that carries a web address as
            // a parameter yields that address; with no "http" the default is returned.
            if (indexHttp >= 0) {
                return _uri.toString().substring(indexHttp)
            }
        }
        return valueDefault
    }

}
