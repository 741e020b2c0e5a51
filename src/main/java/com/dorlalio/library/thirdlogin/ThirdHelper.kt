/*
 * Wraps the Facebook, WeChat and QQ (Tencent) SDKs for login and sharing, and turns their outcomes
 * into ThirdResult objects passed to one ThirdCallBack. Construction stores the activity, creates
 * and registers the WeChat API, creates the Tencent instance and registers the Facebook login
 * listener with a CallbackManager. The host activity must forward onActivityResult here so that
 * Facebook and QQ results reach those listeners. After unRegister, results are dropped. share
 * hands each ShareItem to a per-target share class built with this helper, and login starts the
 * Facebook or WeChat flow by channel number.
 */
package com.dorlalio.library.thirdlogin

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.dorlalio.library.thirdlogin.bean.ShareItem
import com.dorlalio.library.thirdlogin.bean.ThirdResult
import com.dorlalio.library.thirdlogin.share.BaseShareInterface
import com.dorlalio.library.thirdlogin.share.DefaultShare
import com.dorlalio.library.thirdlogin.share.FacebookShare
import com.dorlalio.library.thirdlogin.share.QQOrZoneShare
import com.dorlalio.library.thirdlogin.share.WeChatShare
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * 第三方登录帮助类
 */
open class ThirdHelper(
    activity: Activity, private var thirdCallBack: ThirdCallBack?, weChatAppId: String,qqAppId: String
) {
    /**
     * Set in the init block from the constructor argument. The listeners use it to load result
     * messages, while login uses its own activity argument.
     */
    lateinit var activity: Activity
    val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }
    var weChatApi: IWXAPI? = null
    var tencent: Tencent? = null

    /**
     * Every Facebook outcome is reported with channel 1 and type 1. Status is 0 with the access
     * token on success, -1 on cancel and -2 on error. The last two carry a string resource message
     * instead of a token.
     */
    private val loginFacebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            val thirdResult = ThirdResult()
            thirdResult.apply {
                status = 0
                type = 1
                channel = 1
                token = result.accessToken?.token
            }
            callBack(thirdResult)
        }

        override fun onCancel() {
            val thirdResult = ThirdResult()
            thirdResult.apply {
                status = -1
                channel = 1
                type = 1
                message = this@ThirdHelper.activity.getString(R.string.deauthorization)
            }
            callBack(thirdResult)
        }

        override fun onError(error: FacebookException) {
            val thirdResult = ThirdResult()
            thirdResult.apply {
                status = -2
                channel = 1
                type = 1
                message = this@ThirdHelper.activity.getString(R.string.authorization_failure)
            }
            callBack(thirdResult)
        }

    }
    /**
     * Uses the same status scheme as the Facebook listener, but with type 2 and channel 3. It is
     * public, and it is the listener that onActivityResult passes to Tencent.
     */
    val qqCallBack: IUiListener = object : IUiListener {
        override fun onComplete(p0: Any?) {
            val thirdResult = ThirdResult()
            thirdResult.apply {
                status = 0
                type = 2
                channel = 3
                message = this@ThirdHelper.activity.getString(R.string.share_success)
            }
            callBack(thirdResult)
        }

        // Warnings produce no ThirdResult, so the callback is not invoked for them.
        override fun onWarning(p0: Int) {
        }

        override fun onError(uiError: UiError?) {
            Log.d("qqCallBack", uiError.toString())
            val thirdResult = ThirdResult()
            thirdResult.apply {
                status = -2
                type = 2
                channel = 3
                message = this@ThirdHelper.activity.getString(R.string.share_fail)
            }
            callBack(thirdResult)
        }

        override fun onCancel() {
            val thirdResult = ThirdResult()
            thirdResult.apply {
                status = -1
                type = 2
                channel = 3
                message = this@ThirdHelper.activity.getString(R.string.share_cancel)
            }
            callBack(thirdResult)
        }

    }

    init {
        this@ThirdHelper.activity = activity
        weChatApi = createWXAPI(activity, weChatAppId)
        weChatApi?.registerApp(weChatAppId)
        tencent = Tencent.createInstance(qqAppId, activity)
        // Registering here ties the Facebook listener to callbackManager. unRegisterFacebook is
        // the only place it is removed.
        LoginManager.getInstance().registerCallback(callbackManager, loginFacebookCallback)
    }

    /**
     * Every result goes to the Facebook CallbackManager first. Only request codes 10103 and 10104
     * are also forwarded to Tencent with qqCallBack.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook 回调
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // QQ的回调
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqCallBack)
        }
    }

    fun unRegister() {
        // With the callback cleared, callBack silently drops later results from any listener,
        // including QQ.
        thirdCallBack = null
        unRegisterFacebook()
    }

    /**
     * 取消Facebook回调
     */
    private fun unRegisterFacebook() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    fun callBack(thirdResult: ThirdResult) {
        thirdCallBack?.callback(thirdResult)
    }

    fun login(activity: Activity, channel: Int, extras: String? = null) {
        when (channel) {
            1 -> {
                // Null or empty extras asks only for the public_profile read permission. Any other
                // value is used as a single publish permission name.
                if (extras.isNullOrEmpty()) {
                    LoginManager.getInstance()
                        .logInWithReadPermissions(activity, listOf("public_profile"))
                } else {
                    LoginManager.getInstance()
                        .logInWithPublishPermissions(activity, listOf(extras))
                }
            }
            2 -> {
                // Does nothing when the WeChat API is null. Channels other than 1 and 2 are
                // ignored as well.
                weChatApi?.let {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    it.sendReq(req)
                }

            }

        }
    }

    fun share(shareItem: ShareItem): Boolean {
        // Returns whatever the chosen implementation's share reports.
        return init(shareItem).share(shareItem)
    }

    private fun init(shareItem: ShareItem): BaseShareInterface {
        // WeChat and Moments share one implementation, as do QQ and QZone. Any other target falls
        // back to DefaultShare.
        return when (shareItem.to) {
            ShareItem.SHARE_TO_FACEBOOK -> FacebookShare(this)
            ShareItem.SHARE_TO_WE_CHAT -> WeChatShare(this)
            ShareItem.SHARE_TO_MOMENTS -> WeChatShare(this)
            ShareItem.SHARE_TO_QQ -> QQOrZoneShare(this)
            ShareItem.SHARE_TO_QZONE -> QQOrZoneShare(this)
            else -> DefaultShare(this)
        }
    }

    companion object {
        /**
         * Sets the Facebook SDK up with the manifest's application id and lets it start, once the
         * user has agreed to the privacy policy.
         */
        fun InitEnabled() {
            com.facebook.FacebookSdk.sdkInitialize(com.blankj.utilcode.util.Utils.getApp())
            com.facebook.FacebookSdk.setAutoInitEnabled(true)
        }

        /**
         * checkSignature defaults to true, which is the value the constructor uses.
         */
        fun createWXAPI(activity: Activity, appId: String, checkSignature: Boolean = true): IWXAPI {
            return WXAPIFactory.createWXAPI(activity, appId, checkSignature)
        }
    }
}
