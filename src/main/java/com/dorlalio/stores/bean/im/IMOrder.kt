/*
 * Turns an order's attached user and rider into IMUser records for chat invitations. Each builder
 * returns null when its party is missing or has an empty uuid. Otherwise it copies uuid and
 * nickname, resolves the avatar through EGetSIMManager, and sets client_type to "CLIENT" or
 * "RIDER".
 */
package com.dorlalio.stores.bean.im

import com.dorlalio.im.bean.IMUser
import com.dorlalio.stores.bean.customer.Customer
import com.dorlalio.stores.module.im.manager.EGetSIMManager
import com.dorlalio.stores.utils.formatCDN

/**
 * 订单扩展信息
 */
class IMOrder {
    var rider: Customer? = null
    var user: Customer? = null
    var type: Int? = null

    fun buildInvitationUser(): IMUser? {
        return if (user == null || user?.uuid.isNullOrEmpty()) null
        else {
            IMUser().apply {
                uid = user?.uuid
                user_name = user?.nickname
                // avatar stays null when the avatar lookup returns null, because formatCDN is
                // reached through a safe call.
                avatar = EGetSIMManager.getUserAvatar(user?.avatar)?.formatCDN("!128x128.jpg", true)
                client_type = "CLIENT"
            }
        }
    }

    fun buildInvitationRider(): IMUser? {
        return if (rider == null || rider?.uuid.isNullOrEmpty()) null
        else {
            IMUser().apply {
                uid = rider?.uuid
                user_name = rider?.nickname
                avatar = EGetSIMManager.getRiderAvatar(rider?.avatar)?.formatCDN("!128x128.jpg", true)
                client_type = "RIDER"
            }
        }
    }

    fun getTypeValue(): String {
        return when (type) {
            1 -> "TAKEAWAY"
            else -> "TAKEAWAY"
        }
    }


}
