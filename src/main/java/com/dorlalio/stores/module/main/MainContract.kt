/*
 * Declares the main screen's MVP roles: a model that sends store authorization and returns the raw
 * response, a marker view, and an abstract presenter for store info, config, order polling and
 * authorization.
 */
package com.dorlalio.stores.module.main

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

interface MainContract {

    interface MainBaseModel : BaseModel {
        fun storeAuth(params: HashMap<String?, Any?>): Observable<ResponseBody>
    }

    interface MainBaseView : BaseView

    abstract class Presenter(view: MainBaseView, model: MainBaseModel) :
        BasePresenter<MainBaseView, MainBaseModel>(view, model) {
        abstract fun getStoreInfo()
        abstract fun requestConfigInfo()
        /**
         * MainActivity posts a local notification when the count passed to finished is above 0.
         */
        abstract fun pollingCheckNewOrder(finished: (Int) -> Unit)
        abstract fun storeAuth(params: HashMap<String?, Any?>)
    }
}
