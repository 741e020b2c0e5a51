/*
 * Declares the MVP pieces for the store's reviews. The model returns raw replies, and the
 * presenter parses them into EvaluateBean values, or a paged CommListWrap, for callbacks.
 */
package com.dorlalio.stores.module.store.evaluate

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.CommListWrap
import com.dorlalio.stores.bean.store.EvaluateBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** The store's reviews: the list (all, replied or not), one review, and the store's reply. */
interface EvaluateContract {

    /**
     * Adds nothing to BaseView; results reach screens only through the presenter's callbacks.
     */
    interface View : BaseView

    interface Model : BaseModel {
        /**
         * EvaluatePresenter fills page, page_size and reply here.
         */
        fun listEvaluate(params: Map<String, Int>): Observable<ResponseBody>
        fun getEvaluateDetail(orderNo: String): Observable<ResponseBody>
        /**
         * Both ids may be null, and the model adds them to the reply body as given.
         */
        fun replyEvaluate(id: String?, orderNo: String?, reply: String): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        /** reply -1 lists all, 0 the unanswered, 1 the answered. */
        abstract fun listEvaluate(page: Int, reply: Int, callback: (CommListWrap<EvaluateBean>?) -> Unit)
        abstract fun getEvaluateDetail(orderNo: String, callback: (EvaluateBean?) -> Unit)
        /**
         * The reply is sent together with the review's id and order_no.
         */
        abstract fun replyEvaluate(data: EvaluateBean, reply: String, callback: (EvaluateBean?) -> Unit)
    }
}
