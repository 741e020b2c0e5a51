/*
 * Declares a Retrofit endpoint that fetches the store's total overview for a start and end date,
 * returning the raw response body as an RxJava Observable.
 */
package com.dorlalio.stores.module.operation_overview.api

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query

interface StoreAnalysisApiService {

    /**
     * 经营概览-当前门店经营概览
     */
    @GET("/1.0/analysis/store/total/overview")
    fun requestStoreTotalOverview(
        @Query("start_date") startDate: Long,
        @Query("end_date") endDate: Long
    ): Observable<ResponseBody>

}
