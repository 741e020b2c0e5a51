/*
 * Maps a service result code to a toast, a logout, or both. Codes 200403, 400501 and 400503 show a
 * toast and then log out, and 400500 logs out with no toast. Unlisted codes show the server
 * message only when showErrorMsg is set.
 */
package com.dorlalio.stores.http

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast

object ServiceToastHelper {
    fun showServiceToast(context:Context?, code: Int, showErrorMsg: Boolean, message: String?) {
        when (code) {
            200403 -> {
                showToast(R.string.toast_disable_close)
                openLogin(context)
            }
            100115 -> showToast(R.string.toast_captcha_data)
            100114 -> showToast(R.string.toast_captcha_limit)
            400501,400503 -> {
                showToast(R.string.toast_store_close)
                openLogin(context)
            }
            400500 -> {
                openLogin(context)
            }
            else -> {
                // The message is ignored for every listed code, even when showErrorMsg is true.
                if (showErrorMsg)
                    showToast(message)
            }
        }
    }

    private fun openLogin(context: Context?) {
        // Without a context, logout uses the top screen; with none, only the stored login goes.
        context ?: run {
            DorlaLioUtils.loginOut(ActivityUtils.getTopActivity())
            return
        }
        DorlaLioUtils.loginOut(context)
    }
}
