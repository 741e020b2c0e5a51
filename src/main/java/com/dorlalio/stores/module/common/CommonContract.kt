/*
 * Ties the common view, model and presenter together. The model returns Rx streams: raw bodies for
 * most calls, and already-parsed beans for the two config requests. The presenter turns those
 * streams into plain callbacks.
 */
package com.dorlalio.stores.module.common

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.ConfigBean
import com.dorlalio.stores.bean.common.DevVersion
import com.dorlalio.stores.bean.common.ReasonBean
import com.dorlalio.stores.bean.common.TakeawayConfigBean
import com.dorlalio.stores.bean.rider.RideLocationBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

interface CommonContract {

    interface View : BaseView

    interface Model : BaseModel {
        /**
         * These five return the unparsed body, which the caller parses.
         */
        fun listReasons(type: Int): Observable<ResponseBody>
        fun apiResult(cid: String): Observable<ResponseBody>
        fun translate(text: String): Observable<ResponseBody>
        fun requestDevConfigVersion(): Observable<ResponseBody>
        fun rideLocation(riderId: Int, orderNo: String?): Observable<ResponseBody>
        /** Emits the app configuration, saved first (DorlaLioUtils.getConfig). */
        fun requestConfigInfo(): Observable<ConfigBean>
        /** Emits the takeaway configuration of the region, saved first (DorlaLioUtils.getTakeawayConfig). */
        fun requestTakeawayConfigInfo(regionCode: Long?): Observable<TakeawayConfigBean>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        abstract fun listReason(type: Int, callback: (reasons: List<ReasonBean>) -> Unit)
        /**
         * These two callbacks carry no value; the caller learns only that the callback was
         * invoked.
         */
        abstract fun apiResult(cid: String?, callback: () -> Unit)
        abstract fun translate(text: String?, callback: () -> Unit)
        abstract fun requestDevConfigVersion(method: (devVersion: DevVersion?) -> Unit)
        /**
         * The bean handed back may be null, as may the DevVersion given to
         * requestDevConfigVersion's callback.
         */
        abstract fun rideLocation(riderId: Int, orderNo: String?, callback: (RideLocationBean?) -> Unit)
    }
}
