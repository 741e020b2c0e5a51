/*
 * Declares the MVP roles of the withdrawal screen: the model returns raw ResponseBody streams for
 * the account info and for the withdrawal, and the presenter turns them into callbacks.
 */
package com.dorlalio.stores.module.store.funds.withdraw

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.store.WithdrawAccountInfo
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** The withdrawable balance with its account and rules, and the withdrawal itself. */
interface WithdrawContract {

    interface View : BaseView

    interface Model : BaseModel {
        fun getWithdrawAccountInfo(): Observable<ResponseBody>
        fun withdraw(params: HashMap<String, Any>): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        /**
         * The callback takes a non-null WithdrawAccountInfo, so the presenter has to skip it when
         * the reply has no data.
         */
        abstract fun getWithdrawAccountInfo(callback: (WithdrawAccountInfo) -> Unit)
        abstract fun withdraw(params: HashMap<String, Any>, callback: () -> Unit)
    }
}
