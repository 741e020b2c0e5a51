/*
 * Declares the view, model and presenter contract for the product management screen, which lists
 * products on and off the shelf, edits categories and tags, and deletes or shelves products. Model
 * methods return Observables, and the Presenter receives a Model and View through BasePresenter
 * and reports results through callbacks. Most Model calls return a raw ResponseBody. Presenter
 * callbacks instead take parsed, nullable values such as product lists or a CommonBean, so parsing
 * falls to the presenter implementation.
 */
package com.dorlalio.stores.module.store.product

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.bean.product.ProductTagBean

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

interface ProductsManageContract {

    interface View : BaseView {


    }

    interface Model : BaseModel {

        /**
         * 商品列表
         */
        fun listProducts(params: HashMap<String, String?>): Observable<ResponseBody>

        /**
         * 商品分类
         */
        fun listProductProCategory(): Observable<MutableList<ProductCategoryBean>>
        /**
         * Unlike listProductProCategory, this variant takes query parameters. Both return a list
         * that is already parsed, not a raw body.
         */
        fun listProductCategory(params: HashMap<String, String>): Observable<MutableList<ProductCategoryBean>>
        /**
         * Takes a map whose values may be of any type. The Model sends it as a request body rather
         * than as query values.
         */
        fun patchProducts(params: HashMap<String, Any>): Observable<ResponseBody>
        fun deleteProducts(params: HashMap<String, Any>): Observable<ResponseBody>
        /**
         * Query values may be null, as with listProducts, so optional filters can be passed as
         * null entries.
         */
        fun listUnshelveProducts(params: HashMap<String, String?>): Observable<ResponseBody>
        fun listProductTags(): Observable<ResponseBody>
        fun saveProductTags(params: HashMap<String, Any?>): Observable<ResponseBody>
        fun shelfProducts(params: HashMap<String, Any?>): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {

        /**
         * Returns products that are off the shelf. showLoading lets the caller choose whether a
         * loading indicator accompanies the request.
         */
        abstract fun listUnshelveProducts(
            showLoading: Boolean,
            params: HashMap<String, String?>,
            callback: (List<ProductBean>?) -> Unit
        )

        abstract fun listProducts(
            showLoading: Boolean,
            params: HashMap<String, String?>,
            callback: (List<ProductBean>?) -> Unit
        )

        abstract fun listProductCategory(
            params: HashMap<String, String>,
            callback: (List<ProductCategoryBean>) -> Unit
        )

        /**
         * setHot and setMust take Any-valued maps like patchProducts. No Model method shares their
         * names.
         */
        abstract fun setHot(params: HashMap<String, Any>, callback: () -> Unit)
        abstract fun setMust(params: HashMap<String, Any>, callback: () -> Unit)
        abstract fun deleteProducts(params: HashMap<String, Any>, callback: (CommonBean?) -> Unit)
        abstract fun listProductTags(callback: (List<ProductTagBean>?) -> Unit)
        /**
         * The presenter's map has non-null values, while Model.saveProductTags accepts nullable
         * values. Any map passed here therefore also fits the Model call.
         */
        abstract fun saveProductTags(params: HashMap<String, Any>, callback: (CommonBean?) -> Unit)
        /**
         * Values may be null here, matching Model.shelfProducts, so the map can be passed through
         * unchanged.
         */
        abstract fun shelfProducts(params: HashMap<String, Any?>, callback: (CommonBean?) -> Unit)
    }
}
