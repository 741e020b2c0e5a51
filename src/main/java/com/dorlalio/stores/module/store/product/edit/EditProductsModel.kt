/*
 * Implements the edit-product Model by calling ProductApiService through DorlaLioHttpManager. Every
 * method obtains its service from createService at call time, and none keeps any state. Add and
 * edit turn the parameter map into a request body with toRequestBody, while the details and unit
 * calls need no body.
 */
package com.dorlalio.stores.module.store.product.edit

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.store.product.api.ProductApiService
import com.dorlalio.stores.utils.toRequestBody
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * Every method passes the server's raw response straight through, without checking or reshaping
 * it.
 */
class EditProductsModel : EditProductsContract.Model {

    /**
     * 获取商品详情
     */
    override fun getProductInfo(productId: Int): Observable<ResponseBody>
            = DorlaLioHttpManager.createService(ProductApiService::class.java)
        .getProductInfo(productId)

    /**
     * 获取商品单位列表
     */
    override fun listProductUnit(): Observable<ResponseBody>
            = DorlaLioHttpManager.createService(ProductApiService::class.java)
        .listProductUnit()

    /**
     * 添加商品
     */
    override fun addProduct(params: HashMap<String, Any>): Observable<ResponseBody>
            = DorlaLioHttpManager.createService(ProductApiService::class.java)
        .addProducts(params.toRequestBody())

    /**
     * 编辑商品
     */
    override fun editProducts(params: HashMap<String, Any>): Observable<ResponseBody>
            = DorlaLioHttpManager.createService(ProductApiService::class.java)
        .editProducts(params.toRequestBody())
}
