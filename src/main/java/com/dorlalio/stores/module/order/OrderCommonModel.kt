/*
 * Implements the order model on top of OrderApiService, which is created lazily. Most methods pass
 * their map as a request body through toRequestBody, or send a query map or an order number, and
 * return the raw ResponseBody stream unchanged. requestOrderList is the exception: it chooses an
 * endpoint from the from argument, then turns the body into an OrderWrapBean. It accepts three
 * shapes of body: a bare "[]", a wrapped result holding an object, or a wrapped result holding a
 * plain list of orders.
 */
package com.dorlalio.stores.module.order

import com.dorlalio.stores.bean.http.HttpResultBuilder
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderWrapBean
import com.dorlalio.stores.http.ServicesException
import com.dorlalio.stores.module.order.api.OrderApiService
import com.dorlalio.stores.utils.toRequestBody

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import java.util.HashMap

class OrderCommonModel :
    OrderCommonContract.OrderCommonBaseModel {


    /**
     * 获取订单列表
     */
    override fun requestOrderList(
        from: Int,
        params: HashMap<String, String>
    ): Observable<OrderWrapBean> {
        // The "path" entry is removed from params so that it is not also sent as a parameter. If
        // it is missing, the empty path is used.
        val path = params.remove("path") ?: ""
        // 99 表示从 IM 会话中请求订单列表
        val observable = if (from == OrderCommonListFragment.FROM_IM_SELECT_ORDER) {
            params.remove("client_type")
            // The uuids are split on commas, so "a,b" becomes ["a", "b"]. When the key is missing,
            // an empty array is sent.
            val array = params.remove("talkor_uuids")?.split(",")?.toTypedArray() ?: emptyArray()
            apiService.requestOrderListForIm(params, array)
        } else {
            apiService.requestOrderList(path, params)
        }
        return observable.flatMap { body ->
            var wrap = OrderWrapBean()
            wrap.list = emptyList()

            // body.string() consumes the body, so the JSON is kept in this variable and both
            // parsing attempts reuse it.
            val json = body.string()
            // A literal empty array skips parsing and yields a wrap with an empty list.
            if ("[]" == json) {
                return@flatMap Observable.just(wrap)
            }
            // The first attempt reads the JSON as a wrapped OrderWrapBean. Any exception here,
            // including the ServicesException for an unsuccessful result, falls through to the
            // list attempt below.
            try {
                wrap = object : HttpResultBuilder<OrderWrapBean>(json) {}.build().let {
                    if (!it.isSuccess || it.data == null) {
                        // A null error code becomes -1.
                        throw ServicesException(it.errorCode ?: -1, it.errorMessage)
                    }
                    it.data!!
                }
            } catch (e: Exception) {
                // Only list is set on the fresh wrap. If this parse also fails, the
                // ServicesException thrown inside flatMap reaches subscribers as an error.
                wrap.list = object : HttpResultBuilder<List<OrderBean>>(json) {}.build().let {
                    if (!it.isSuccess || it.data == null) {
                        throw ServicesException(it.errorCode ?: -1, it.errorMessage)
                    }
                    it.data!!
                }
            }

            return@flatMap Observable.just(wrap)
        }
    }

    /**
     * 接单
     */
    override fun receiveOrder(
        params: HashMap<String, String>
    ): Observable<ResponseBody> = apiService.takingOrder(params.toRequestBody())

    /**
     * 商家取消订单
     */
    override fun cancelOrder(
        params: HashMap<String, Any>
    ): Observable<ResponseBody> = apiService.cancelOrder(params.toRequestBody())

    /**
     * 确认订单
     */
    override fun confirmOrder(
        params: HashMap<String, Any>
    ): Observable<ResponseBody> =
        apiService.confirmOrder(params.toRequestBody())

    /**
     * 申请平台配送
     */
    override fun applyMealOrder(
        params: HashMap<String, String>
    ): Observable<ResponseBody> =
        apiService.applyMealOrder(params.toRequestBody())

    /**
     * 制作完成
     */
    override fun readyOrder(
        params: HashMap<String, String>
    ): Observable<ResponseBody> =
        apiService.readyOrder(params.toRequestBody())

    /**
     * 取餐码核验
     */
    override fun verifyOrder(
        params: HashMap<String, String>
    ): Observable<ResponseBody> = apiService.verifyOrder(params.toRequestBody())


    /**获取订单详情*/
    override fun requestOrderDetail(
        orderNo: String
    ): Observable<ResponseBody> = apiService.getOrderDetail(orderNo)

    /**
     * 获取订单配送进度
     */
    override fun getOrderProgress(
        orderNo: String
    ): Observable<ResponseBody> =
        apiService.getOrderProgress(orderNo)

    /**
     * 获取完成的订单数
     */
    override fun getCompleteOrderCount(
        params: HashMap<String, String>
    ): Observable<ResponseBody> =apiService.getCompleteOrderCount(params)



    /**
     * 取消的订单数
     */
    override fun getCanceledOrderCount(
        params: HashMap<String, String>
    ): Observable<ResponseBody> =
        apiService.getCanceledOrderCount(params)

    /**
     * 检查新订单
     */
    override fun checkNewOrder(): Observable<ResponseBody> = apiService.checkNewOrder()


    /**
     * 获取订单分组数量信息
     */
    override fun getOrderCount(): Observable<ResponseBody> =
        apiService.getOrderCount()

    /**
     * 获取账单明细
     */
    override fun getIncomeInfo(orderNo: String): Observable<ResponseBody> = apiService.getIncomeInfo(orderNo)





    /**
     * The service is built once, on first use, from apiService2(), and every method shares it.
     */
    private val apiService: OrderApiService by lazy {
        apiService2()
    }
}
