/*
 * Defines the MVP contract shared by the category list and the secondary category screens. Model
 * methods return raw response observables. Each Presenter method has the same name as its Model
 * counterpart and hands its outcome to a callback: a parsed bean or list for reads, a bare call
 * for writes. The two list methods also take showLoading, which the screens here pass as false.
 */
package com.dorlalio.stores.module.store.product.category

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.product.ProductCategoryBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * Product categories of the store, first level and secondary: list, detail, add, edit, delete.
 */
interface ProductsCategoryContract {

    /**
     * Declares no screen-specific methods: results reach the screens through the Presenter
     * callbacks.
     */
    interface View : BaseView

    interface Model : BaseModel {
        /**
         * Reads take string-valued query maps. Add, edit and delete take Any-valued maps, which
         * the model turns into request bodies.
         */
        fun listProductCategory(params: HashMap<String, String>): Observable<ResponseBody>
        fun getProductCategory(cateId: Int): Observable<ResponseBody>
        fun addProductCategory(params: Map<String, Any>): Observable<ResponseBody>
        fun editProductCategory(params: Map<String, Any>): Observable<ResponseBody>
        fun deleteProductCategory(params: HashMap<String, Any>): Observable<ResponseBody>
        fun listSecondaryCategory(params: HashMap<String, String>): Observable<ResponseBody>
        fun getSecondaryCategory(cateId: Int): Observable<ResponseBody>
        fun addSecondaryCategory(params: Map<String, Any>): Observable<ResponseBody>
        fun editSecondaryCategory(params: Map<String, Any>): Observable<ResponseBody>
        fun deleteSecondaryCategory(params: HashMap<String, Any>): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        /**
         * The list may be null; callers pass it straight to their adapter's setResult.
         */
        abstract fun listProductCategory(showLoading: Boolean, params: HashMap<String, String>, callback: (List<ProductCategoryBean>?) -> Unit)
        abstract fun getProductCategory(cateId: Int, callback: (ProductCategoryBean) -> Unit)
        abstract fun addProductCategory(params: Map<String, Any>, callback: () -> Unit)
        abstract fun editProductCategory(params: Map<String, Any>, callback: () -> Unit)
        /**
         * The screens here send one "id" per call and count the callbacks themselves.
         */
        abstract fun deleteProductCategory(params: HashMap<String, Any>, callback: () -> Unit)
        abstract fun listSecondaryCategory(showLoading: Boolean, params: HashMap<String, String>, callback: (List<ProductCategoryBean>?) -> Unit)
        abstract fun getSecondaryCategory(cateId: Int, callback: (ProductCategoryBean) -> Unit)
        abstract fun addSecondaryCategory(params: Map<String, Any>, callback: () -> Unit)
        abstract fun editSecondaryCategory(params: Map<String, Any>, callback: () -> Unit)
        abstract fun deleteSecondaryCategory(params: HashMap<String, Any>, callback: () -> Unit)
    }
}
