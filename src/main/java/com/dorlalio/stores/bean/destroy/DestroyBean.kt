package com.dorlalio.stores.bean.destroy

/**
 * Whether the account may be destroyed now (`/1.0/user/cancelled/3`).
 */
class DestroyBean {
    var allowed: Boolean = false

    fun haveAllowed() = allowed
}
