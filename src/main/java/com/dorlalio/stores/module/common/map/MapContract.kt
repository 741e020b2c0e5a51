/*
 * Declares the map picker's MVP contract. The view adds nothing to BaseView, the model returns
 * each backend reply as a raw ResponseBody stream, and the presenter is built from one view and
 * one model.
 */
package com.dorlalio.stores.module.common.map

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

interface MapContract {

    interface View : BaseView

    interface Model : BaseModel {
        fun geocoding(lat: Double, lng: Double): Observable<ResponseBody>
        fun getPlaceDetail(placeId: String): Observable<ResponseBody>
        fun searchNearby(lat: Double, lng: Double, keywords: String): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m)
}
