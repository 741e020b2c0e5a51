package com.dorlalio.stores.bean.customer

/**
 * A user of the platform: the logged-in account, or a customer or rider in chat.
 */
class Customer {
    var uuid: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var area_code: String? = null
    var mobile: String? = null
}
