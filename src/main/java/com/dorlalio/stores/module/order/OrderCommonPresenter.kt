/*
 * The order actions every order screen shares: the lists by state, counts, detail, taking,
 * giving up with a reason, meal ready with its photo, platform delivery, delivered, verification,
 * printing, contacting, translating. Results go to the view's resultCallBack: 1 a list page
 * (last_id, OrderWrapBean), 99 "the order changed, refresh", 1001-1005 the screens the view opens
 * (ready photo, reply urge, refund detail, apply refund, reply comment).
 */
package com.dorlalio.stores.module.order

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.common.ReasonBean
import com.dorlalio.stores.bean.common.TranslateResultBean
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderCountBean
import com.dorlalio.stores.bean.order.OrderIncomeItemBean
import com.dorlalio.stores.bean.order.OrderWrapBean
import com.dorlalio.stores.http.DorlaLioCommonObserver
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.common.CommonModel
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.module.order.dialog.GiveUpOrderDialog
import com.dorlalio.stores.module.order.dialog.VerificationOrderDialog
import com.dorlalio.stores.module.order.view.OrderOperationView
import com.dorlalio.stores.module.print.api.PrintApiService
import com.dorlalio.stores.module.print.utils.OnPrintResultListener
import com.dorlalio.stores.module.print.utils.PrintUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toRequestBody
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import java.util.HashMap

