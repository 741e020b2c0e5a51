package com.dorlalio.stores.bean.common

/**
 * The state of an asynchronous job the server runs after a write (`/1.0/system/result?cid=…`).
 */
class ApiResultBean {
    /** "processing", "completed" or "failed" */
    var status: String? = null
    var message: String? = null

    fun isProcessing() = status == "processing"

    fun isCompleted() = status == "completed"

    fun isFailed() = status == "failed"
}
