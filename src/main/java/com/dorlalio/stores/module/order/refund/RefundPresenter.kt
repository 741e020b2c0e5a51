/*
 * Carries out the refund requests of RefundContract through a RefundApiService made on first use.
 * Each request is tied to the view's lifecycle and threads by bindEventAndSchedulersThread and
 * parsed by DorlaLioCommonObserver2 against mView. Callers hear back only through their callbacks,
 * which run only from onSuccess.
 */
package com.dorlalio.stores.module.order.refund

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.bean.order.OrderRefundInfoBean
import com.dorlalio.stores.bean.order.OrderUserRefundInfoBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.common.interfaces.CommonCallBack
import com.dorlalio.stores.module.order.apiService2
import com.dorlalio.stores.utils.toRequestBody

class RefundPresenter(v: RefundContract.View) :
    RefundContract.Presenter(v, object : RefundContract.Model {}) {

    // Created on the first request, not when the presenter is built.
    private val api by lazy { apiService2<RefundContract.RefundApiService>() }

    override fun getRefundDetail(orderNo: String, callback: (OrderRefundInfoBean) -> Unit) {
        api.getRefundDetail(orderNo).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<OrderRefundInfoBean>(true, true, mView) {
                override fun onSuccess(t: OrderRefundInfoBean?) {
                    // A null body is dropped, so the callback runs only with an info object.
                    if (t != null) callback(t)
                }
            })
    }

    override fun getUserRefundDetail(orderNo: String, callback: (OrderUserRefundInfoBean?) -> Unit) {
        api.getUserRefundDetail(orderNo).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<OrderUserRefundInfoBean>(true, true, mView) {
                override fun onSuccess(t: OrderUserRefundInfoBean?) {
                    // Unlike getRefundDetail, a null body is passed on to the caller.
                    callback(t)
                }
            })
    }

    override fun agreeRefund(params: HashMap<String, String>, callback: CommonCallBack) {
        // The order number is taken from the params for the path, while the whole map, order_no
        // included, is sent as the body. A missing key gives an empty path segment.
        api.agreeRefund(params["order_no"].orEmpty(), params.toRequestBody())
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    // Reports id 0 and the content that was sent, so the caller sees the reason it
                    // gave.
                    callback.call(0, params["content"], t)
                }
            })
    }

    override fun refuseRefund(orderNo: String, reasonId: Int, content: String?, callback: CommonCallBack) {
        val params = hashMapOf<String, Any?>("order_no" to orderNo, "reason_id" to reasonId, "content" to content)
        api.refuseRefund(orderNo, params.toRequestBody())
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    // Passes the reason id and content back with the result.
                    callback.call(reasonId, content, t)
                }
            })
    }

    override fun applyOrderRefund(params: HashMap<String, Any?>, callback: () -> Unit) {
        api.applyOrderRefund(params.toRequestBody()).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    callback()
                }
            })
    }
}
