/*
 * Message object posted over EventBus. key selects one of the companion constants, and the mutable
 * fields carry whatever payload that event needs. The is… helpers test key against the IM
 * constants.
 */
package com.dorlalio.stores.bean.event

/**
 * EventBus 消息实体
 */
data class CommonEvent(var key: Int) {

    /**
     * This field and the ones below are declared in the body, not the constructor. So the data
     * class equals, hashCode, toString and copy use key alone, and copy does not carry these
     * fields over.
     */
    var obj: Any? = null
    var obj2: Any? = null
    var typeIndex = 0
    var auth_record_id = 0
    var status = 0
    var expire_day = 0

    //订单编号
    var orderNo: String? = null
    var orderCount: Int = 0

    fun isIMMessage(): Boolean {
        return key == COMMON_EVENT_WHAT_IM_MESSAGE
    }

    fun isSyncMessage(): Boolean {
        return key == COMMON_EVENT_WHAT_IM_SYNC_MESSAGE
    }

    fun isUpdateChatConversationBaseInfo(): Boolean {
        return key == COMMON_EVENT_WHAT_IM_UPDATE_CONVERSATION_BASE_INFO
    }

    companion object {
        //基本配置信息
        const val BASE_CONFIG = 1000

        //更新货币
        const val UPDATE_CURRENCY = 1001

        //申请权限状态修改
        const val APPLY_AUTH = 1002

        //新订单提醒
        const val NEW_ORDER = 1003

        //打印订单
        const val PRINT_ORDER = 1004

        // 新订单提醒后，刷新订单列表处理中未接单订单
        const val NEW_ORDER_REFRESH = 1005

        // 订单提醒数量
        const val ORDER_COUNT = 1006

        // 消息提醒数量
        const val MESSAGE_COUNT = 1007

        //更新语言
        const val UPDATE_LANGUAGE = 1008

        //收到IM消息
        const val COMMON_EVENT_WHAT_IM_MESSAGE = 1009

        //同步消息
        const val COMMON_EVENT_WHAT_IM_SYNC_MESSAGE = 1010

        //还有用户和门店的基本信息状态
        const val COMMON_EVENT_WHAT_IM_UPDATE_CONVERSATION_BASE_INFO = 1011
    }
}
