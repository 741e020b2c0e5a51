/*
 * Builds one shared Retrofit instance lazily, on the first createService. Each call passes
 * commonIntercept first, which rewrites the URL, headers and timeouts. Next comes a fresh
 * RetryInterceptor2. At network level, progressIntercept wraps the body when a listener is
 * registered for the final URL. downloadListeners is the state shared between calls:
 * addDownloadListener fills it, and a wrapped body removes its entry once fully read.
 */
package com.dorlalio.stores.http

import com.dorlalio.library.network.ProgressResponseListener
import com.dorlalio.stores.utils.DorlaLioUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The app's Retrofit + OkHttp client. Requests go to [DorlaLioApiHelper.baseApiUrl] unless the method
 * carries a "NewBaseUrl" header, which replaces the scheme, host and port; "READ_TIMEOUT",
 * "CONNECT_TIMEOUT" and "WRITE_TIMEOUT" headers (ms) set that request's timeouts. Every request
 * carries the user agent and, once logged in, the login token as "x-token". A reply with a "cid" is
 * re-sent by [RetryInterceptor2]. Download progress goes to the listener added for the URL.
 */
object DorlaLioHttpManager {

    private const val NEW_BASE_URL = "NewBaseUrl"
    private const val DEFAULT_TIMEOUT = 30_000

    private val downloadListeners = ConcurrentHashMap<String, ProgressResponseListener>()

    private var retrofit: Retrofit? = null

    fun init() {
        val client = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor { commonIntercept(it) }
            // RetryInterceptor2 counts its tries in a field, so each request gets its own.
            .addInterceptor { RetryInterceptor2().intercept(it) }
            .addNetworkInterceptor { progressIntercept(it) }
            .build()
        // Retrofit requires a base URL ending in a slash, hence the appended "/". Calls are
        // subscribed on the io scheduler.
        retrofit = Retrofit.Builder()
            .baseUrl(DorlaLioApiHelper.baseApiUrl + "/")
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    fun <T> createService(service: Class<T>): T {
        if (retrofit == null) init()
        return retrofit!!.create(service)
    }

    fun addDownloadListener(url: String, listener: ProgressResponseListener) {
        downloadListeners[url] = listener
    }

    private fun commonIntercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        var url = request.url
        // Only the scheme, host and port are taken from the header; path and query stay. A header
        // value without a port gets the scheme's default port. The header is removed so that it is
        // not sent.
        request.header(NEW_BASE_URL)?.let {
            val base = it.toHttpUrl()
            url = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            builder.removeHeader(NEW_BASE_URL)
        }
        builder.url(url)
        // header() replaces any existing value, so each request carries exactly one user agent and
        // at most one token.
        builder.header("User-Agent", DorlaLioUtils.buildUserAgent())
        val token = DorlaLioUtils.getToken()
        if (!token.isNullOrEmpty()) builder.header("x-token", token)
        var next = chain
        // Values that don't parse as integers are ignored, and the 30 s default stays. All three
        // headers are stripped either way. The changed timeouts apply to the interceptors after
        // this one and to the network call.
        request.header("READ_TIMEOUT")?.toIntOrNull()?.let { next = next.withReadTimeout(it, TimeUnit.MILLISECONDS) }
        request.header("CONNECT_TIMEOUT")?.toIntOrNull()?.let { next = next.withConnectTimeout(it, TimeUnit.MILLISECONDS) }
        request.header("WRITE_TIMEOUT")?.toIntOrNull()?.let { next = next.withWriteTimeout(it, TimeUnit.MILLISECONDS) }
        builder.removeHeader("READ_TIMEOUT").removeHeader("CONNECT_TIMEOUT").removeHeader("WRITE_TIMEOUT")
        return next.proceed(builder.build())
    }

    private fun progressIntercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Looks up the exact URL string as sent over the network, after any base URL rewrite, so a
        // listener must be registered under that final URL.
        val listener = downloadListeners[chain.request().url.toString()] ?: return response
        val body = response.body ?: return response
        return response.newBuilder().body(progressBody(body, listener)).build()
    }

    private fun progressBody(body: ResponseBody, listener: ProgressResponseListener): ResponseBody {
        val total = body.contentLength()
        val source = object : ForwardingSource(body.source()) {
            var read = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val count = super.read(sink, byteCount)
                if (count != -1L) read += count
                listener.onResponseProgress(read, total, count == -1L)
                // Example: a 1000-byte body read as 600 then 400 reports (600, 1000, false), then
                // (1000, 1000, false), then (1000, 1000, true) at end of stream, when the listener
                // is dropped from the map. total is -1 when the reply gives no length.
                if (count == -1L) downloadListeners.values.remove(listener)
                return count
            }
        }
        return source.buffer().asResponseBody(body.contentType(), total)
    }
}
