/*
 * Prepares the chat parameters before a chat opens. requestIMData first makes sure a valid chat
 * token is saved, fetching and saving one when none is, and only then runs requestOrderUser. For
 * an order chat whose partner is not yet resolved, requestOrderUser looks up the order and fills
 * in the partner and the invitees. The callback receives the same params object, changed in place,
 * and an empty reply stops the chain without calling back.
 */
package com.dorlalio.stores.module.im

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.im.bean.IMMessageInfo
import com.dorlalio.stores.bean.im.IMCacheData
import com.dorlalio.stores.bean.im.IMOrder
import com.dorlalio.stores.bean.im.IMParams
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.im.api.IMApiService
import com.dorlalio.stores.module.im.helper.IMBusinessHelper

/**
 * Gets what the chat needs from the store backend: the chat token (kept by IMBusinessHelper while
 * valid) and, for an order's chat, the order's customer or rider as the chat partner and whom
 * the order lets the store invite.
 */
class IMPresenter(private val mView: IMContract.IMView) {

    private val api by lazy { DorlaLioHttpManager.createService(IMApiService::class.java) }

    fun requestIMData(params: IMParams, showLoading: Boolean, callBack: (IMParams?) -> Unit) {
        // A saved valid token skips the token request.
        if (IMBusinessHelper.getValidImToken() != null) {
            requestOrderUser(params, showLoading, callBack)
            return
        }
        api.getTalkorToken().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<IMCacheData>(showLoading, true, mView) {
                override fun onSuccess(t: IMCacheData?) {
                    // A reply without a token ends here: nothing is saved and the callback does
                    // not run.
                    if (t?.token.isNullOrEmpty()) return
                    IMBusinessHelper.saveImToken(t?.token, t?.refresh_token)
                    requestOrderUser(params, showLoading, callBack)
                }
            })
    }

    private fun requestOrderUser(params: IMParams, showLoading: Boolean, callBack: (IMParams?) -> Unit) {
        val orderNo = params.keyword
        // There is nothing to look up when there is no order number, no partner object, or a
        // partner whose uuid is already set; params go back unchanged. The lookup runs only for an
        // order chat whose partner exists but has an empty uuid.
        if (orderNo.isNullOrEmpty() || params.chatUser == null || !params.chatUser?.uuid.isNullOrEmpty()) {
            callBack(params)
            return
        }
        api.getTalkorOrderInfo(orderNo).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<IMOrder>(showLoading, true, mView) {
                override fun onSuccess(t: IMOrder?) {
                    // chatUserType RIDER picks the order's rider; any other type, null included,
                    // picks the order's customer.
                    val user = if (params.chatUserType == "RIDER") t?.rider else t?.user
                    // A partner without a uuid stops here, and the callback is not called.
                    if (user?.uuid.isNullOrEmpty()) return
                    params.setChatUser(user, params.chatUserType)
                    // An invitee is kept only when params allow inviting that role and the order
                    // builds one. For example, canInvitationRider true and canInvitationUser false
                    // leaves at most the rider.
                    params.invitation_user = listOfNotNull(t?.buildInvitationRider()?.takeIf { params.canInvitationRider },
                        t?.buildInvitationUser()?.takeIf { params.canInvitationUser })
                    callBack(params)
                }
            })
    }

    /** The store's unread chat messages (the message tab's chat row). */
    fun requestUnreadCount(callBack: (Int) -> Unit) {
        api.getTalkorMessageList().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<IMMessageInfo>(false, false, mView) {
                override fun onSuccess(t: IMMessageInfo?) {
                    // A missing reply or count is reported as 0.
                    callBack(t?.unreadCount ?: 0)
                }
            })
    }
}
