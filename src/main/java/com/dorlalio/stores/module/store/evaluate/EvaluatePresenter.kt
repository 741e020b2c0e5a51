/*
 * Runs the review requests through StoreApiService. Each method gets an Observable from the Model,
 * binds it to the view with bindEventAndSchedulersThread, and subscribes a
 * DorlaLioCommonObserver2. That observer's onSuccess passes the parsed result, which may be null,
 * to the callback.
 */
package com.dorlalio.stores.module.store.evaluate

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.bean.common.CommListWrap
import com.dorlalio.stores.bean.store.EvaluateBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.store.api.StoreApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class EvaluatePresenter(v: EvaluateContract.View) : EvaluateContract.Presenter(v, Model()) {

    override fun listEvaluate(page: Int, reply: Int, callback: (CommListWrap<EvaluateBean>?) -> Unit) {
        // Pages are always 20 rows. Page 2 of the unanswered reviews sends page 2, page_size 20,
        // reply 0.
        mModel.listEvaluate(mapOf("page" to page, "page_size" to 20, "reply" to reply))
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<CommListWrap<EvaluateBean>>(false, true, mView) {
                override fun onSuccess(t: CommListWrap<EvaluateBean>?) = callback(t)
            })
    }

    override fun getEvaluateDetail(orderNo: String, callback: (EvaluateBean?) -> Unit) {
        mModel.getEvaluateDetail(orderNo).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<EvaluateBean>(true, true, mView) {
                override fun onSuccess(t: EvaluateBean?) = callback(t)
            })
    }

    override fun replyEvaluate(data: EvaluateBean, reply: String, callback: (EvaluateBean?) -> Unit) {
        // The review is identified by its id and order_no together. The callback gets the bean the
        // server returns.
        mModel.replyEvaluate(data.id, data.order_no, reply).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<EvaluateBean>(true, true, mView) {
                override fun onSuccess(t: EvaluateBean?) = callback(t)
            })
    }

    class Model : EvaluateContract.Model {
        /**
         * This is a getter, so createService runs again for each request.
         */
        private val service get() = DorlaLioHttpManager.createService(StoreApiService::class.java)

        override fun listEvaluate(params: Map<String, Int>): Observable<ResponseBody> = service.listEvaluate(params)

        override fun getEvaluateDetail(orderNo: String): Observable<ResponseBody> = service.getEvaluateDetail(orderNo)

        override fun replyEvaluate(id: String?, orderNo: String?, reply: String): Observable<ResponseBody> =
            service.replyEvaluate(ParamsBuilder().add("id", id).add("order_no", orderNo).add("reply", reply).build())
    }
}