class OrderCommonPresenter(v: OrderCommonContract.OrderCommonBaseView) :
    OrderCommonContract.Presenter(v, OrderCommonModel()) {

    override fun requestOrderList(from: Int, params: HashMap<String, String>) {
        val lastId = params["last_id"] ?: "0"
        mModel.requestOrderList(from, params).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver<OrderWrapBean>(false, true, mView) {
                override fun onSuccess(t: OrderWrapBean?) {
                    mView.resultCallBack(1, lastId, t)
                }
            })
    }

    /** Sends an order action and, once the server took it, asks the view to refresh (99). */
    private fun operate(observable: Observable<ResponseBody>, after: (() -> Unit)? = null) {
        observable.bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    after?.invoke()
                    mView.resultCallBack(99)
                }
            })
    }

    private fun orderParams(orderBean: OrderBean?) = hashMapOf("order_no" to (orderBean?.order_no ?: ""))

    override fun receiveOrder(orderBean: OrderBean) {
        operate(mModel.receiveOrder(orderParams(orderBean)))
    }

    /** Shows the give-up reasons (type 1); the order is cancelled only with a reason chosen. */
    override fun giveUpOrder(orderBean: OrderBean) {
        CommonModel().listReasons(1).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<List<ReasonBean>>(true, true, mView) {
                override fun onSuccess(t: List<ReasonBean>?) {
                    GiveUpOrderDialog(mView.getActivityOrContext(), t) callback@{ reasonId, desc ->
                        if (reasonId == null) {
                            showToast(R.string.tips_reason)
                            return@callback
                        }
                        val params = HashMap<String, Any>()
                        params["order_no"] = orderBean.order_no ?: ""
                        params["reason_id"] = reasonId
                        params["content"] = if (desc.isNullOrEmpty()) t?.firstOrNull { it.id == reasonId }?.name ?: "" else desc
                        operate(mModel.cancelOrder(params))
                    }.show()
                }
            }.setChangeUIAfterResult(false))
    }

    override fun applyMealOrder(orderBean: OrderBean) {
        operate(mModel.applyMealOrder(orderParams(orderBean)))
    }

    /** The view asks for the meal photo first, then calls readyOrder2 with its url. */
    override fun readyOrder(orderBean: OrderBean) {
        mView.resultCallBack(OrderOperationView.OP_READY, orderBean)
    }

    override fun readyOrder2(orderBean: OrderBean?, imgUrl: String?) {
        val params = orderParams(orderBean)
        params["image"] = imgUrl ?: ""
        operate(mModel.readyOrder(params))
    }

    override fun verificationOrder2(orderNo: String, spendNo: String, callback: (() -> Unit)?) {
        mModel.verifyOrder(hashMapOf("order_no" to orderNo, "spend_no" to spendNo))
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    callback?.invoke()
                }
            })
    }

    override fun verificationOrder(orderBean: OrderBean) {
        VerificationOrderDialog(mView.getActivityOrContext(), orderBean, this).show()
    }

    /** The callback gets 0 and the order, or the error code and null. */
    override fun requestOrderDetail(
        orderNo: String,
        showLoading: Boolean,
        callback: ((code: Int, order: OrderBean?) -> Unit)?
    ) {
        mModel.requestOrderDetail(orderNo).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<OrderBean>(showLoading, true, mView) {
                override fun onSuccess(t: OrderBean?) {
                    callback?.invoke(0, t)
                }

                override fun onFail(code: Int, message: String?) {
                    super.onFail(code, message)
                    callback?.invoke(if (code == 0) -1 else code, null)
                }
            })
    }

    override fun getIncomeInfo(orderNo: String?, callback: ((List<OrderIncomeItemBean>) -> Unit)?) {
        if (orderNo.isNullOrEmpty()) return
        mModel.getIncomeInfo(orderNo).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<List<OrderIncomeItemBean>>(true, true, mView) {
                override fun onSuccess(t: List<OrderIncomeItemBean>?) {
                    callback?.invoke(t ?: emptyList())
                }
            }.setChangeUIAfterResult(false))
    }

    /** Sends the order to the store's cloud printers when they are switched on, else to this device's printer. */
    override fun printOrder(orderNo: String?, orderBean: OrderBean?) {
        val no = orderNo ?: orderBean?.order_no ?: return
        if (!DorlaLioUtils.getCloudStatus()) {
            val print = { o: OrderBean -> PrintUtils.print(mView.getActivityOrContext(), o, object : OnPrintResultListener { override fun end(isSuccess: Boolean) {} }) }
            if (orderBean != null) print(orderBean) else requestOrderDetail(no, false) { _, o -> o?.let(print) }
            return
        }
        apiService2<PrintApiService>().postCloudPrint(hashMapOf("order_no" to no).toRequestBody())
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(false, true, mView) {
                override fun onSuccess(t: Any?) {
                }
            }.setChangeUIAfterResult(false))
    }

    /** Dials the customer. */
    override fun contact(orderBean: OrderBean?) {
        DorlaLioUtils.callPhone(mView.getActivityOrContext(), orderBean?.user_address?.mobile)
    }

    /** Opens the chat with the customer, or with the rider when the customer can't be reached. */
    override fun contactOnline(orderBean: OrderBean) {
        val activity = mView.getActivityOrContext()
        if (orderBean.etalk?.supportUser() == true) {
            OrderHelper.contractUser(activity, orderBean)
        } else {
            OrderHelper.contractRider(activity, orderBean)
        }
    }

    override fun replyUrge(orderBean: OrderBean) {
        mView.resultCallBack(OrderOperationView.OP_URGE, orderBean)
    }

    override fun replyComment(orderBean: OrderBean) {
        mView.resultCallBack(OrderOperationView.OP_REPLY_COMMENT, orderBean)
    }

    override fun confirmOrder(orderBean: OrderBean) {
        val params = HashMap<String, Any>()
        params["order_no"] = orderBean.order_no ?: ""
        operate(mModel.confirmOrder(params))
    }

    override fun applyRefund(orderBean: OrderBean) {
        mView.resultCallBack(OrderOperationView.OP_APPLY_REFUND, orderBean)
    }

    override fun toDealRefund(orderBean: OrderBean, type: Int) {
        mView.resultCallBack(OrderOperationView.OP_REFUND, orderBean, type)
    }

    override fun translate(text: String) {
        if (text.isEmpty()) return
        CommonModel().translate(text).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<TranslateResultBean>(true, true, mView) {
                override fun onSuccess(t: TranslateResultBean?) {
                    t ?: return
                    CommonSingleBtnDialog(mView.getActivityOrContext()).setMsg(t.translatedText).show()
                }
            }.setChangeUIAfterResult(false))
    }

    override fun getCompleteOrderCount(params: HashMap<String, String>, callback: (count: Int) -> Unit) {
        count(mModel.getCompleteOrderCount(params), callback)
    }

    override fun getCanceledOrderCount(params: HashMap<String, String>, callback: (count: Int) -> Unit) {
        count(mModel.getCanceledOrderCount(params), callback)
    }

    private fun count(observable: Observable<ResponseBody>, callback: (count: Int) -> Unit) {
        observable.bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<CommonBean>(false, false, mView) {
                override fun onSuccess(t: CommonBean?) {
                    callback(t?.count ?: 0)
                }
            }.setChangeUIAfterResult(false))
    }

    override fun getOrderCount(callback: (bean: OrderCountBean) -> Unit) {
        mModel.getOrderCount().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<OrderCountBean>(false, false, mView) {
                override fun onSuccess(t: OrderCountBean?) {
                    if (t != null) callback(t)
                }
            }.setChangeUIAfterResult(false))
    }
}
