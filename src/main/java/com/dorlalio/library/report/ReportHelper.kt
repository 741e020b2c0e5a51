/*
 * Sends a string payload to a fixed report endpoint and hands the response body back on the main
 * thread. init picks the debug or release URL and may add an HTTP body logger to the interceptor
 * list. The OkHttp client is built lazily from that list on the first report, so init must run
 * before the first report for the logger to take effect. report builds the request on the calling
 * thread, runs the blocking call on a new thread, and posts either the body text or null to the
 * callback through a main-looper Handler.
 */
package com.dorlalio.library.report

import android.os.Handler
import android.os.Looper
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

object ReportHelper {

    private const val BASE_URL_DEUBG = "https://report-debug.example/1.0/r.json"
    private const val BASE_URL_RELEASE = "https://report.example/1.0/r.json"

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val httpClient by lazy {
        OkHttpClient.Builder().apply {
            interceptors.forEach {
                addInterceptor(it)
            }
        }.build()
    }

    private val interceptors = arrayListOf<Interceptor>()

    /**
     * Starts at the debug URL, so reports sent before init go there.
     */
    private var baseUrl = BASE_URL_DEUBG

    /**
     * 初始化上报地址，debug或forcePrintLog时打印请求日志
     */
    fun init(debug: Boolean, forcePrintLog: Boolean = false) {
        baseUrl = if (debug) BASE_URL_DEUBG else BASE_URL_RELEASE
        if (debug || forcePrintLog) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            interceptors.add(httpLoggingInterceptor)
        }
    }

    fun report(
        data: String?, ua: String?, headerMap: Map<String, String>?, callback: (String?) -> Unit
    ) {
        // createRequest runs on the caller's thread, so anything it throws reaches the caller
        // rather than the callback.
        val req = createRequest(data, ua, headerMap)
        Thread {
            try {
                // Any exception from the call or from reading the body becomes a null result, so
                // the callback runs once per report either way.
                postCallBack(callback, request(req))
            } catch (e: Exception) {
                postCallBack(callback, null)
            }
        }.start()
    }

    private fun postCallBack(callback: (String?) -> Unit, result: String?) {
        handler.post {
            callback.invoke(result)
        }
    }

    /**
     * 上送
     */
    private fun request(request: Request): String? {
        val responseBody = httpClient.newCall(request).execute().body
        return responseBody?.string()
    }

    private fun createRequest(
        data: String?, ua: String?, headerMap: Map<String, String>?
    ): Request {
        val requestBody = data?.toRequestBody("application/json; charset=utf-8".toMediaType())
        val header = Headers.Builder()
        header.add("Content-Type", "application/x-www-form-urlencoded")
        ua?.let {
            header.add("User-Agent", ua)
        }
        headerMap?.let {
            for (entry in it) {
                // add appends, so a key already present, such as User-Agent, gets a second value
                // instead of being replaced.
                header.add(entry.key, entry.value)
            }
        }
        return Request.Builder().url(baseUrl).headers(header.build())
            .apply {
                // With null data there is no body and post is skipped, leaving OkHttp's default
                // GET.
                requestBody?.let {
                    post(requestBody)
                }
            }.build()
    }

}
