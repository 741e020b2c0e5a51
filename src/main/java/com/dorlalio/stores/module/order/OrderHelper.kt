/*
 * Gates and opens in-app chat about a takeaway order, with either the order's user or its rider.
 * Both open methods return silently on a null order, when DorlaLioUtils.isSupportEtalk() is false,
 * or when the order's etalk flag for the target party is not set. Otherwise they build an IMParams
 * keyed by the order number and hand it to BusinessHelper.openChat.
 */
package com.dorlalio.stores.module.order

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.stores.bean.customer.Customer
import com.dorlalio.stores.bean.im.IMParams
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.utils.DorlaLioUtils

object OrderHelper {

    const val TYPE_REFUND_DEAL = 1
    const val TYPE_REFUND_DETAILS = 2
    const val TYPE_AFTERSALES = 3
    const val TYPE_AFTERSALES_DETAILS = 4

    fun canContractRider(orderBean: OrderBean?): Boolean {
        if (orderBean == null) {
            return false
        }
        if (!orderBean.isDeliveryPlatform) {
            return false
        }
        // Any status outside these four yields false, even for a delivery-platform order.
        return orderBean.isTaking || orderBean.isDelivering || orderBean.isDelivered || orderBean.isComplete
    }

    fun contractUser(activity: Activity, orderBean: OrderBean?) {
        if (orderBean == null) {
            return
        }
        if (!DorlaLioUtils.isSupportEtalk()) {
            return
        }
        // A null etalk counts as unsupported, because the safe call yields null and null != true.
        if (orderBean.etalk?.supportUser() != true) {
            return
        }
        val customer = Customer()
        val params = IMParams()
        params.keyword = orderBean.order_no
        params.customer_service_chat = false
        params.keywordType = "TAKEAWAY"
        params.setChatUser(customer, "CLIENT")
        params.canInvitationCustomerService = true
        // The other party is offered for invitation only when its etalk flag is set; contractRider
        // mirrors this with canInvitationUser.
        if (orderBean.etalk?.supportRider() == true) {
            params.canInvitationRider = true
        }
        params.user_type = 1
        // The !! throws NullPointerException if no activity is resolved from the context.
        BusinessHelper.openChat(ActivityUtils.getActivityByContext(activity)!!, true, params)
    }

    fun contractRider(activity: Activity, orderBean: OrderBean?) {
        if (orderBean == null) {
            return
        }
        // Rider chat also needs a delivery-platform order in an eligible status.
        if (!canContractRider(orderBean)) {
            return
        }
        if (!DorlaLioUtils.isSupportEtalk()) {
            return
        }
        if (orderBean.etalk?.supportRider() != true) {
            return
        }
        val customer = Customer()
        val params = IMParams()
        params.keyword = orderBean.order_no
        params.customer_service_chat = false
        params.keywordType = "TAKEAWAY"
        params.setChatUser(customer, "RIDER")
        params.canInvitationCustomerService = true
        if (orderBean.etalk?.supportUser() == true) {
            params.canInvitationUser = true
        }
        params.user_type = 1
        BusinessHelper.openChat(ActivityUtils.getActivityByContext(activity)!!, true, params)
    }

}
