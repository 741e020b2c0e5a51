/*
 * Forwards every call to a private ProductsCategoryModel, so loading, adding and editing use the
 * same endpoints and request bodies as the list screen.
 */
package com.dorlalio.stores.module.store.product.category.detail

import com.dorlalio.stores.module.store.product.category.ProductsCategoryModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** @see ProductsCategoryDetailContract.Model: the same calls as the category list's model. */
class ProductsCategoryDetailModel : ProductsCategoryDetailContract.Model {

    /**
     * ProductsCategoryModel keeps no fields, so holding one instance here shares no state.
     */
    private val model = ProductsCategoryModel()

    override fun getProductCategory(cateId: Int): Observable<ResponseBody> = model.getProductCategory(cateId)

    override fun addProductCategory(params: Map<String, Any>): Observable<ResponseBody> = model.addProductCategory(params)

    override fun editProductCategory(params: Map<String, Any>): Observable<ResponseBody> = model.editProductCategory(params)
}
