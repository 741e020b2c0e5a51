/*
 * Re-sends a request while its response is a JSON object with a non-empty "cid" field, waiting one
 * second between attempts. The retries are capped by an attempt count and by a five-second window
 * that starts after the first response. Each earlier response is closed before the next call.
 */
package com.dorlalio.stores.http

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.nio.charset.Charset

class RetryInterceptor2 : Interceptor {
    private val MAX_RETRY_TIMES = 5
    private val MAX_RETRY_PERIOD = 5000
    /**
     * Held by the interceptor instance and only increased here, so the attempt cap counts across
     * every request this instance handles.
     */
    private var count = 1

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val startTime = System.currentTimeMillis()
        // Starting from 1, the check count < 5 allows up to four retries.
        while (!getCid(response).isNullOrEmpty()
            && count < MAX_RETRY_TIMES
            && System.currentTimeMillis() - startTime < MAX_RETRY_PERIOD
        ) {
            LogUtils.d(
                "RetryInterceptor2-----cid: ${getCid(response)}" +
                        " --count: $count" +
                        " -- time: ${System.currentTimeMillis() - startTime}"
            )
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                break
            }
            count++
            response.close()
            response = chain.proceed(request)
        }
        return response
    }

    private fun getCid(response: Response): String? {
        val body = bodyToString(response) ?: return null
        if (body.startsWith("[")) return null
        if (body.startsWith("{")) {
            return JSONObject(body).optString("cid", null)
        }
        return null
    }

    /**
     * Buffers the whole body and reads a clone of the buffer, so the caller can still read the
     * response body afterwards.
     */
    private fun bodyToString(response: Response): String? {
        response.body?.source()?.let { source ->
            source.request(Long.MAX_VALUE)
            source.buffer.clone()?.let { buffer ->
                val charset = Charset.forName("UTF-8")
                return buffer.readString(charset)
            }
        }
        return null
    }
}
