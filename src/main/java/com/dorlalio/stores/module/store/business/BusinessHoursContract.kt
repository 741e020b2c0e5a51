package com.dorlalio.stores.module.store.business

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.range.RangeBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** Business hours (time ranges and open days), booking days and the closed-time booking switches. */
interface BusinessHoursContract {

    interface View : BaseView

    interface Model : BaseModel {
        fun getStoreOpen(): Observable<ResponseBody>
        fun setStoreOpen(ranges: List<RangeBean>, openDays: IntArray): Observable<ResponseBody>
        fun setBookingDay(day: Int): Observable<ResponseBody>
        fun setClosingBooking(open: Boolean, takeOrder: Boolean): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        abstract fun getStoreOpen(callback: (StoreInfo) -> Unit)
        abstract fun setStoreOpen(ranges: List<RangeBean>, openDays: IntArray, callback: () -> Unit)
        abstract fun setBookingDay(day: Int, callback: () -> Unit)
        /** takeOrder false sets the closed-time booking itself, true its automatic taking of orders. */
        abstract fun setClosingBooking(open: Boolean, takeOrder: Boolean, callback: () -> Unit)
    }
}
