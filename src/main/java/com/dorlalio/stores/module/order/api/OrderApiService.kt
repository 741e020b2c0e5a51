/*
 * Declares the Retrofit endpoints of the order module: the order lists by state (the path is
 * chosen by the list fragment), their counts, taking, cancelling, readying, delivering and
 * verifying an order, its detail, progress and income lines, and the new-order check. Every method
 * returns an Observable of the raw ResponseBody; the caller parses it.
 */
package com.dorlalio.stores.module.order.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderApiService {

    /** 订单列表，path 如 1.1/order/order/list/waiting */
    @GET("/{path}")
    fun requestOrderList(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap params: Map<String, String>
    ): Observable<ResponseBody>

    /** 聊天客户的订单列表 */
    @GET("1.0/talkor/order/list/takeaway")
    fun requestOrderListForIm(
        @QueryMap params: Map<String, String>,
        @Query("talkor_uuids") talkorUuids: Array<String>
    ): Observable<ResponseBody>

    /** 接单 */
    @POST("/1.0/order/taking")
    fun takingOrder(@Body body: RequestBody): Observable<ResponseBody>

    /** 取消订单 */
    @POST("/1.0/order/cancel")
    fun cancelOrder(@Body body: RequestBody): Observable<ResponseBody>

    /** 确认送达 */
    @POST("/1.0/order/deliveried")
    fun confirmOrder(@Body body: RequestBody): Observable<ResponseBody>

    /** 申请配送 */
    @POST("/1.0/order/delivery")
    fun applyMealOrder(@Body body: RequestBody): Observable<ResponseBody>

    /** 商品备货完成 */
    @POST("/1.0/order/ready")
    fun readyOrder(@Body body: RequestBody): Observable<ResponseBody>

    /** 核验取餐码 */
    @POST("/1.0/order/verification")
    fun verifyOrder(@Body body: RequestBody): Observable<ResponseBody>

    /** 订单详情 */
    @GET("/1.0/order/order/{orderNo}")
    fun getOrderDetail(@Path("orderNo") orderNo: String): Observable<ResponseBody>

    /** 订单配送进度 */
    @GET("/1.0/order/record/{orderNo}")
    fun getOrderProgress(@Path("orderNo") orderNo: String): Observable<ResponseBody>

    /** 完成订单数 */
    @GET("/1.0/order/order/get/ftotal")
    fun getCompleteOrderCount(@QueryMap params: Map<String, String>): Observable<ResponseBody>

    /** 取消订单数 */
    @GET("/1.0/order/order/get/ctotal")
    fun getCanceledOrderCount(@QueryMap params: Map<String, String>): Observable<ResponseBody>

    /** 校验新订单 */
    @GET("/1.0/order/delivery/neworder")
    fun checkNewOrder(): Observable<ResponseBody>

    /** 订单分组数量 */
    @GET("/1.1/order/order/list/total")
    fun getOrderCount(): Observable<ResponseBody>

    /** 回复（催单） */
    @POST("/1.0/order/answer")
    fun replyUrge(@Body body: RequestBody): Observable<ResponseBody>

    /** 门店收入信息列表 */
    @GET("/1.0/order/order/{order_no}/incomedetail")
    fun getIncomeInfo(@Path("order_no") orderNo: String): Observable<ResponseBody>
}
