package com.dorlalio.stores.module.im.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Describe: IM 相关
 *
 */
interface IMApiService {


    /**
     * 获取im token
     */
    @GET("/1.0/talkor/token")
    @Headers("NewBaseUrl:https://api.store.example")
    fun getTalkorToken(): Observable<ResponseBody>

    /**
     * 获取im conversation列表
     */
    @GET("/1.0/talkor/message")
    @Headers("NewBaseUrl:https://api.store.example")
    fun getTalkorMessageList(): Observable<ResponseBody>

    /**
     * 设置im当前conversation 已读
     */
    @PUT("/1.0/talkor/message")
    @Headers("NewBaseUrl:https://api.store.example")
    fun setTalkorMessageRead(): Observable<ResponseBody>

    /**
     * 获取订单信息
     */
    @GET("/1.0/talkor/order/{order_no}")
    fun getTalkorOrderInfo(@Path("order_no") orderNo: String): Observable<ResponseBody>

}
