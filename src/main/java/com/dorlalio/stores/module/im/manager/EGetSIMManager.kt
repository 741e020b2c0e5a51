/*
 * Connects the app to the chat library, in this order. init sets the app's image, adapter and
 * upload modules. startConnect connects the logged-in customer with the saved chat token.
 * startChat connects first and then opens a chat or the conversation list. endChat, at log-out,
 * also clears the saved chat data. The token comes from IMBusinessHelper, so startConnect does
 * nothing until a valid token is saved.
 */
package com.dorlalio.stores.module.im.manager

import android.app.Activity
import android.app.Application
import com.dorlalio.im.base.IMConstant
import com.dorlalio.im.bean.IMChatParams
import com.dorlalio.im.bean.IMInitParams
import com.dorlalio.im.bean.IMTokenInfo
import com.dorlalio.im.bean.IMUser
import com.dorlalio.im.common.IMDataManager
import com.dorlalio.im.common.IMManager
import com.dorlalio.im.config.IMDefaultConfig
import com.dorlalio.im.config.IMEnvironment
import com.dorlalio.im.helper.IMChatHelper
import com.dorlalio.stores.bean.im.IMParams
import com.dorlalio.stores.module.im.config.ImageDisplayModule
import com.dorlalio.stores.module.im.config.UploadModule
import com.dorlalio.stores.module.im.helper.IMBusinessHelper
import com.dorlalio.stores.module.im.impl.IMAdapterImpl
import com.dorlalio.stores.utils.DorlaLioUtils

/**
 * The app's join to the chat library: set-up at the start, the store's connection with the token
 * IMPresenter got, opening a chat or the conversation list, and leaving at log-out.
 */
object EGetSIMManager {

    fun init(application: Application) {
        val config = IMDefaultConfig.DefaultConfigBuilder()
            .setIMIMageDisplayModule(ImageDisplayModule())
            .setAdapterImpl(IMAdapterImpl())
            .setIMUploadModule(UploadModule())
            .setAppId(application.packageName)
            .setEnvironment(IMEnvironment.RELEASE)
            .build()
        IMChatHelper.getInstance().init(application, config)
    }

    /** Connects the logged-in store, unless it is connected already. */
    fun startConnect(activity: Activity?, params: IMParams?): Boolean {
        // With no logged-in customer, or no valid saved token, this returns false without
        // connecting.
        val customer = DorlaLioUtils.getCustomer() ?: return false
        val token = IMBusinessHelper.getValidImToken() ?: return false
        // Already connected as this same customer, there is nothing to redo. Connected under
        // another uid, it goes on and starts a connection for this customer.
        if (IMManager.getInstance().isConnect && IMDataManager.imInitParams?.uid == customer.uuid) return true
        val mobile = DorlaLioUtils.getLastMobileForIM()
        // The last mobile is read by index 0 and 1; a missing or short list gives null for each
        // absent entry.
        val initParams = IMInitParams(customer.uuid, "STORE", customer.nickname, customer.avatar, mobile?.getOrNull(0), mobile?.getOrNull(1))
        val tokenInfo = IMTokenInfo().apply {
            this.token = token
            refresh_token = IMBusinessHelper.getImCacheData()?.refresh_token
        }
        IMChatHelper.getInstance().startConnect(initParams, tokenInfo)
        return true
    }

    /** Opens the chat the params name (isChat; customer service when they name none), else the conversation list. */
    fun startChat(activity: Activity, params: IMParams, isChat: Boolean) {
        // The result is ignored, so the chat screens open even when the connection could not
        // start.
        startConnect(activity, params)
        val chatParams = IMChatParams()
        chatParams.chat_id = params.chat_id
        chatParams.keyword = params.keyword
        val user = params.chatUser
        when {
            // Customer service is chosen when params ask for it, or when a chat is wanted but
            // there is neither a partner nor a chat id.
            params.customer_service_chat || (isChat && user == null && params.chat_id.isNullOrEmpty()) -> chatParams.chat_type = IMConstant.CHAT_TYPE_SERVICE
            // A partner with a uuid makes a one-to-one chat; a partner without one leaves
            // chat_type unset.
            !user?.uuid.isNullOrEmpty() -> {
                chatParams.chat_type = IMConstant.CHAT_TYPE_SINGLE
                chatParams.user = IMUser().apply {
                    uid = user?.uuid
                    user_name = user?.nickname
                    avatar = user?.avatar
                    // An unset partner type is sent as CLIENT.
                    client_type = params.chatUserType ?: "CLIENT"
                }
            }
        }
        chatParams.invitation_user = params.invitation_user?.let { ArrayList(it) }
        if (params.canInvitationCustomerService) chatParams.addServiceToInviteUser()
        // A chat opens only when a chat type was chosen or a chat id is known. Otherwise, or when
        // isChat is false, the conversation list opens with the same params.
        if (isChat && (chatParams.chat_type != null || !params.chat_id.isNullOrEmpty())) {
            IMChatHelper.getInstance().startChat(activity, chatParams)
        } else {
            IMChatHelper.getInstance().startConversationList(activity, chatParams)
        }
    }

    fun endChat() {
        IMChatHelper.getInstance().endChat()
        // After the cached chat data is cleared, the next chat needs a new token from IMPresenter.
        IMBusinessHelper.deleteAllCacheData()
    }

    fun getUserAvatar(avatar: String?): String? = avatar

    fun getRiderAvatar(avatar: String?): String? = avatar
}
