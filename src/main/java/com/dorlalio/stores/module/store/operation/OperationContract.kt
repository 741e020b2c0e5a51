/*
 * Declares the MVP roles of the price-adjustment screen. Unlike the funds contracts, its model
 * returns streams that are already parsed: AdjustPriceBean for the settings and Any for the save.
 */
package com.dorlalio.stores.module.store.operation

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.store.AdjustPriceBean
import io.reactivex.rxjava3.core.Observable

/** The price-adjustment strategy of the store's products. */
interface OperationContract {

    interface View : BaseView

    interface Model : BaseModel {
        fun getAdjustPriceInfo(): Observable<AdjustPriceBean>
        fun saveAdjustPriceInfo(params: HashMap<String, Any>): Observable<Any>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        /**
         * The callback takes a non-null bean, so a reply without data has to end in an error
         * instead.
         */
        abstract fun getAdjustPriceInfo(callback: (AdjustPriceBean) -> Unit)
        abstract fun saveAdjustPriceInfo(params: HashMap<String, Any>, callback: () -> Unit)
    }
}
