/*
 * Narrows the category contract to a single category for a detail screen. Unlike
 * ProductsCategoryContract, add and edit here take no callback, and the view declares
 * onSaveProductCategoryResult for a finished save.
 */
package com.dorlalio.stores.module.store.product.category.detail

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.product.ProductCategoryBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** One product category: load, add, edit. */
interface ProductsCategoryDetailContract {

    interface View : BaseView {
        fun onSaveProductCategoryResult()
    }

    interface Model : BaseModel {
        fun getProductCategory(cateId: Int): Observable<ResponseBody>
        fun addProductCategory(params: Map<String, Any>): Observable<ResponseBody>
        fun editProductCategory(params: Map<String, Any>): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        /**
         * Only the read returns its bean through a callback.
         */
        abstract fun getProductCategory(cateId: Int, callback: (ProductCategoryBean) -> Unit)
        abstract fun addProductCategory(params: Map<String, Any>)
        abstract fun editProductCategory(params: Map<String, Any>)
    }
}
