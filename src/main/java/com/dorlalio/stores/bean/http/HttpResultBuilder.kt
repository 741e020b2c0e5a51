package com.dorlalio.stores.bean.http

import com.dorlalio.stores.bean.DorlaLioResult
import com.dorlalio.stores.http.buildGsonBuilder
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads a reply of the store backend. A successful reply is the data itself (an object, an array or
 * a value, e.g. `{"cid":"…"}`, `[]`); a failed one is an object with a non-zero `error_code` and its
 * `error_message` (sent with an HTTP error status or not). The data type is the type argument of the
 * anonymous subclass (`object : HttpResultBuilder<T>(body) {}`), or the type handed in.
 * The data is read with the app's tolerant type adapters (buildGsonBuilder); a reply that does not
 * parse as the type throws from [build].
 */
open class HttpResultBuilder<T>(private val json: String?, private val type: Type? = null) {

    constructor(body: ResponseBody) : this(body.string())

    fun build(): HttpResult<T> {
        val result = HttpResult<T>()
        if (json.isNullOrBlank()) return result
        val element = JsonParser.parseString(json)
        if (element.isJsonObject) {
            val obj = element.asJsonObject
            val code = obj.get("error_code")
            if (code != null && !code.isJsonNull && code.asInt != 0) {
                result.errorCode = code.asInt
                result.errorMessage = obj.get("error_message")?.takeIf { !it.isJsonNull }?.asString
                return result
            }
        }
        val dataType = type ?: (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        result.data = buildGsonBuilder().create().fromJson<T>(element, dataType)
        return result
    }
}

/**
 * What [HttpResultBuilder.build] gives: the data of a successful reply, or the error code and message.
 */
class HttpResult<T> : DorlaLioResult() {
    var data: T? = null

    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()
}
