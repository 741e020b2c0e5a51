/*
 * Declares the Retrofit endpoints for store finance: account balance, withdrawal, balance
 * deduction, balance records, reconciliation bills and store analysis totals. Every method returns
 * an RxJava Observable of the raw ResponseBody, so callers parse the JSON themselves. Paths are
 * relative and resolve against the base URL of whatever Retrofit instance builds this interface.
 */
package com.dorlalio.stores.module.store.funds.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface FundsApiService {

    @GET("1.0/finance/account/balance")
    fun getWithdrawAccountInfo(): Observable<ResponseBody>

    @POST("1.0/finance/withdraw")
    fun withdraw(
        @Body body: RequestBody
    ): Observable<ResponseBody>

    /**
     * Kept only for old callers; new code reads balance data through getWithdrawAccountInfo, which
     * hits the account/balance path instead.
     */
    @Deprecated("接口过期 -> getWithdrawAccountInfo()")
    @GET("1.0/finance/balance")
    fun getBalance(): Observable<ResponseBody>

    /**
     * Each map entry becomes one query parameter, so paging or filter keys are chosen entirely by
     * the caller.
     */
    @GET("1.0/finance/balance/record")
    fun listBalanceRecord(
        @QueryMap params: Map<String, String>
    ): Observable<ResponseBody>

    /**
     * The id is written into the path segment.
     */
    @GET("1.0/finance/balance/{id}/detail")
    fun getBalanceRecordDetail(@Path("id") id: Int): Observable<ResponseBody>

    @GET("1.0/finance/reconciliation/get/amount")
    fun getPredictCreditedAmount(): Observable<ResponseBody>

    @POST("1.0/finance/deduction")
    fun deduction(
        @Body body: RequestBody
    ): Observable<ResponseBody>

    @GET("1.0/finance/reconciliation")
    fun listBill(
        @QueryMap params: Map<String, String>
    ): Observable<ResponseBody>

    /**
     * The date string goes into the path as given, so its format must match what the server
     * expects.
     */
    @GET("1.0/finance/reconciliation/{date}")
    fun getBillDetailList(
        @Path("date") date: String
    ): Observable<ResponseBody>

    @GET("1.0/finance/reconciliation/{date}/detail")
    fun getBillDetail(
        @Path("date") date: String
    ): Observable<ResponseBody>


    @GET("1.0/analysis/store/get/total")
    fun getFundsTotal(): Observable<ResponseBody>

    @GET("1.0/analysis/store/{date}")
    fun getFundsTotalDay(@Path("date") date: String): Observable<ResponseBody>

    @GET("1.0/analysis/store/{month}/month")
    fun getFundsTotalMonth(@Path("month") month: String): Observable<ResponseBody>
}
