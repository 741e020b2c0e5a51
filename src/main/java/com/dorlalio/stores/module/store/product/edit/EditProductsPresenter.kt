/*
 * Implements the edit-product Presenter. Each method takes a Model stream, applies
 * bindEventAndSchedulersThread with the View, and subscribes a dedicated observer that turns the
 * response into a callback. Product details go to the caller's lambda, while the other observers
 * receive the presenter and the View.
 */
package com.dorlalio.stores.module.store.product.edit

import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread

/**
 * The Model is always a new EditProductsModel, so callers only supply the View.
 */
class EditProductsPresenter(v: EditProductsContract.View)
    : EditProductsContract.Presenter(v, EditProductsModel()) {
    /**
     * 获取商品详情
     */
    override fun getProductInfo(productId: Int, callback: (t: ProductBean) -> Unit) {
        // The callback goes into the observer instead of a View method, so each caller decides
        // what to do with the loaded product.
        mModel.getProductInfo(productId)
            .bindEventAndSchedulersThread(mView)
            .subscribe(
                GetProductInfoObserver(callback, mView)
            )
    }

    /**
     * 获取商品单位列表
     */
    override fun listProductUnit() {
        // Nothing is returned here, since the unit list reaches the View through
        // ListProductUnitObserver.
        mModel.listProductUnit()
            .bindEventAndSchedulersThread(mView)
            .subscribe(
                ListProductUnitObserver(this, mView)
            )
    }

    /**
     * 添加商品
     */
    override fun addProduct(params: HashMap<String, Any>) {
        // The params map is passed unchanged to the Model, which serializes it into the request
        // body.
        mModel.addProduct(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(
                AddProductObserver(this, mView)
            )
    }

    /**
     * 编辑商品
     */
    override fun editProducts(params: HashMap<String, Any>) {
        // Edit follows the same path as add but with its own endpoint and observer.
        mModel.editProducts(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(
                EditProductsObserver(this, mView)
            )
    }
}
