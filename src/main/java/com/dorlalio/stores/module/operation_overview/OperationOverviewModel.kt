package com.dorlalio.stores.module.operation_overview

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.operation_overview.api.StoreAnalysisApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class OperationOverviewModel : OperationOverviewContract.OperationOverviewBaseModel {

    override fun requestStoreTotalOverview(startDate: Long, endDate: Long): Observable<ResponseBody> =
        DorlaLioHttpManager.createService(StoreAnalysisApiService::class.java)
            .requestStoreTotalOverview(startDate, endDate)
}
