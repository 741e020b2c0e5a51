/*
 * Declares the MVP contract for order handling, which has three parts: a model of network calls
 * that each return an RxJava Observable, a view with one generic callback, and an abstract
 * presenter bound to both. Almost every model call returns a raw ResponseBody, which the presenter
 * side must parse; only requestOrderList returns a parsed OrderWrapBean. Presenter actions take an
 * OrderBean or an order number. They report either through the view's resultCallBack or through a
 * lambda passed with the call, such as the count, detail and income callbacks.
 */
package com.dorlalio.stores.module.order

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderCountBean
import com.dorlalio.stores.bean.order.OrderIncomeItemBean
import com.dorlalio.stores.bean.order.OrderWrapBean

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import java.util.HashMap

/**
 * This interface only groups the three roles and holds no state of its own.
 */
interface OrderCommonContract {


    /**
     * Most calls take String-to-String maps, but cancelOrder and confirmOrder accept
     * HashMap<String, Any> so that they can carry values that are not strings. Implementations may
     * change the maps they receive: OrderCommonModel.requestOrderList removes its control keys, so
     * a map passed a second time no longer has them.
     */
    interface OrderCommonBaseModel : BaseModel {
        /**订单列表*/
        fun requestOrderList(
            from: Int,
            params: HashMap<String, String>
        ): Observable<OrderWrapBean>

        /**接单*/
        fun receiveOrder(params: HashMap<String, String>): Observable<ResponseBody>

        /**取消订单*/
        fun cancelOrder(params: HashMap<String, Any>): Observable<ResponseBody>

        /**确认订单*/
        fun confirmOrder(params: HashMap<String, Any>): Observable<ResponseBody>

        /**申请送餐*/
        fun applyMealOrder(params: HashMap<String, String>): Observable<ResponseBody>

        /**完成出餐*/
        fun readyOrder(params: HashMap<String, String>): Observable<ResponseBody>

        /**核验取餐*/
        fun verifyOrder(params: HashMap<String, String>): Observable<ResponseBody>

        /**获取订单详情*/
        fun requestOrderDetail(orderNo: String): Observable<ResponseBody>

        /**获取订单配送进度*/
        fun getOrderProgress(orderNo: String): Observable<ResponseBody>

        /**完成订单数*/
        fun getCompleteOrderCount(params: HashMap<String, String>): Observable<ResponseBody>

        /**取消订单数*/
        fun getCanceledOrderCount(params: HashMap<String, String>): Observable<ResponseBody>

        /**检查新订单*/
        fun checkNewOrder(): Observable<ResponseBody>

        /**获取订单分组数量信息*/
        fun getOrderCount(): Observable<ResponseBody>

        /***获取账单明细*/
        fun getIncomeInfo(orderNo: String): Observable<ResponseBody>
    }


    /**
     * The view gets one entry point for every order result instead of a method per action.
     */
    interface OrderCommonBaseView : BaseView {
        /**
         * The what argument tells which action finished. Both extra and result default to null, so
         * a caller can report only a code.
         */
        fun resultCallBack(
            what: Int,
            extra: Any? = null,
            result: Any? = null
        )
    }

    /**
     * Presenter actions work on whole OrderBean objects or order numbers, while the model works on
     * parameter maps and order numbers. Each action's outcome is delivered asynchronously, either
     * to the view or to the given callback.
     */
    abstract class Presenter(v: OrderCommonBaseView, m: OrderCommonBaseModel) :
        BasePresenter<OrderCommonBaseView, OrderCommonBaseModel>(v, m) {

        /**
         * 列表
         */
        abstract fun requestOrderList(
            from: Int,
            params: HashMap<String, String>
        )

        /**
         * 接单
         */
        abstract fun receiveOrder(orderBean: OrderBean)

        /**
         * 放弃接单
         * @param orderBean
         */
        abstract fun giveUpOrder(orderBean: OrderBean)


        /**
         * 申请平台送餐
         */
        abstract fun applyMealOrder(orderBean: OrderBean)

        /**
         * 制作完成
         */
        abstract fun readyOrder(orderBean: OrderBean)

        /**
         * 核验取餐码
         */
        abstract fun verificationOrder2(
            orderNo: String,
            spendNo: String,
            callback: (() -> Unit)?
        )

        /**
         * 核验取餐码
         */
        abstract fun verificationOrder(orderBean: OrderBean)

        /**
         * The callback is optional and receives an int code together with the parsed order, which
         * may be null.
         */
        abstract fun requestOrderDetail(
            orderNo: String,
            showLoading: Boolean,
            callback: ((code: Int, order: OrderBean?) -> Unit)?
        )


        /**
         * 获取账单明细
         */
        abstract fun getIncomeInfo(
            orderNo: String?,
            callback: ((List<OrderIncomeItemBean>) -> Unit)?
        )

        /**
         * 打印订单
         */
        abstract fun printOrder(orderNo: String? = null, orderBean: OrderBean? = null)

        /**
         * 联系顾客
         */
        abstract fun contact(orderBean: OrderBean?)

        /**
         * 联系业务经理
         */
        abstract fun contactOnline(orderBean: OrderBean)

        /**
         * 回复催单
         */
        abstract fun replyUrge(orderBean: OrderBean)

        /**
         * 回复用户评价
         */
        abstract fun replyComment(orderBean: OrderBean)

        /**
         * 确认订单
         */
        abstract fun confirmOrder(orderBean: OrderBean)

        /**
         * 申请退款
         */
        abstract fun applyRefund(orderBean: OrderBean)

        /**
         *完成出餐
         */
        abstract fun readyOrder2(
            orderBean: OrderBean?,
            imgUrl: String?
        )

        /**
         * 处理商家退款相关逻辑
         * @param orderBean
         * @param type 处理方式
         */
        abstract fun toDealRefund(orderBean: OrderBean, type: Int)

        /**
         * 翻译
         */
        abstract fun translate(text: String)

        /**
         *  获取完成的订单
         */
        abstract fun getCompleteOrderCount(
            params: HashMap<String, String>,
            callback: (count: Int) -> Unit
        )

        /**
         * 获取取消订单
         */
        abstract fun getCanceledOrderCount(
            params: HashMap<String, String>,
            callback: (count: Int) -> Unit
        )

        /**
         * 获取订单分组数量信息
         */
        abstract fun getOrderCount(callback: (bean: OrderCountBean) -> Unit)


    }


}
