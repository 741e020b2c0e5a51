/*
 * Receives the result of a WeChat SDK login authorization or share in a short-lived activity,
 * turns it into a ThirdResult, posts it on the default EventBus and closes. onCreate sets the
 * locale, builds the IWXAPI and passes it the launching intent, and onNewIntent does the same for
 * a reused instance; the SDK then calls onResp on this handler. The api field is the shared state,
 * so onNewIntent does nothing until onCreate has set it.
 */
package com.dorlalio.dev_stores.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.thirdlogin.bean.ThirdResult
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.toResString
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import java.util.Locale

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Null until onCreate creates it; every use goes through a safe call.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before handleIntent, so this activity's configuration already holds the chosen
        // locale when the callback builds its messages.
        updateLanguage()

        api = ThirdHelper.createWXAPI(this, "YOUR_WX_APP_ID", false)
        // The SDK parses the intent and calls onReq or onResp on this activity.
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        api?.handleIntent(intent, this)
    }

    /**
     * Maps the stored language code to a Locale, for example "vi_vn" to Locale("vi"), and sets it
     * both on the resources configuration and as the JVM default. An unknown code leaves the
     * configuration as it was.
     */
    private fun updateLanguage() {
        val resources = resources
        val configuration = resources.configuration
        when(DorlaLioLanguageUtils.getLanguage()){
            "zh_cn" -> {
                val locale = Locale.SIMPLIFIED_CHINESE
                configuration.setLocale(locale)
                Locale.setDefault(locale)
            }
            "en_us" -> {
                val locale = Locale.ENGLISH
                configuration.setLocale(locale)
                Locale.setDefault(locale)
            }
            "vi_vn" -> {
                val locale = Locale("vi")
                configuration.setLocale(locale)
                Locale.setDefault(locale)
            }
            "km_kh" -> {
                val locale = Locale("km")
                configuration.setLocale(locale)
                Locale.setDefault(locale)
            }
            "lo_la" -> {
                val locale = Locale("lo")
                configuration.setLocale(locale)
                Locale.setDefault(locale)
            }
            else -> {}
        }
        // Runs for every branch, the else branch included.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(DorlaLioUtils.attachBaseContext(newBase))
    }

    /**
     * Requests sent by WeChat are ignored.
     */
    override fun onReq(req: BaseReq?) {
    }

    // type 1 = authorization, type 2 = share; status 0 = success, -1 = cancelled, -2 = failed
    override fun onResp(resp: BaseResp?) {
        // Stays null when the type is neither 1 nor 2, so nothing is posted but the activity still
        // finishes.
        var result: ThirdResult? = null
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                when {
                    resp?.type == 1 -> {
                        result = ThirdResult()
                        result.type = 1
                        result.status = 0
                        // The code is read only when resp is a SendAuth.Resp; otherwise token is
                        // null.
                        result.token = (resp as? SendAuth.Resp)?.code
                    }
                    resp?.type == 2 -> {
                        result = ThirdResult()
                        result.type = 2
                        result.status = 0
                        result.message = R.string.share_success.toResString()
                    }
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                when {
                    resp?.type == 1 -> {
                        result = ThirdResult()
                        result.type = 1
                        result.status = -1
                        result.message = R.string.deauthorization.toResString()
                    }
                    resp?.type == 2 -> {
                        result = ThirdResult()
                        result.type = 2
                        result.status = -1
                        result.message = R.string.share_cancel.toResString()
                    }
                }
            }
            else -> {
                // Any other errCode, including the null that a null resp gives, maps to status -2.
                when {
                    resp?.type == 1 -> {
                        result = ThirdResult()
                        result.type = 1
                        result.status = -2
                        result.message = R.string.authorization_failure.toResString()
                    }
                    resp?.type == 2 -> {
                        result = ThirdResult()
                        result.type = 2
                        result.status = -2
                        result.message = R.string.share_fail.toResString()
                    }
                }
            }
        }
        if (result != null) {
            // Every result posted from here carries channel 2.
            result.channel = 2
            EventBus.getDefault().post(result)
        }
        // Runs in every case, so the activity closes whether or not anything was posted.
        finish()
    }
}
