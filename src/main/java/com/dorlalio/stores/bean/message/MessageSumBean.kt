package com.dorlalio.stores.bean.message

/**
 * The unread notices: how many, and the latest.
 */
class MessageSumBean {
    var count: Int = 0
    var message: MessageBean? = null
}
