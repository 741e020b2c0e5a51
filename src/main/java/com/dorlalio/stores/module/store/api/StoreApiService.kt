/*
 * Declares the Retrofit endpoints the store module calls: delivery timing, qualifications,
 * authorization, store configuration and settlement, opening status, price adjustment, order
 * reviews, and promotions with their product lists and inventory. Every method returns an
 * Observable of the raw ResponseBody. The request is sent only when a subscriber attaches, and any
 * parsing is left to that subscriber. Write calls take a prebuilt RequestBody, so whoever builds
 * it decides the shape of the payload.
 */
package com.dorlalio.stores.module.store.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StoreApiService {


    /** 配送明细 */
    @GET("/1.0/store/storedelivery/info")
    fun getDeliveryInfo(@Query("store_id") storeId: String) : Observable<ResponseBody>

    /** 设置配送时间 */
    @PATCH("/1.0/store/storedelivery/info/time")
    fun setDeliveryTime(@Body body: RequestBody) : Observable<ResponseBody>

    /** 获取营业执照信息 */
    @GET("/1.0/store/qualification")
    fun getQualification(@Query("type") type: Int) : Observable<ResponseBody>

    /** 编辑营业执照 */
    @PUT("/1.0/store/qualification/{id}")
    fun putQualificationEdit(@Path("id") id: Int, @Body body: RequestBody) : Observable<ResponseBody>

    /** 营业执照添加 */
    @POST("/1.0/store/qualification")
    fun postQualification(@Body body: RequestBody) : Observable<ResponseBody>

    /** 商家授权信息 */
    @GET("/1.0/store/auth")
    fun getAuthorizeInfo() : Observable<ResponseBody>

    /** 商家授权信息修改 */
    @PATCH("/1.0/store/auth")
    fun saveAuthorizeInfo(@Body body: RequestBody) : Observable<ResponseBody>

    /** 门店相关配置 */
    @GET("/1.0/store/expand")
    fun listStoreExpand(@Query("region_code") regionCode: String) : Observable<ResponseBody>

    /** 保存门店相关配置信息 */
    @PATCH("/1.0/store/store/info/head")
    fun patchStoreHead(@Body body: RequestBody) : Observable<ResponseBody>

    /** 环境信息修改 */
    @PATCH("/1.0/store/store/info/{patch}")
    fun patchEnvironment(@Body body: RequestBody, @Path("patch")patch: String) : Observable<ResponseBody>

    /** 账户信息 */
    @GET("/1.0/store/storesettlement/info")
    fun getStoreAccount() : Observable<ResponseBody>

    /** 营业状态配置 */
    @PATCH("/1.0/store/storeopen/info/closedbooking")
    fun closingBookingSetting(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * Targets automaticorder under the same storeopen/info path as the closed-booking setting, as
     * a separate PATCH with its own body.
     */
    @PATCH("/1.0/store/storeopen/info/automaticorder")
    fun closingBookingTakeOrderSetting(@Body body: RequestBody): Observable<ResponseBody>
    /** 调价 */
    @GET("/1.1/product/products/info/price")
    fun getAdjustPriceInfo(): Observable<ResponseBody>

    /**
     * Uses the same path as getAdjustPriceInfo and differs only by being a POST; both use the 1.1
     * prefix rather than 1.0.
     */
    @POST("/1.1/product/products/info/price")
    fun saveAdjustPriceInfo(@Body body: RequestBody): Observable<ResponseBody>


    //----------------------------在线订单评价----------------------------
    @GET("1.0/comment/comment")
    fun listEvaluate(@QueryMap params: Map<String, @JvmSuppressWildcards Int>): Observable<ResponseBody>

    /**
     * These review paths have no leading slash, so Retrofit resolves them against the base URL's
     * path rather than its host root. order_no is URL-encoded into a single segment.
     */
    @GET("1.0/comment/comment/{order_no}")
    fun getEvaluateDetail(
            @Path("order_no") orderNo: String
    ): Observable<ResponseBody>

    /**
     * A PATCH on the collection path with no id in the URL, so the body alone identifies which
     * review is answered.
     */
    @PATCH("1.0/comment/comment")
    fun replyEvaluate(
            @Body body: RequestBody
    ): Observable<ResponseBody>

//----------------------------营销活动----------------------------

    //营销活动列表
    @GET("/1.0/promotion/promotion")
    fun getPromotionList(): Observable<ResponseBody>

    //返回满减活动KEY
    @GET("/1.0/promotion/discount")
    fun getPromotionKey(@Query("group") group:String): Observable<ResponseBody>

    //返回满减详细信息（已存在）
    @GET("/1.0/promotion/discount")
    fun getPromotionDiscountDetail(@Query("group") group:String): Observable<ResponseBody>

    //保存满减
    @PUT("/1.0/promotion/discount")
    fun putSavePromotionStock(@Body body: RequestBody) : Observable<ResponseBody>

    //返回加价购详情
    @GET("/1.0/promotion/allowance")
    fun getPromotionAllowanceDetail(@Query("group") group:String): Observable<ResponseBody>

    //保存加价购
    @PUT("/1.0/promotion/allowance")
    fun putSavePromotionAllowanceStock(@Body body: RequestBody) : Observable<ResponseBody>

    //返回某种活动的详情
    @GET("/1.0/promotion/promotion/{group}")
    fun getPromotionDetail(@Path("group") group:String): Observable<ResponseBody>

    //返回某种活动的历史记录
    @GET("/1.0/promotion/promotion/{type}/history")
    fun getPromotionHistory(@Path("type") type:Int): Observable<ResponseBody>

    @HTTP(method = "DELETE", path = "/1.0/promotion/promotion/{group}", hasBody = true)
    fun deletePromotion(@Path("group") group: String) : Observable<ResponseBody>

    //商品列表
    @GET("/1.0/promotion/discountproduct")
    fun getPromotionProductList(@QueryMap map: HashMap<String, Any>): Observable<ResponseBody>

    /**
     * Same path as getPromotionProductList, but as a PUT with a body; inventory-only changes go to
     * the /inventory sub-path below instead.
     */
    @PUT("/1.0/promotion/discountproduct")
    fun putPromotionProductStock(@Body body: RequestBody): Observable<ResponseBody>

    //加价购商品列表
    @GET("/1.0/promotion/allowanceproduct")
    fun getPromotionAllowanceProductList(@QueryMap map: HashMap<String, Any>): Observable<ResponseBody>

    //保存加价购库存
    @PUT("/1.0/promotion/allowanceproduct")
    fun putPromotionAllowanceProductStock(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * Inventory-only update for discount products; the method below mirrors it on
     * allowanceproduct.
     */
    @PATCH("/1.0/promotion/discountproduct/inventory")
    fun patchPromotionStock(@Body body: RequestBody): Observable<ResponseBody>

    @PATCH("/1.0/promotion/allowanceproduct/inventory")
    fun patchPromotionAllowanceStock(@Body body: RequestBody): Observable<ResponseBody>

}
