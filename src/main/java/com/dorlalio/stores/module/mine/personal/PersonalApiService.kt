/*
 * Declares the Retrofit endpoints for the store's profile, open status, auto-accept and auto-print
 * switches, language, reverse geocoding and store application. Each returns the raw ResponseBody.
 * PersonalModel parses store info itself, and the other replies are parsed according to the type
 * argument of the presenter's DorlaLioCommonObserver2.
 */
package com.dorlalio.stores.module.mine.personal

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface PersonalApiService {

    //获取门店基础信息
    @GET("/1.0/store/store/info")
    fun getStoreInfo(): Observable<ResponseBody>

    /**
     * Uses the same path as getStoreInfo; the body is the whole StoreInfo as JSON, built by
     * PersonalModel.
     */
    @PATCH("/1.0/store/store/info")
    fun patchStoreInfo(@Body body: RequestBody): Observable<ResponseBody>

    //手动营业设置
    @PATCH("/1.0/store/storeopen/info/status")
    fun patchStoreStatus(@Body body: RequestBody): Observable<ResponseBody>

    //自动接单
    @PATCH("/1.0/store/storeopen/info/automatic")
    fun patchAutomatic(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * Takes a status body, like the two switches above it.
     */
    @PATCH("/1.0/store/storeopen/info/automaticprint")
    fun patchAutomaticPrint(@Body body: RequestBody): Observable<ResponseBody>

    //切换语言
    @PATCH("/1.0/user/lang")
    fun changeLanguage(@Body body: RequestBody): Observable<ResponseBody>

    //地图逆经纬度
    @GET("/1.0/common/map/geocode")
    fun geocoding(@Query("lat") lat: Double, @Query("lng") lng: Double): Observable<ResponseBody>

    //注册门店回显
    @GET("/1.0/store/storeapply/info/store")
    fun getStoreApply(): Observable<ResponseBody>

    //注册门店
    @POST("/1.0/store/storeapply")
    fun postStoreApply(@Body body: RequestBody): Observable<ResponseBody>

    //所有主营行业列表
    @GET("/1.0/store/category")
    fun getCategory(): Observable<ResponseBody>
}
