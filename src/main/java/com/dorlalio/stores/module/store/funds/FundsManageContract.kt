/*
 * Declares the funds MVP pieces shared by the money screens. Each model method maps to one
 * request. Every model method except getBalance has a presenter method of the same name that takes
 * typed arguments and a callback.
 */
package com.dorlalio.stores.module.store.funds

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.CommListWrap
import com.dorlalio.stores.bean.store.BalanceRecordBean
import com.dorlalio.stores.bean.store.FundsSummaryBean
import com.dorlalio.stores.bean.store.HistoryBillInfoBean
import com.dorlalio.stores.bean.store.HistoryBillInfoListBean
import com.dorlalio.stores.bean.store.PredictCreditedBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * Money: balance, deduction, balance records, bills and the store's totals. The model returns raw
 * replies; the presenter hands the parsed beans to callbacks.
 */
interface FundsManageContract {

    /**
     * Adds nothing to BaseView, so screens get results only through the callbacks.
     */
    interface View : BaseView

    interface Model : BaseModel {
        fun getBalance(): Observable<ResponseBody>
        fun deduction(params: Map<String, Any>): Observable<ResponseBody>
        fun getFundsTotal(): Observable<ResponseBody>
        fun getPredictCreditedAmount(): Observable<ResponseBody>
        /**
         * Balance records and bills take their paging params as string maps, so the presenter's
         * Int page and fundFlow must arrive here as string values.
         */
        fun listBalanceRecord(params: Map<String, String>): Observable<ResponseBody>
        fun getBalanceRecordDetail(id: Int): Observable<ResponseBody>
        fun listBill(params: Map<String, String>): Observable<ResponseBody>
        /**
         * Both bill calls are keyed by a date string. This one is parsed into a
         * HistoryBillInfoListBean, and getBillDetail into a single HistoryBillInfoBean.
         */
        fun getBillDetailList(date: String): Observable<ResponseBody>
        fun getBillDetail(date: String): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        /**
         * deduction reports only success, so its callback takes no data.
         */
        abstract fun deduction(params: Map<String, Any>, callback: () -> Unit)
        abstract fun getFundsTotal(callback: (FundsSummaryBean?) -> Unit)
        abstract fun getPredictCreditedAmount(callback: (PredictCreditedBean?) -> Unit)
        /**
         * Paged lists come back as CommListWrap, and listBalanceRecord also filters by fundFlow.
         */
        abstract fun listBalanceRecord(page: Int, fundFlow: Int, callback: (CommListWrap<BalanceRecordBean>?) -> Unit)
        abstract fun getBalanceRecordDetail(id: Int, callback: (BalanceRecordBean?) -> Unit)
        abstract fun listBill(page: Int, callback: (CommListWrap<HistoryBillInfoBean>?) -> Unit)
        abstract fun getBillDetailList(date: String, callback: (HistoryBillInfoListBean?) -> Unit)
        abstract fun getBillDetail(date: String, callback: (HistoryBillInfoBean?) -> Unit)
    }
}
