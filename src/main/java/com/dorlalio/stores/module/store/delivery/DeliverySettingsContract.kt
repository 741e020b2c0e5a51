/*
 * Declares the delivery settings' MVP pieces. The model returns raw replies, the presenter
 * subscribes to them, and the view receives the loaded info.
 */
package com.dorlalio.stores.module.store.delivery

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.store.DeliveryInfoBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** The store's delivery set-up and its preparation times (make_time / large_make_time). */
interface DeliverySettingsContract {

    interface View : BaseView {
        /**
         * info may be null, in which case the settings screen shows zeros.
         */
        fun onDeliveryInfo(info: DeliveryInfoBean?)
    }

    interface Model : BaseModel {
        fun getDeliveryInfo(storeId: String): Observable<ResponseBody>
        /**
         * The model sends the map's entries as the request body, keys as given.
         */
        fun setDeliveryTime(params: HashMap<String, Any>): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        abstract fun getDeliveryInfo(storeId: String)
        abstract fun setDeliveryTime(params: HashMap<String, Any>, callback: () -> Unit)
    }
}
