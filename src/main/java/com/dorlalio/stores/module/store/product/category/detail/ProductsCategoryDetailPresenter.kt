/*
 * Loads, adds and edits a product category through ProductsCategoryDetailModel, passing each
 * request through bindEventAndSchedulersThread with the view before subscribing. Loading hands the
 * fetched bean to a callback supplied by the caller. Adding and editing return nothing to the
 * caller and instead report success through the view's onSaveProductCategoryResult.
 */
package com.dorlalio.stores.module.store.product.category.detail

import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.net.DorlaLioObserver
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread

class ProductsCategoryDetailPresenter(v: ProductsCategoryDetailContract.View) :
        ProductsCategoryDetailContract.Presenter(v, ProductsCategoryDetailModel()) {

    override fun getProductCategory(cateId: Int, callback: (ProductCategoryBean) -> Unit) {
        // Only a successful result reaches the callback, and anything else is left to
        // DorlaLioObserver.
        mModel.getProductCategory(cateId)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioObserver<ProductCategoryBean>(mView) {
                    override fun onResultSuccess(result: ProductCategoryBean) {
                        callback(result)
                    }
                })
    }

    override fun addProductCategory(params: Map<String, Any>) {
        mModel.addProductCategory(params)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioObserver<Any>(mView) {
                    override fun onResultSuccess(result: Any) {
                        // The safe call means success is skipped when the view is null.
                        mView?.onSaveProductCategoryResult()
                    }
                }.setChangeUIAfterResult(false))
    }

    override fun editProductCategory(params: Map<String, Any>) {
        mModel.editProductCategory(params)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioObserver<Any>(mView) {
                    override fun onResultSuccess(result: Any) {
                        mView?.onSaveProductCategoryResult()
                    }
                }.setChangeUIAfterResult(false))
    }
}
