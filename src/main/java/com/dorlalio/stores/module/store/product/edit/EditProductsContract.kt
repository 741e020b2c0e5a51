/*
 * Declares the contract for the product edit screen, split into View, Presenter and Model. The
 * Presenter's calls are backed by Model requests that return raw ResponseBody streams, and results
 * reach the View through its callbacks. The one exception is product details, which come back
 * through a lambda supplied to getProductInfo.
 */
package com.dorlalio.stores.module.store.product.edit

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.bean.product.ProductUnitBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

interface EditProductsContract {
    /**
     * These callbacks receive results that are already parsed. Both add and edit report completion
     * through onSaveSuccess.
     */
    interface View : BaseView{
        /**
         * 获取商品单位列表回调
         */
        fun onListProductUnitResult(dataList: List<ProductUnitBean>)

        /**
         * 商品分类回调
         */
        fun onListProductCategoryResult(dataList: List<ProductCategoryBean>)

        /**
         * 保存成功回调
         */
        fun onSaveSuccess(t: CommonBean?)
    }


    /**
     * Bound to one View and one Model through BasePresenter's constructor.
     */
    abstract class Presenter(v: View, m: Model) :BasePresenter<View, Model>(v, m) {
        /**
         * 获取商品详情
         */
        abstract fun getProductInfo(productId: Int, callback: (t: ProductBean) -> Unit)

        /**
         * 获取商品单位列表
         */
        abstract fun listProductUnit()

        /**
         * 添加商品
         */
        abstract fun addProduct(params: HashMap<String, Any>)

        /**
         * 编辑商品
         */
        abstract fun editProducts(params: HashMap<String, Any>)
    }


    /**
     * Each method returns an unparsed response body, and parsing it is left to the presenter's
     * side.
     */
    interface Model : BaseModel {
        /**
         * 获取商品详情
         */
        fun getProductInfo(productId: Int): Observable<ResponseBody>

        /**
         * 获取商品单位列表
         */
        fun listProductUnit(): Observable<ResponseBody>

        /**
         * 添加商品
         */
        fun addProduct(params: HashMap<String, Any>): Observable<ResponseBody>

        /**
         * 编辑商品
         */
        fun editProducts(params: HashMap<String, Any>): Observable<ResponseBody>
    }
}
