/*
 * Retrofit endpoint that GETs a caller-supplied absolute URL and streams the body instead of
 * buffering it whole.
 */
package com.dorlalio.stores.module.common.download

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApiService {
    @GET
    @Streaming
    fun download(@Url downloadUrl: String): Observable<ResponseBody>
}
