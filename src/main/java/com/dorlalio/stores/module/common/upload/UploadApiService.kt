/*
 * Declares the Retrofit call that posts one multipart part to the "uploaders" path and returns the
 * raw response body as an Observable.
 */
package com.dorlalio.stores.module.common.upload

import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApiService {
    /**
     * Retrofit sends these fixed strings as headers on every call of upload.
     */
    @Headers(
        "NewBaseUrl:https://upload.example",
        "READ_TIMEOUT:120000",
        "CONNECT_TIMEOUT:120000",
        "WRITE_TIMEOUT:120000"
    )
    @Multipart
    @POST("uploaders")
    fun upload(@Part parts: MultipartBody.Part):Observable<ResponseBody>

}
