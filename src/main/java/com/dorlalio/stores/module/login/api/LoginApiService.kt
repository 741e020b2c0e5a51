/*
 * Declares the Retrofit endpoints for login, registration, logout, account cancellation, password
 * changes, merchant token switching, and the area-code and region lookups. Every method returns an
 * RxJava Observable of the raw ResponseBody, so callers parse the response themselves. Request
 * bodies arrive already built as RequestBody objects. All user endpoints carry the same
 * "NewBaseUrl" header, while the area-code and region endpoints carry none.
 */
package com.dorlalio.stores.module.login.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Each method yields a cold Observable, so Retrofit makes the HTTP call only when the result is
 * subscribed.
 */
interface LoginApiService {

    /**
     * The same header value is repeated on every user endpoint, so a host change must be made in
     * each annotation.
     */
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @POST("/1.0/user/login")
    fun login(@Body body: RequestBody): Observable<ResponseBody>

    //注册
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @POST("/1.0/user/register")
    fun register(@Body body: RequestBody): Observable<ResponseBody>

    //退出
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @DELETE("/1.0/user/logout")
    fun logout(): Observable<ResponseBody>

    //注销账号
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @POST("/1.0/user/cancelled")
    fun postDestroyAccount(@Body body: RequestBody): Observable<ResponseBody>


    //是否注册
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @GET("/1.0/user/register")
    fun registered(@Query("mobile") mobile: String,@Query("type") type: Int): Observable<ResponseBody>

    //取消账号
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @HTTP(method = "DELETE", path = "/1.0/user/cancelled", hasBody = true)
    fun deleteDestroy(@Body body: RequestBody): Observable<ResponseBody>

    //检查用户是否注销账号
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @GET("/1.0/user/cancelled")
    fun getDestroyAccountOrder(): Observable<ResponseBody>

    //检查用户是否注销
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @GET("/1.0/user/cancelled/3")
    fun getDestroyAccount(): Observable<ResponseBody>

    //用户中心用户信息
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @GET("/1.0/user/users")
    fun getCustomer(): Observable<ResponseBody>

    //修改密码
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @PUT("/1.0/user/password")
    fun putPassword(@Body body: RequestBody): Observable<ResponseBody>

    //忘记密码
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @PATCH("/1.0/user/password")
    fun patchPassword(@Body body: RequestBody): Observable<ResponseBody>

    //切换商家
    @Headers("NewBaseUrl:https://api.shop-user.example")
    @POST("/1.0/user/tokenswap")
    fun transferToken(@Body body: RequestBody): Observable<ResponseBody>

    //区号列表
    @GET("/1.0/config/areacode")
    fun getAreaCode(): Observable<ResponseBody>

    //地区
    @GET("/1.0/system/region")
    fun getRegion(@Query("parent_id") parentId: Int): Observable<ResponseBody>
}
