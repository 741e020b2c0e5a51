/*
 * Authorization record in which only status 2 means allowed; both fields are read-only outside the
 * class.
 */
package com.dorlalio.stores.bean.store

class AuthorizeInfoBean {
    var modified_time = 0L
        private set

    var status = 0
        private set

    fun authorAllowed() = status == 2

}
