/*
 * Retrofit API declaring the PATCH request that submits a store authorization application with a
 * raw body.
 */
package com.dorlalio.stores.module.main.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.PATCH

interface MainApiService {

    /**
     * 提交门店权限申请
     */
    @PATCH("/1.0/store/storeauth")
    fun storeAuth(@Body body: RequestBody): Observable<ResponseBody>

}
