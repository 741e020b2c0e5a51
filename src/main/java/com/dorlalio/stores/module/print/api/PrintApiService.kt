/*
 * Retrofit declarations for the store printer endpoints and the cloud print request. Each call
 * returns an RxJava Observable of the raw ResponseBody, so callers parse the result themselves.
 */
package com.dorlalio.stores.module.print.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface PrintApiService {
    /** 获取打印机列表 */
    @GET("/1.0/store/storeprinter")
    fun getPrinterList(): Observable<ResponseBody>

    /** 新增打印机 */
    @POST("/1.0/store/storeprinter")
    fun postPrinter(@Body requestBody: RequestBody): Observable<ResponseBody>

    /** 编辑打印机 */
    @PUT("/1.0/store/storeprinter")
    fun putPrinter(@Body requestBody: RequestBody): Observable<ResponseBody>

    /** 删除打印机 */
    @HTTP(
        method = "DELETE",
        path = "/1.0/store/storeprinter",
        hasBody = true
    )
    fun deletePrinter(@Body requestBody: RequestBody): Observable<ResponseBody>

    /** 云打印 */
    @POST("/1.0/order/print")
    fun postCloudPrint(@Body requestBody: RequestBody): Observable<ResponseBody>
}
