/*
 * Implements the product-management model by building a ProductApiService from DorlaLioHttpManager on
 * every call and forwarding parameters to it. List and tag queries pass their maps directly. Write
 * operations such as patch, delete, shelve and save tags first convert the map with toRequestBody.
 * Only the two category queries parse the response here: they turn the raw body into an
 * HttpResultBuilder result and emit the data list. Otherwise they throw ServicesException, which
 * flatMap turns into an onError for subscribers.
 */
package com.dorlalio.stores.module.store.product

import com.dorlalio.stores.bean.http.HttpResultBuilder
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ServicesException
import com.dorlalio.stores.module.store.product.api.ProductApiService
import com.dorlalio.stores.utils.toRequestBody

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import okhttp3.ResponseBody

/**
 * @see ProductsManageContract.Presenter
 */
class ProductsManageModel : ProductsManageContract.Model {

    override fun listProducts(params: HashMap<String, String?>): Observable<ResponseBody> {
        // A service instance is created on each call. No reference is kept in this class.
        return DorlaLioHttpManager.createService(ProductApiService::class.java)
            .listProducts(params)
    }

    /**
     * flatMap hands each raw body to listProductProCategoryResult, so the Observable emits a
     * parsed list or fails.
     */
    override fun listProductProCategory(): Observable<MutableList<ProductCategoryBean>> {
        return DorlaLioHttpManager.createService(ProductApiService::class.java)
            .listProductProCategory()
            .flatMap { listProductProCategoryResult(it) }
    }

    private fun listProductProCategoryResult(it: ResponseBody): ObservableSource<MutableList<ProductCategoryBean>> {
        // The empty anonymous subclass fixes MutableList<ProductCategoryBean> as a concrete type
        // argument in its generic superclass, which a plain generic instantiation would erase at
        // runtime.
        val result = object : HttpResultBuilder<MutableList<ProductCategoryBean>>(it) {}.build()
        // Success needs both isSuccess and non-null data. An empty list still counts as success,
        // but a successful response with null data goes to the throw.
        if (result.isSuccess && result.data != null) return Observable.just(result.data!!)
        // A ServicesException thrown inside flatMap reaches the subscriber as onError. If
        // errorCode is null, the !! operator throws NullPointerException instead.
        throw ServicesException(result.errorCode!!, result.errorMessage)
    }

    override fun listProductCategory(params: HashMap<String, String>): Observable<MutableList<ProductCategoryBean>> {
        return DorlaLioHttpManager.createService(ProductApiService::class.java)
            .listProductCategory(params)
            .flatMap { listProductCategoryResult(it) }
    }

    /**
     * Same parsing rule as listProductProCategoryResult: emit the data only when the result
     * succeeds and its data is non-null.
     */
    private fun listProductCategoryResult(it: ResponseBody): ObservableSource<MutableList<ProductCategoryBean>> {
        val result = object : HttpResultBuilder<MutableList<ProductCategoryBean>>(it) {}.build()
        if (result.isSuccess && result.data != null) return Observable.just(result.data!!)
        throw ServicesException(result.errorCode!!, result.errorMessage)
    }

    /**
     * The params map is converted by toRequestBody and sent as the request body. The raw response
     * is returned unparsed.
     */
    override fun patchProducts(params: HashMap<String, Any>): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(ProductApiService::class.java)
            .patchProducts(toRequestBody(params))
    }

    override fun deleteProducts(params: HashMap<String, Any>): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(ProductApiService::class.java)
            .deleteProducts(toRequestBody(params))
    }

    override fun shelfProducts(params: HashMap<String, Any?>): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(ProductApiService::class.java)
            .shelfProducts(toRequestBody(params))
    }

    override fun listUnshelveProducts(params: HashMap<String, String?>): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(ProductApiService::class.java)
            .listUnshelveProducts(params)
    }

    /**
     * No parameters are sent. The presenter gets the raw body and must parse the tag list itself.
     */
    override fun listProductTags(): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(ProductApiService::class.java)
            .listProductTags()
    }

    override fun saveProductTags(params: HashMap<String, Any?>): Observable<ResponseBody> {
        // Model.saveProductTags forwards to the service method named saveProductTag, in the
        // singular.
        return DorlaLioHttpManager.createService(ProductApiService::class.java)
            .saveProductTag(toRequestBody(params))
    }
}
