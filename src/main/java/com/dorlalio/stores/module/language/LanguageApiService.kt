/*
 * Declares the single request for the platform's language list, which returns a raw body.
 */
package com.dorlalio.stores.module.language

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET

interface LanguageApiService {

    //语言
    @GET("/1.0/config/locale")
    fun listLanguage(): Observable<ResponseBody>
}
