package com.dorlalio.stores.module.push

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 推送信息api
 */
interface PushApiService {
    /**
     * 上传推送设备信息
     */
    @Headers("NewBaseUrl:https://api.store.example")
    @POST("/1.0/user/devices/{os}/pushinfo")
    fun initPushInfo(@Path("os") os: String, @Body body: RequestBody): Observable<ResponseBody>

}
