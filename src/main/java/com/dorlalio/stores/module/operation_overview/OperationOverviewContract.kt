package com.dorlalio.stores.module.operation_overview

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.CommonTabItem
import com.dorlalio.stores.bean.http.HttpResultBuilder
import com.dorlalio.stores.bean.operation_overview.OperationOverviewBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** The store's totals for a period (today, yesterday, 7 days, this month). */
interface OperationOverviewContract {

    interface OperationOverviewBaseView : BaseView {

        /** what 1 carries the period's [OperationOverviewBean]. */
        fun onCallBack(what: Int, obj: Any?, obj2: Any?)

        fun resultStoreTotalOverview(body: ResponseBody) {
            val result = object : HttpResultBuilder<OperationOverviewBean>(body.string()) {}.build()
            onCallBack(1, result.data, null)
        }
    }

    interface OperationOverviewBaseModel : BaseModel {
        fun requestStoreTotalOverview(startDate: Long, endDate: Long): Observable<ResponseBody>
    }

    abstract class Presenter(v: OperationOverviewBaseView, m: OperationOverviewBaseModel) :
        BasePresenter<OperationOverviewBaseView, OperationOverviewBaseModel>(v, m) {
        abstract fun buildTabItems(): MutableList<CommonTabItem>
        abstract fun requestStoreTotalOverview(startDate: Long, endDate: Long)
    }
}
