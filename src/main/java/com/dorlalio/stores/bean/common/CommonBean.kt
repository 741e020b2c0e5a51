package com.dorlalio.stores.bean.common

/**
 * The reply of a write: the id of the job still running on the server, if any; or a count.
 */
class CommonBean {
    var cid: String? = null
    var count: Int = 0
}
