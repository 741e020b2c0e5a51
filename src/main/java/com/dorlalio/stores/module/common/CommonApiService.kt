/*
 * Declares the shared Retrofit endpoints. Every method returns the raw ResponseBody, which
 * CommonModel or the observers parse, so nothing here fixes the reply types.
 */
package com.dorlalio.stores.module.common

import com.dorlalio.stores.http.DorlaLioApiUrl
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The store backend's shared endpoints: SMS code, device registration, configuration, reasons,
 * translation, asynchronous results and the rider's position.
 */
interface CommonApiService {

    @POST(DorlaLioApiUrl.CAPTCHA)
    fun captcha(@Body body: RequestBody): Observable<ResponseBody>

    @POST(DorlaLioApiUrl.REGISTER_DEVICE)
    fun registerDevice(@Body body: RequestBody): Observable<ResponseBody>

    @GET(DorlaLioApiUrl.CONFIG)
    fun requestConfigInfo(): Observable<ResponseBody>

    /**
     * Retrofit omits a null query value, so a null regionCode sends no region_code at all. The
     * same holds for orderNo in rideLocation.
     */
    @GET(DorlaLioApiUrl.CONFIG_TAKEAWAY)
    fun requestTakeawayConfigInfo(@Query("region_code") regionCode: Long?): Observable<ResponseBody>

    @GET(DorlaLioApiUrl.DEV_VERSION_INFO)
    fun requestDevConfigVersion(): Observable<ResponseBody>

    /**
     * Fills the {type} segment of the REASONS path, so that constant must contain it.
     */
    @GET(DorlaLioApiUrl.REASONS)
    fun listReasons(@Path("type") type: Int): Observable<ResponseBody>

    @POST(DorlaLioApiUrl.TRANSLATE)
    fun translate(@Body body: RequestBody): Observable<ResponseBody>

    @GET(DorlaLioApiUrl.API_RESULT)
    fun apiResult(@Query("cid") cid: String): Observable<ResponseBody>

    @GET(DorlaLioApiUrl.RIDER_LOCATION)
    fun rideLocation(@Query("rider_id") riderId: Int, @Query("order_no") orderNo: String?): Observable<ResponseBody>
}
