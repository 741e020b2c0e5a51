/*
 * Turns the model's ResponseBody streams into typed callbacks for the funds screens. Each method
 * binds the stream to the view with bindEventAndSchedulersThread and subscribes a
 * DorlaLioCommonObserver2 typed for the expected reply, whose onSuccess hands the result to the
 * caller's callback. The list methods build the page and page_size query themselves and go through
 * subscribeList, while the rest subscribe inline. Callbacks can receive null, so callers must
 * handle a missing reply.
 */
package com.dorlalio.stores.module.store.funds

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.bean.common.CommListWrap
import com.dorlalio.stores.bean.store.BalanceRecordBean
import com.dorlalio.stores.bean.store.FundsSummaryBean
import com.dorlalio.stores.bean.store.HistoryBillInfoBean
import com.dorlalio.stores.bean.store.HistoryBillInfoListBean
import com.dorlalio.stores.bean.store.PredictCreditedBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class FundsManagePresenter(v: FundsManageContract.View) :
    FundsManageContract.Presenter(v, FundsManageModel()) {

    override fun deduction(params: Map<String, Any>, callback: () -> Unit) {
        mModel.deduction(params).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) = callback()
            })
    }

    override fun getFundsTotal(callback: (FundsSummaryBean?) -> Unit) {
        mModel.getFundsTotal().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Total>(false, true, mView) {
                override fun onSuccess(t: Total?) = callback(t?.total)
            })
    }

    override fun getPredictCreditedAmount(callback: (PredictCreditedBean?) -> Unit) {
        mModel.getPredictCreditedAmount().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<PredictCreditedBean>(false, true, mView) {
                override fun onSuccess(t: PredictCreditedBean?) = callback(t)
            })
    }

    /** fundFlow 0 lists every record, 1 money in, 2 money out. */
    override fun listBalanceRecord(page: Int, fundFlow: Int, callback: (CommListWrap<BalanceRecordBean>?) -> Unit) {
        // hashMapOf gives a mutable map so fund_flow can be added below; for example, page 2 with
        // fundFlow 1 sends page=2, page_size=20, fund_flow=1.
        val params = hashMapOf("page" to page.toString(), "page_size" to PAGE_SIZE.toString())
        // With fundFlow 0 the key is left out entirely rather than sent as 0.
        if (fundFlow != 0) params["fund_flow"] = fundFlow.toString()
        subscribeList(mModel.listBalanceRecord(params), object : DorlaLioCommonObserver2<CommListWrap<BalanceRecordBean>>(false, true, mView) {
            override fun onSuccess(t: CommListWrap<BalanceRecordBean>?) = callback(t)
        })
    }

    override fun getBalanceRecordDetail(id: Int, callback: (BalanceRecordBean?) -> Unit) {
        mModel.getBalanceRecordDetail(id).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<BalanceRecordBean>(true, true, mView) {
                override fun onSuccess(t: BalanceRecordBean?) = callback(t)
            })
    }

    override fun listBill(page: Int, callback: (CommListWrap<HistoryBillInfoBean>?) -> Unit) {
        val params = mapOf("page" to page.toString(), "page_size" to PAGE_SIZE.toString())
        subscribeList(mModel.listBill(params), object : DorlaLioCommonObserver2<CommListWrap<HistoryBillInfoBean>>(false, true, mView) {
            override fun onSuccess(t: CommListWrap<HistoryBillInfoBean>?) = callback(t)
        })
    }

    override fun getBillDetailList(date: String, callback: (HistoryBillInfoListBean?) -> Unit) {
        mModel.getBillDetailList(date).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<HistoryBillInfoListBean>(false, true, mView) {
                override fun onSuccess(t: HistoryBillInfoListBean?) = callback(t)
            })
    }

    override fun getBillDetail(date: String, callback: (HistoryBillInfoBean?) -> Unit) {
        mModel.getBillDetail(date).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<HistoryBillInfoBean>(true, true, mView) {
                override fun onSuccess(t: HistoryBillInfoBean?) = callback(t)
            })
    }

    /**
     * The observer is star-projected so that both list observers, whatever their element type,
     * share this one binding step.
     */
    private fun subscribeList(o: Observable<ResponseBody>, observer: DorlaLioCommonObserver2<*>) {
        o.bindEventAndSchedulersThread(mView).subscribe(observer)
    }

    /** The reply of analysis/store/get/total: the store's totals under "total". */
    class Total {
        /**
         * This stays null when the reply carries no total, and getFundsTotal then passes null to
         * its callback.
         */
        var total: FundsSummaryBean? = null
    }

    companion object {
        /**
         * This is the row count per page for both list requests; the screens compare their loaded
         * count with the reply's total to stop paging.
         */
        const val PAGE_SIZE = 20
    }
}
