package com.dorlalio.stores.bean.message

/**
 * A notice to the store.
 */
class MessageBean {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var create_time: Long = 0
    var is_read: Int = 0
}
