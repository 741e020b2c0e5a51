/*
 * Observers that unwrap ingredient replies and hand them to presenter callbacks. The three writes
 * share AddIngredientsObserver's handling, the page list unwraps CommListWrap.list, and the full
 * list and the detail take the bean as it comes. The write and detail observers always pass true
 * for the first flag, while the list observers take it from the caller.
 */
package com.dorlalio.stores.module.store.product.ingredients

import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.CommListWrap
import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.product.ProductAdditionalBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2

/** A write's reply (add, edit, delete) goes to the callback. */
open class AddIngredientsObserver(private val callback: (CommonBean) -> Unit, view: BaseView) :
    DorlaLioCommonObserver2<CommonBean>(true, true, view) {
    /**
     * A null body still calls back, with a new CommonBean, so a screen that closes in the callback
     * goes on even when the reply has no data.
     */
    override fun onSuccess(t: CommonBean?) = callback(t ?: CommonBean())
}

class EditIngredientsObserver(callback: (CommonBean) -> Unit, view: BaseView) : AddIngredientsObserver(callback, view)

class DeleteIngredientsObserver(callback: (CommonBean) -> Unit, view: BaseView) : AddIngredientsObserver(callback, view)

/** One page of ingredients. */
class ListIngredientsObserver(showLoading: Boolean, private val callback: (MutableList<ProductAdditionalBean>) -> Unit, view: BaseView) :
    DorlaLioCommonObserver2<CommListWrap<ProductAdditionalBean>>(showLoading, true, view) {
    /**
     * A null wrapper and a null list both become an empty list; otherwise the list is copied into
     * a new MutableList.
     */
    override fun onSuccess(t: CommListWrap<ProductAdditionalBean>?) = callback(t?.list?.toMutableList() ?: mutableListOf())
}

/** Every ingredient of the store. */
class ListAllIngredientsObserver(showLoading: Boolean, private val callback: (MutableList<ProductAdditionalBean>) -> Unit, view: BaseView) :
    DorlaLioCommonObserver2<MutableList<ProductAdditionalBean>>(showLoading, true, view) {
    override fun onSuccess(t: MutableList<ProductAdditionalBean>?) = callback(t ?: mutableListOf())
}

class GetIngredientsInfoObserver(private val callback: (ProductAdditionalBean) -> Unit, view: BaseView) :
    DorlaLioCommonObserver2<ProductAdditionalBean>(true, true, view) {
    override fun onSuccess(t: ProductAdditionalBean?) {
        // Unlike the writes, a null detail skips the callback, so the screen keeps what it shows.
        t?.let(callback)
    }
}
