/*
 * Implements the promotion model by forwarding each call to StoreApiService, with bodies built by
 * ParamsBuilder and query maps stripped of nulls. Most methods return the raw body for the
 * presenter to parse. getPromotionKey parses here instead, turning a failed or empty result into a
 * ServicesException that ends the stream with an error.
 */
package com.dorlalio.stores.module.store.activity

import com.dorlalio.stores.bean.http.HttpResultBuilder
import com.dorlalio.stores.bean.promotion.PromotionBean
import com.dorlalio.stores.bean.promotion.StockProductItem
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.http.ServicesException
import com.dorlalio.stores.http.buildGsonBuilder
import com.dorlalio.stores.module.store.api.StoreApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Discount requests name their promotion by "key", allowance requests by "stash_key"; a staged
 * product's stock is sent in a one-item "products" list.
 */
class StoreActivityModel : StoreActivityContract.Model {

    /**
     * This is a getter, so createService runs on every access and the model keeps no service
     * field.
     */
    private val service get() = DorlaLioHttpManager.createService(StoreApiService::class.java)

    override fun getPromotionList(): Observable<ResponseBody> = service.getPromotionList()

    override fun getPromotionHistory(type: Int): Observable<ResponseBody> = service.getPromotionHistory(type)

    override fun deletePromotion(group: String): Observable<ResponseBody> = service.deletePromotion(group)

    override fun getPromotionDetail(group: String): Observable<ResponseBody> = service.getPromotionDetail(group)

    override fun getPromotionDiscountDetail(group: String): Observable<ResponseBody> =
        service.getPromotionDiscountDetail(group)

    override fun getPromotionAllowanceDetail(group: String): Observable<ResponseBody> =
        service.getPromotionAllowanceDetail(group)

    /**
     * Both endpoints are parsed into the same PromotionBean, so callers get one shape whichever
     * kind is asked for.
     */
    override fun getPromotionKey(group: String, isAllowance: Boolean): Observable<PromotionBean> =
        (if (isAllowance) service.getPromotionAllowanceDetail(group) else service.getPromotionKey(group))
            .map {
                val result = object : HttpResultBuilder<PromotionBean>(it) {}.build()
                if (!result.isSuccess || result.data == null) {
                    // A missing error code becomes -1. Throwing inside map ends the stream with
                    // onError carrying this exception, so subscribers see it as a failure.
                    throw ServicesException(result.errorCode ?: -1, result.errorMessage)
                }
                // The check above has already ruled out null, so this cannot throw.
                result.data!!
            }

    override fun getPromotionProductList(map: HashMap<String, Any?>): Observable<ResponseBody> =
        service.getPromotionProductList(query(map))

    override fun getPromotionAllowanceProductList(map: HashMap<String, Any?>): Observable<ResponseBody> =
        service.getPromotionAllowanceProductList(query(map))

    /**
     * Uses the same endpoint and the same null filtering as getPromotionProductList.
     */
    override fun getPromotionDiscountProductList(map: HashMap<String, Any?>): Observable<ResponseBody> =
        service.getPromotionProductList(query(map))

    override fun putPromotionProductStock(key: String, data: StockProductItem): Observable<ResponseBody> =
        service.putPromotionProductStock(stockBody("key", key, data))

    override fun putPromotionAllowanceProductStock(stashKey: String, data: StockProductItem): Observable<ResponseBody> =
        service.putPromotionAllowanceProductStock(stockBody("stash_key", stashKey, data))

    /**
     * The save call carries only the key; the stock itself has already been sent by the put and
     * patch calls.
     */
    override fun putSavePromotionStock(key: String): Observable<ResponseBody> =
        service.putSavePromotionStock(ParamsBuilder().add("key", key).build())

    override fun putSavePromotionAllowanceStock(stashKey: String): Observable<ResponseBody> =
        service.putSavePromotionAllowanceStock(ParamsBuilder().add("stash_key", stashKey).build())

    /**
     * type and inventory are added as given, with no null check here.
     */
    override fun parchPromotionProductStock(key: String, type: Int, inventory: Int?): Observable<ResponseBody> =
        service.patchPromotionStock(
            ParamsBuilder().add("key", key).add("type", type).add("inventory", inventory).build()
        )

    override fun parchPromotionAllowanceProductStock(stashKey: String, type: Int, inventory: Int?): Observable<ResponseBody> =
        service.patchPromotionAllowanceStock(
            ParamsBuilder().add("stash_key", stashKey).add("type", type).add("inventory", inventory).build()
        )

    /** Null values are left out of the query. */
    private fun query(map: HashMap<String, Any?>): HashMap<String, Any> {
        // The result is a new map, so the caller's map is left unchanged.
        val out = HashMap<String, Any>()
        // For example, {page=1, name=null} becomes {page=1}.
        map.forEach { (k, v) -> if (v != null) out[k] = v }
        return out
    }

    /**
     * Gson turns data into JSON, which is then read into a JSONObject, so the body holds the item
     * as an object inside a one-element products list.
     */
    private fun stockBody(keyName: String, key: String, data: StockProductItem) =
        ParamsBuilder().add(keyName, key)
            .add("products", listOf(JSONObject(buildGsonBuilder().create().toJson(data))))
            .build()
}
