/*
 * The MVP contract for ingredient groups. The Model turns each request into an Observable of raw
 * ResponseBody, and the Presenter wraps the same operations with a callback that receives parsed
 * beans. Writes take HashMap<String, Any> params and the page list takes string params. The full
 * list needs no params, and the single lookup needs only an id.
 */
package com.dorlalio.stores.module.store.product.ingredients

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.product.ProductAdditionalBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** Ingredients (add-ons, appendages): add, edit, delete, list a page, list all, get one. */
interface IngredientsContract {

    interface View : BaseView

    interface Model : BaseModel {
        fun addIngredients(params: HashMap<String, Any>): Observable<ResponseBody>
        fun editIngredients(params: HashMap<String, Any>): Observable<ResponseBody>
        fun deleteIngredients(params: HashMap<String, Any>): Observable<ResponseBody>
        /**
         * String values only, because IngredientsModel hands this map straight to the API instead
         * of building a request body.
         */
        fun listIngredients(params: HashMap<String, String>): Observable<ResponseBody>
        fun listAllIngredients(): Observable<ResponseBody>
        fun getIngredientsInfo(id: Int): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        abstract fun addIngredients(params: HashMap<String, Any>, callback: (CommonBean) -> Unit)
        abstract fun editIngredients(params: HashMap<String, Any>, callback: (CommonBean) -> Unit)
        abstract fun deleteIngredients(params: HashMap<String, Any>, callback: (CommonBean) -> Unit)
        /**
         * Only the two list calls take showLoading. The write and lookup observers always pass
         * true for that flag.
         */
        abstract fun listIngredients(showLoading: Boolean, params: HashMap<String, String>, callback: (MutableList<ProductAdditionalBean>) -> Unit)
        abstract fun listAllIngredients(showLoading: Boolean, callback: (MutableList<ProductAdditionalBean>) -> Unit)
        abstract fun getIngredientsInfo(id: Int, callback: (ProductAdditionalBean) -> Unit)
    }
}
