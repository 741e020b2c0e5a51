/*
 * Forwards each funds request to the FundsApiService obtained from DorlaLioHttpManager and returns
 * the raw ResponseBody stream, so parsing is left to the presenter's observers. Only deduction
 * reshapes its input, running the map through ParamsBuilder; every other call passes its arguments
 * on unchanged.
 */
package com.dorlalio.stores.module.store.funds

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.store.funds.api.FundsApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class FundsManageModel : FundsManageContract.Model {

    /**
     * This is a getter, not a stored value: each access calls createService again instead of
     * reusing a held instance.
     */
    private val service get() = DorlaLioHttpManager.createService(FundsApiService::class.java)

    /** The withdrawable balance (account/balance), which replaced the deprecated finance/balance. */
    override fun getBalance(): Observable<ResponseBody> = service.getWithdrawAccountInfo()

    override fun deduction(params: Map<String, Any>): Observable<ResponseBody> =
        service.deduction(ParamsBuilder().add(params).build())

    override fun getFundsTotal(): Observable<ResponseBody> = service.getFundsTotal()

    override fun getPredictCreditedAmount(): Observable<ResponseBody> = service.getPredictCreditedAmount()

    override fun listBalanceRecord(params: Map<String, String>): Observable<ResponseBody> =
        service.listBalanceRecord(params)

    override fun getBalanceRecordDetail(id: Int): Observable<ResponseBody> = service.getBalanceRecordDetail(id)

    override fun listBill(params: Map<String, String>): Observable<ResponseBody> = service.listBill(params)

    override fun getBillDetailList(date: String): Observable<ResponseBody> = service.getBillDetailList(date)

    override fun getBillDetail(date: String): Observable<ResponseBody> = service.getBillDetail(date)
}
