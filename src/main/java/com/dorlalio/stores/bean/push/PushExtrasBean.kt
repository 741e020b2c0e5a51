package com.dorlalio.stores.bean.push

/**
 * The extras of a push message (see PushHelper for the types).
 */
class PushExtrasBean {
    var type: String? = null
    var title: String? = null
    var content: String? = null
    var orderno: String? = null
    var link: String? = null
    var auth_record_id: Int = 0
    var chat_id: String? = null

    /** An order taken while the store is closed: a booking. */
    val isClosedOrder: Boolean
        get() = type == "bookingOrder" || type == "selfBookingOrder" || type == "bookingTimeEndOrder"

    val isTalkorType: Boolean
        get() = type == "talkor"

    val talkorChatId: String?
        get() = chat_id

    val isMeiqiaType: Boolean
        get() = type == "meiqia"
}
