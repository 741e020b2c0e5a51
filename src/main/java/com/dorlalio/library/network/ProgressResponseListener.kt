package com.dorlalio.library.network

/**
 * Told as a response body is read: the bytes read so far, the whole length (-1 when unknown) and
 * whether the body has ended.
 */
interface ProgressResponseListener {
    fun onResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
