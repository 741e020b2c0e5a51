/*
 * Base activity that adds third-party login and sharing through a lazily created ThirdHelper, with
 * this activity registered as its callback. Login and share calls create the helper first.
 * Activity results are forwarded to it, and it is unregistered in onDestroy. Results arrive either
 * directly through callback or as EventBus ThirdResult events. callback shows failures as a toast
 * and sends successes to the login or share hook by result type.
 */
package com.dorlalio.stores.app

import android.content.Intent

import androidx.viewbinding.ViewBinding

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.library.thirdlogin.ThirdCallBack
import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.thirdlogin.bean.ShareItem
import com.dorlalio.library.thirdlogin.bean.ThirdResult
import com.dorlalio.stores.R
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.utils.toResString

import org.greenrobot.eventbus.Subscribe

abstract class DorlaLioThirdActivity<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> :
    DorlaLioActivity<P, VB>(), ThirdCallBack {

    /**
     * These codes are appended to share URLs as the media_type query parameter.
     */
    companion object {
        const val MEDIA_FB = "FB"
        const val MEDIA_WX = "WX"
        const val MEDIA_QQ = "QQ"
        const val MEDIA_MG = "MG"
        const val MEDIA_TG = "TG"
        const val MEDIA_WA = "WA"
        const val MEDIA_LN = "LN"
    }

    /**
     * Stays null until the first login or share call, so onActivityResult and onDestroy skip it
     * until then.
     */
    private var thirdHelper: ThirdHelper? = null

    override fun onDestroy() {
        super.onDestroy()
        thirdHelper?.unRegister()
    }

    /**
     * Turns on EventBus so onThirdResultForWeChat receives posted ThirdResult events.
     */
    override fun needEventBus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        thirdHelper?.onActivityResult(requestCode, resultCode, data)
    }

    private fun initThirdLoginHelper() {
        // Reuses any existing helper, so repeated calls keep one instance and one registration.
        if (thirdHelper == null) {
            thirdHelper = ThirdHelper(this,
                this, "YOUR_WECHAT_APP_ID", "YOUR_QQ_APP_ID")
        }
    }

    /**
     * Sends EventBus results through the same path as direct callbacks.
     */
    @Subscribe
    fun onThirdResultForWeChat(thirdResult: ThirdResult) {
        callback(thirdResult)
    }

    fun startWeChatLogin() {
        initThirdLoginHelper()
        thirdHelper?.login(this, 2)
    }

    fun startFacebookLogin(permission: String = "public_profile") {
        initThirdLoginHelper()
        thirdHelper?.login(this, 1, permission)
    }

    fun share(shareItem: ShareItem): Boolean? {
        var medicaType = ""
        // For example, to=3 maps to WX and to=5 to QQ. Values outside 1–9 leave medicaType empty
        // and the URL unchanged.
        when (shareItem.to) {
            1 -> {
                medicaType = MEDIA_FB
            }
            2, 3 -> {
                medicaType = MEDIA_WX
            }
            4, 5 -> {
                medicaType = MEDIA_QQ
            }
            6 -> {
                medicaType = MEDIA_MG
            }
            7 -> {
                medicaType = MEDIA_TG
            }
            8 -> {
                medicaType = MEDIA_WA
            }
            9 -> {
                medicaType = MEDIA_LN
            }
        }
        if (medicaType.isNotEmpty()) {
            shareItem.shareUrl = BusinessHelper.urlAddParams(shareItem.shareUrl, "media_type", medicaType)
        }
        initThirdLoginHelper()
        // Returns null only if the helper is still null.
        return thirdHelper?.share(shareItem)
    }

    override fun callback(thirdResult: ThirdResult) {
        if (!thirdResult.isSuccess) {
            // Any failure on channel 1 is silent, not only a cancellation.
            if (thirdResult.channel != 1) { //facebook取消不提示
                showToast(thirdResult.message)
            }
        } else {
            // Type 1 goes to the login hook; any other type goes to the share hook.
            if (thirdResult.type == 1)
                thirdLoginResultCallBack(thirdResult)
            else
                thirdShareResultCallBack(thirdResult)
        }
    }

    /**
     * Default does nothing; subclasses override it to consume the login result.
     */
    open fun thirdLoginResultCallBack(thirdResult: ThirdResult) {

    }

    /**
     * Default only shows a share-success toast.
     */
    open fun thirdShareResultCallBack(thirdResult: ThirdResult) {
        showToast(R.string.share_success.toResString())
    }
}
