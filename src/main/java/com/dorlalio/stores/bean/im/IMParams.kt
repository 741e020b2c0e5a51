package com.dorlalio.stores.bean.im

import com.dorlalio.im.bean.IMUser
import com.dorlalio.stores.bean.customer.Customer

/**
 * What a chat is opened with: the conversation or the user to talk to, the order it is about, and
 * whom may be invited.
 */
class IMParams {
    var chat_id: String? = null
    var from: Int = 0
    var keyword: String? = null
    var keywordType: String? = null
    var customer_service_chat: Boolean = false
    var user_type: Int = 0
    var canInvitationCustomerService: Boolean = false
    var canInvitationRider: Boolean = false
    var canInvitationUser: Boolean = false
    var chatUser: Customer? = null
    var chatUserType: String? = null
    var invitation_user: List<IMUser>? = null

    fun setChatUser(user: Customer?, type: String?) {
        chatUser = user
        chatUserType = type
    }
}
