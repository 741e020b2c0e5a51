/*
 * Observers for the product edit screen that turn server replies into view or callback calls; each
 * passes true, true and the view to DorlaLioCommonObserver2.
 */
package com.dorlalio.stores.module.store.product.edit

import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductUnitBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2

/** The product details go to the caller's callback. */
class GetProductInfoObserver(
    private val callback: (t: ProductBean) -> Unit,
    view: EditProductsContract.View
) : DorlaLioCommonObserver2<ProductBean>(true, true, view) {
    override fun onSuccess(t: ProductBean?) {
        // A null body calls nothing, so the callback never receives null.
        t?.let(callback)
    }
}

/** Only the units in use (status 1) are offered to the view. */
class ListProductUnitObserver(
    private val presenter: EditProductsContract.Presenter,
    private val view: EditProductsContract.View
) : DorlaLioCommonObserver2<MutableList<ProductUnitBean>>(true, true, view) {
    override fun onSuccess(t: MutableList<ProductUnitBean>?) {
        // A null reply becomes an empty list, so the view is called on every success.
        view.onListProductUnitResult(t?.filter { it.status == 1 } ?: listOf())
    }
}

/** A saved product is reported through onSaveSuccess. */
open class AddProductObserver(
    private val presenter: EditProductsContract.Presenter,
    private val view: EditProductsContract.View
) : DorlaLioCommonObserver2<CommonBean>(true, true, view) {
    init {
        // Both saves call setChangeUIAfterResult(false): add does it here, and
        // EditProductsObserver runs this init too. None of the other observers here make this
        // call.
        setChangeUIAfterResult(false)
    }

    override fun onSuccess(t: CommonBean?) {
        view.onSaveSuccess(t)
    }
}

/**
 * Adds nothing to AddProductObserver, so an edit's reply also ends in onSaveSuccess.
 */
class EditProductsObserver(
    presenter: EditProductsContract.Presenter,
    view: EditProductsContract.View
) : AddProductObserver(presenter, view)
