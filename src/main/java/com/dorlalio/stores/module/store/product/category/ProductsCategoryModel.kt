/*
 * Maps each category call onto ProductApiService. Reads pass their query map or id through
 * unchanged, and writes turn the params map into a body with toRequestBody.
 */
package com.dorlalio.stores.module.store.product.category

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.store.product.api.ProductApiService
import com.dorlalio.stores.utils.toRequestBody
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * @see ProductsCategoryContract.Model; the first level is the category tree (sub_collection),
 * a secondary category belongs to the parent given as pid.
 */
class ProductsCategoryModel : ProductsCategoryContract.Model {

    /**
     * Asks DorlaLioHttpManager for the service on each call; the model keeps no fields.
     */
    private fun api() = DorlaLioHttpManager.createService(ProductApiService::class.java)

    /**
     * The first-level list uses the tree endpoint, not a GET on PRODUCT_CATE.
     */
    override fun listProductCategory(params: HashMap<String, String>): Observable<ResponseBody> =
        api().listProductCategoryTree(params)

    override fun getProductCategory(cateId: Int): Observable<ResponseBody> = api().getProductCategory(cateId)

    override fun addProductCategory(params: Map<String, Any>): Observable<ResponseBody> =
        api().addProductCategory(toRequestBody(params))

    override fun editProductCategory(params: Map<String, Any>): Observable<ResponseBody> =
        api().editProductCategory(toRequestBody(params))

    override fun deleteProductCategory(params: HashMap<String, Any>): Observable<ResponseBody> =
        api().deleteProductCategory(toRequestBody(params))

    override fun listSecondaryCategory(params: HashMap<String, String>): Observable<ResponseBody> =
        api().listSecondaryCategory(params)

    override fun getSecondaryCategory(cateId: Int): Observable<ResponseBody> = api().getSecondaryCategory(cateId)

    override fun addSecondaryCategory(params: Map<String, Any>): Observable<ResponseBody> =
        api().addSecondaryCategory(toRequestBody(params))

    override fun editSecondaryCategory(params: Map<String, Any>): Observable<ResponseBody> =
        api().editSecondaryCategory(params["id"].toString(), toRequestBody(params))

    override fun deleteSecondaryCategory(params: HashMap<String, Any>): Observable<ResponseBody> =
        api().deleteProductCategory(toRequestBody(params))
}
