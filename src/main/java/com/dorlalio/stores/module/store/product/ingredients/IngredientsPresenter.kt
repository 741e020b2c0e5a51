/*
 * Passes each ingredient create, edit, delete, list and detail request from the view to
 * IngredientsModel. Each stream is bound to the view through bindEventAndSchedulersThread and
 * subscribed with its own observer, which passes the result to the caller's callback. The
 * presenter keeps no state of its own, because mView and mModel come from the base contract
 * presenter.
 */
package com.dorlalio.stores.module.store.product.ingredients

import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.product.ProductAdditionalBean
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread

class IngredientsPresenter(v: IngredientsContract.View)
    : IngredientsContract.Presenter(v, IngredientsModel()) {

    override fun addIngredients(params: HashMap<String, Any>, callback: (CommonBean) -> Unit) {
        mModel.addIngredients(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(AddIngredientsObserver(callback,mView))
    }

    override fun editIngredients(params: HashMap<String, Any>, callback: (CommonBean) -> Unit) {
        mModel.editIngredients(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(EditIngredientsObserver(callback,mView))
    }

    /**
     * Only the delete request passes false to setChangeUIAfterResult, so its observer is set up
     * differently from the add and edit observers.
     */
    override fun deleteIngredients(params: HashMap<String, Any>, callback: (CommonBean) -> Unit) {
        mModel.deleteIngredients(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(
                DeleteIngredientsObserver(callback,mView)
                    .setChangeUIAfterResult(false))
    }

    /**
     * showLoading is handed to the observer and not used here. List params are String-only, while
     * the write calls take Any values.
     */
    override fun listIngredients(showLoading: Boolean, params: HashMap<String, String>, callback: (MutableList<ProductAdditionalBean>) -> Unit) {
        mModel.listIngredients(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(ListIngredientsObserver(showLoading,callback,mView))
    }

    override fun listAllIngredients(showLoading: Boolean, callback: (MutableList<ProductAdditionalBean>) -> Unit) {
        mModel.listAllIngredients()
            .bindEventAndSchedulersThread(mView)
            .subscribe(ListAllIngredientsObserver(showLoading,callback,mView))
    }

    override fun getIngredientsInfo(id: Int, callback: (ProductAdditionalBean) -> Unit) {
        mModel.getIngredientsInfo(id)
            .bindEventAndSchedulersThread(mView)
            .subscribe(GetIngredientsInfoObserver(callback,mView))
    }
}
