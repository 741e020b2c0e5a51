package com.dorlalio.stores.http

import com.dorlalio.stores.bean.http.HttpResultBuilder
import okhttp3.ResponseBody

/**
 * A reply of the store backend that carries an error code, thrown so that it reaches the
 * observers' onError.
 */
class ServicesException(val code: Int, message: String?) : RuntimeException(message)

/** The data of a reply, parsed through [HttpResultBuilder]; a reply without data throws its error code. */
fun <T> ResponseBody.parseData(type: Class<T>): T {
    val result = HttpResultBuilder<T>(string(), type).build()
    if (result.isSuccess && result.data != null) return result.data!!
    throw ServicesException(result.errorCode ?: -1, result.errorMessage)
}
