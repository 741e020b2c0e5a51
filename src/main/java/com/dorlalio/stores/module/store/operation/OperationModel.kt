/*
 * Fetches and saves the price-adjustment settings through StoreApiService and maps each
 * ResponseBody through parse, so subscribers get either a typed value or an error.
 */
package com.dorlalio.stores.module.store.operation

import com.dorlalio.stores.bean.http.HttpResultBuilder
import com.dorlalio.stores.bean.store.AdjustPriceBean
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.http.ServicesException
import com.dorlalio.stores.module.store.api.StoreApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import java.lang.reflect.Type

/** Parses each reply; a failed one becomes a [ServicesException]. */
class OperationModel : OperationContract.Model {

    private val service get() = DorlaLioHttpManager.createService(StoreApiService::class.java)

    override fun getAdjustPriceInfo(): Observable<AdjustPriceBean> =
        service.getAdjustPriceInfo().map { parse<AdjustPriceBean>(it, AdjustPriceBean::class.java) }

    override fun saveAdjustPriceInfo(params: HashMap<String, Any>): Observable<Any> =
        service.saveAdjustPriceInfo(ParamsBuilder().add(params).build()).map { parse<Any>(it, Any::class.java, Unit) }

    /** A success without data gives [empty], when there is one. */
    private fun <T> parse(body: ResponseBody, type: Type, empty: T? = null): T {
        // string() reads the whole body, which OkHttp allows only once per response.
        val result = HttpResultBuilder<T>(body.string(), type).build()
        if (result.isSuccess) (result.data ?: empty)?.let { return it }
        // This is reached on failure, and also on a success with no data and no empty value, as in
        // getAdjustPriceInfo; a missing error code becomes -1.
        throw ServicesException(result.errorCode ?: -1, result.errorMessage)
    }
}
