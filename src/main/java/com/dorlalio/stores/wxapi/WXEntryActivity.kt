/*
 * Receives the result that WeChat sends back after an authorization or share request, turns it
 * into a ThirdResult, posts it on the default EventBus and then closes. onCreate applies the app
 * language, creates the API through ThirdHelper and hands the launch intent to handleIntent with
 * this activity as the handler. onNewIntent does the same for intents that arrive while the
 * activity is alive. The SDK then calls onResp, which maps the error code and command type to a
 * type and status and sets channel 2 before posting.
 */
package com.dorlalio.stores.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.thirdlogin.bean.ThirdResult
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.toResString
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * **description**: 微信 登录二次跳转类
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Stays null when ThirdHelper.createWXAPI returns null, and then the safe call in onNewIntent
     * ignores later intents.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLanguage()
        api = ThirdHelper.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)?.apply {
            handleIntent(intent, this@WXEntryActivity)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        api?.handleIntent(intent, this)
    }

    /**
     * Maps the stored language code to a Locale and writes it into both the resource configuration
     * and the JVM default, so strings load in that language. For example, "vi_vn" gives
     * Locale("vi"). An unknown code leaves appLocale null, so the existing configuration is
     * applied again unchanged.
     */
    private fun updateLanguage() {
        val resources: Resources = resources
        val configuration: Configuration = resources.configuration
        val language: String = DorlaLioLanguageUtils.getLanguage()
        var appLocale: Locale? = null
        when (language) {
            "zh_cn" -> {
                appLocale = Locale.SIMPLIFIED_CHINESE
            }
            "en_us" -> {
                appLocale = Locale.ENGLISH
            }
            "vi_vn" -> {
                appLocale = Locale("vi")
            }
            "km_kh" -> {
                appLocale = Locale("km")
            }
            "lo_la" -> {
                appLocale = Locale("lo")
            }
        }
        appLocale?.run {
            configuration.setLocale(this)
            Locale.setDefault(this)
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(DorlaLioUtils.attachBaseContext(newBase))
    }

    /**
     * Requests that WeChat starts are accepted and ignored.
     */
    override fun onReq(req: BaseReq) {

    }

    // type: 1 authorization, 2 share; status: 0 success, -1 cancel, -2 failure
    override fun onResp(resp: BaseResp?) {
        // Stays null for commands other than authorization and message sending, so nothing is
        // posted for them.
        var result: ThirdResult? = null
        // A null resp yields a null errCode and falls to the else branch, where its null type
        // matches neither command, so the activity only finishes.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp?.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    result = ThirdResult()
                    result.type = 1
                    result.status = 0
                    // The token holds the authorization code only when resp is a SendAuth.Resp;
                    // otherwise it is null.
                    result.token = (resp as? SendAuth.Resp)?.code
                } else if (resp?.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    result = ThirdResult()
                    result.type = 2
                    result.status = 0
                    result.message = R.string.share_success.toResString()
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (resp?.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    result = ThirdResult()
                    result.type = 1
                    result.status = -1
                    result.message = R.string.deauthorization.toResString()
                } else if (resp?.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    result = ThirdResult()
                    result.type = 2
                    result.status = -1
                    result.message = R.string.share_cancel.toResString()
                }
            }
            else -> {
                // Any code other than OK or user cancel, such as an auth denial, is reported as
                // status -2.
                if (resp?.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    result = ThirdResult()
                    result.type = 1
                    result.status = -2
                    result.message = R.string.authorization_failure.toResString()
                } else if (resp?.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    result = ThirdResult()
                    result.type = 2
                    result.status = -2
                    result.message = R.string.share_fail.toResString()
                }
            }
        }
        if (result != null) {
            // channel 2: WeChat
            result.channel = 2
            EventBus.getDefault().post(result)
        }
        // Runs on every path, including a null resp, so this activity never stays open after
        // handling a response.
        finish()
    }
}
