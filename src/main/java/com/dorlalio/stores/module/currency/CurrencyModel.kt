/*
 * Wraps the currency endpoints. listCurrency also turns the fetched rate list into a table of
 * rates for every pair of currencies, which it saves before passing the reply on. The other two
 * calls return the raw reply unchanged.
 */
package com.dorlalio.stores.module.currency

import com.dorlalio.stores.bean.mine.CurrencyRate
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.utils.CURRENCY_RATE_SYMBOL
import com.dorlalio.stores.utils.saveCurrencyRateList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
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

    /**
     * The currencies, each with its rate to one base; the rates are saved as getCurrencyRateList
     * reads them ("USD2KHR": 4100.0), and the reply goes on unread.
     */
    fun listCurrency(): Observable<ResponseBody> = api().listCurrency().map { body ->
        val json = body.string()
        // A body that does not parse as a list gives null here instead of failing the stream, so
        // the reply still reaches the subscriber and nothing is saved.
        val rates = runCatching { Gson().fromJson<List<CurrencyRate>>(json, object : TypeToken<List<CurrencyRate>>() {}.type) }.getOrNull()
        if (!rates.isNullOrEmpty()) {
            val pairs = JSONObject()
            // Each ordered pair of distinct codes gets a rate. For USD at 1.0 and KHR at 4100.0,
            // the USD-to-KHR entry is 4100.0 / 1.0 = 4100.0 and the KHR-to-USD entry is 1.0 /
            // 4100.0. Equal codes are skipped, so a duplicated code adds no self-pair, and a later
            // put for the same key replaces the earlier one.
            rates.forEach { from -> rates.filter { it.currency_code != from.currency_code }.forEach { to ->
                pairs.put("${from.currency_code}$CURRENCY_RATE_SYMBOL${to.currency_code}", to.getRate_2() / from.getRate_2())
            } }
            saveCurrencyRateList(pairs.toString())
        }
        // string() above has already consumed the body, so a fresh body is built from the same
        // text and content type for the subscriber.
        json.toResponseBody(body.contentType())
    }

    fun listCurrencyAll(): Observable<ResponseBody> = api().listCurrencyAll()

    /**
     * Sends the chosen currency's id as currency_id in the PATCH body.
     */
    fun updateCurrency(id: Int): Observable<ResponseBody> = api().updateCurrency(ParamsBuilder().add("currency_id", id).build())
}
