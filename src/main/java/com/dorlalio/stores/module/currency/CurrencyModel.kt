package com.dorlalio.stores.module.currency

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

class CurrencyModel {

    interface CurrencyApiService {
        //时区和汇率
        @GET("/1.0/user/currency")
        fun listCurrency(): Observable<ResponseBody>

        //币种
        @GET("/1.0/user/currency/all")
        fun listCurrencyAll(): Observable<ResponseBody>

        //更新币种
        @PATCH("/1.0/config/currency")
        fun updateCurrency(@Body body: RequestBody): Observable<ResponseBody>
    }

    private fun api() = DorlaLioHttpManager.createService(CurrencyApiService::class.java)

    fun listCurrency(): Observable<ResponseBody> = api().listCurrency()

    fun listCurrencyAll(): Observable<ResponseBody> = api().listCurrencyAll()

    fun updateCurrency(id: Int): Observable<ResponseBody> = api().updateCurrency(ParamsBuilder().add("currency_id", id).build())
}
