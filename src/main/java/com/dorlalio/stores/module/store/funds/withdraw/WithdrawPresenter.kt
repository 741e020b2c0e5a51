/*
 * Fetches the withdraw account info and submits withdrawals. Each request is bound to the view and
 * read by a DorlaLioCommonObserver2 whose onSuccess calls the caller's callback. The nested Model
 * calls createService for each request and sends the same account-info request as
 * FundsManageModel.getBalance.
 */
package com.dorlalio.stores.module.store.funds.withdraw

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.bean.store.WithdrawAccountInfo
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.store.funds.api.FundsApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class WithdrawPresenter(v: WithdrawContract.View) : WithdrawContract.Presenter(v, Model()) {

    /** A reply without data leaves the callback uncalled. */
    override fun getWithdrawAccountInfo(callback: (WithdrawAccountInfo) -> Unit) {
        mModel.getWithdrawAccountInfo().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<WithdrawAccountInfo>(true, true, mView) {
                override fun onSuccess(t: WithdrawAccountInfo?) {
                    // let runs the callback only for a non-null reply, which matches the
                    // callback's non-null parameter.
                    t?.let(callback)
                }
            })
    }

    /** The server refuses an amount above the balance or below the minimum; the error is shown. */
    override fun withdraw(params: HashMap<String, Any>, callback: () -> Unit) {
        mModel.withdraw(params).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) = callback()
            })
    }

    class Model : WithdrawContract.Model {
        /**
         * This is a getter, so createService runs on every access instead of a held instance being
         * reused.
         */
        private val service get() = DorlaLioHttpManager.createService(FundsApiService::class.java)

        override fun getWithdrawAccountInfo(): Observable<ResponseBody> = service.getWithdrawAccountInfo()

        override fun withdraw(params: HashMap<String, Any>): Observable<ResponseBody> =
            service.withdraw(ParamsBuilder().add(params).build())
    }
}
