/*
 * Implements the ingredients model by forwarding each call to a ProductApiService built by
 * DorlaLioHttpManager.
 */
package com.dorlalio.stores.module.store.product.ingredients

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.store.product.api.ProductApiService
import com.dorlalio.stores.utils.toRequestBody
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** @see IngredientsContract.Model */
class IngredientsModel : IngredientsContract.Model {

    /**
     * A service is created on each call, not kept in a field.
     */
    private fun api() = DorlaLioHttpManager.createService(ProductApiService::class.java)

    /**
     * Write params are serialized with toRequestBody, while listIngredients passes its string map
     * through unchanged.
     */
    override fun addIngredients(params: HashMap<String, Any>): Observable<ResponseBody> = api().addIngredients(toRequestBody(params))

    override fun editIngredients(params: HashMap<String, Any>): Observable<ResponseBody> = api().editIngredients(toRequestBody(params))

    override fun deleteIngredients(params: HashMap<String, Any>): Observable<ResponseBody> = api().deleteIngredients(toRequestBody(params))

    override fun listIngredients(params: HashMap<String, String>): Observable<ResponseBody> = api().listIngredients(params)

    override fun listAllIngredients(): Observable<ResponseBody> = api().listAllIngredients()

    /**
     * The id goes to the API as the only argument.
     */
    override fun getIngredientsInfo(id: Int): Observable<ResponseBody> = api().getIngredientsInfo(id)
}
