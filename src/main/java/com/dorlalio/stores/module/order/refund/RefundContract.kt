/*
 * Contract of the refund screens: the refund of an order as the platform and as the customer
 * gave it, agreeing to or refusing a refund the customer asked for, and a refund the store starts.
 */
package com.dorlalio.stores.module.order.refund

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.order.OrderRefundInfoBean
import com.dorlalio.stores.bean.order.OrderUserRefundInfoBean
import com.dorlalio.stores.module.common.interfaces.CommonCallBack
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RefundContract {

    interface View : BaseView

    interface Model : BaseModel

    interface RefundApiService {
        /** 获取退款信息 */
        @GET("/1.0/order/refund/{order_no}/info")
        fun getRefundDetail(@Path("order_no") orderNo: String): Observable<ResponseBody>

        /** 获取退款信息（用户申请） */
        @GET("/1.0/order/refund/{order_no}/user")
        fun getUserRefundDetail(@Path("order_no") orderNo: String): Observable<ResponseBody>

        /** 同意退款 */
        @PUT("/1.0/order/refund/{order_no}/agree")
        fun agreeRefund(@Path("order_no") orderNo: String, @Body body: RequestBody): Observable<ResponseBody>

        /** 拒绝退款 */
        @PUT("/1.0/order/refund/{order_no}/refuse")
        fun refuseRefund(@Path("order_no") orderNo: String, @Body body: RequestBody): Observable<ResponseBody>

        /** 创建退款 */
        @POST("/1.0/order/refund")
        fun applyOrderRefund(@Body body: RequestBody): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        abstract fun getRefundDetail(orderNo: String, callback: (OrderRefundInfoBean) -> Unit)
        abstract fun getUserRefundDetail(orderNo: String, callback: (OrderUserRefundInfoBean?) -> Unit)
        /** params: order_no, and content when a reason is asked; the callback runs once agreed. */
        abstract fun agreeRefund(params: HashMap<String, String>, callback: CommonCallBack)
        abstract fun refuseRefund(orderNo: String, reasonId: Int, content: String?, callback: CommonCallBack)
        abstract fun applyOrderRefund(params: HashMap<String, Any?>, callback: () -> Unit)
    }
}
