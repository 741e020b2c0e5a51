/*
 * Loads and saves a store's business settings for the business-hours screens. Each presenter
 * method asks the Model for an Observable of the raw reply, binds it to the view with
 * bindEventAndSchedulersThread, and subscribes a DorlaLioCommonObserver2 whose onSuccess hands the
 * result to the caller's callback. The Model builds request bodies with ParamsBuilder. Opening
 * hours and booking days go through the Api declared here, and booking while closed goes through
 * StoreApiService. Saves carry no data back, so callers reload to see the new state.
 */
package com.dorlalio.stores.module.store.business

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.range.RangeBean
import com.dorlalio.stores.http.DorlaLioApiUrl
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.store.api.StoreApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * Each presenter builds its own Model.
 */
class BusinessHoursPresenter(v: BusinessHoursContract.View) : BusinessHoursContract.Presenter(v, Model()) {

    override fun getStoreOpen(callback: (StoreInfo) -> Unit) {
        mModel.getStoreOpen().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<StoreInfo>(true, true, mView) {
                override fun onSuccess(t: StoreInfo?) {
                    // A null body skips the callback, so the screen keeps what it already showed.
                    t?.let(callback)
                }
            })
    }

    override fun setStoreOpen(ranges: List<RangeBean>, openDays: IntArray, callback: () -> Unit) =
        save(mModel.setStoreOpen(ranges, openDays), callback)

    override fun setBookingDay(day: Int, callback: () -> Unit) = save(mModel.setBookingDay(day), callback)

    override fun setClosingBooking(open: Boolean, takeOrder: Boolean, callback: () -> Unit) =
        save(mModel.setClosingBooking(open, takeOrder), callback)

    /**
     * The three saves share this method. The reply body is ignored, and the callback runs only
     * from onSuccess.
     */
    private fun save(o: Observable<ResponseBody>, callback: () -> Unit) {
        o.bindEventAndSchedulersThread(mView).subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
            override fun onSuccess(t: Any?) = callback()
        })
    }

    interface Api {
        @GET(DorlaLioApiUrl.STORE_OPEN)
        fun getStoreOpen(): Observable<ResponseBody>

        @PATCH(DorlaLioApiUrl.STORE_OPEN)
        fun setStoreOpen(@Body body: RequestBody): Observable<ResponseBody>

        @PATCH(DorlaLioApiUrl.OPEN_ADVANCE_DATE)
        fun setBookingDay(@Body body: RequestBody): Observable<ResponseBody>
    }

    class Model : BusinessHoursContract.Model {
        /**
         * Both are getters, so createService is called again on every request rather than once.
         */
        private val api get() = DorlaLioHttpManager.createService(Api::class.java)
        private val store get() = DorlaLioHttpManager.createService(StoreApiService::class.java)

        override fun getStoreOpen(): Observable<ResponseBody> = api.getStoreOpen()

        override fun setStoreOpen(ranges: List<RangeBean>, openDays: IntArray): Observable<ResponseBody> =
            api.setStoreOpen(ParamsBuilder().add("store_open_time", ranges).add("open_day", openDays.toTypedArray()).build())

        override fun setBookingDay(day: Int): Observable<ResponseBody> =
            api.setBookingDay(ParamsBuilder().add("booking_day", day).build())

        override fun setClosingBooking(open: Boolean, takeOrder: Boolean): Observable<ResponseBody> {
            val body = ParamsBuilder().add("status", if (open) 1 else 0).build()
            // open picks status 1 or 0, and takeOrder picks the endpoint. For example, open = true
            // with takeOrder = false sends status 1 to closingBookingSetting.
            return if (takeOrder) store.closingBookingTakeOrderSetting(body) else store.closingBookingSetting(body)
        }
    }
}
