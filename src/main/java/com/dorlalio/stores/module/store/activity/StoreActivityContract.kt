/*
 * Declares the view, model and presenter shared by the promotion screens. Model methods return raw
 * ResponseBody streams, except getPromotionKey, which returns a parsed PromotionBean. Presenter
 * methods take callbacks that receive parsed results. Presenter also holds state that later calls
 * read: the key, the stash key and the allowance flag, set through setKeyValue, setStashKeyValue
 * and setHasAllowance. patchProductStock and putSavePromotionStock take no key, so they work on
 * that state; the details screen calls setHasAllowance before it asks for products.
 */
package com.dorlalio.stores.module.store.activity

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.promotion.PromotionBean
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.bean.promotion.PromotionProduct
import com.dorlalio.stores.bean.promotion.StockProductItem
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * The store's promotions: current list, history, details, delete, and the stock of the products
 * in a discount (key) or an allowance (stash_key) promotion.
 */
interface StoreActivityContract {

    /**
     * Adds nothing to BaseView; a screen implements it so StoreActivityPresenter can take it as
     * its view.
     */
    interface StoreActivityView : BaseView

    interface Model : BaseModel {
        fun getPromotionList(): Observable<ResponseBody>
        fun getPromotionHistory(type: Int): Observable<ResponseBody>
        fun deletePromotion(group: String): Observable<ResponseBody>
        fun getPromotionDetail(group: String): Observable<ResponseBody>
        fun getPromotionDiscountDetail(group: String): Observable<ResponseBody>
        fun getPromotionAllowanceDetail(group: String): Observable<ResponseBody>
        /**
         * isAllowance picks between the allowance detail and the discount key request. Both give
         * the same bean type.
         */
        fun getPromotionKey(group: String, isAllowance: Boolean): Observable<PromotionBean>
        fun getPromotionProductList(map: HashMap<String, Any?>): Observable<ResponseBody>
        fun getPromotionAllowanceProductList(map: HashMap<String, Any?>): Observable<ResponseBody>
        fun getPromotionDiscountProductList(map: HashMap<String, Any?>): Observable<ResponseBody>
        /**
         * Each discount method taking key has an allowance twin below taking stash_key.
         */
        fun putPromotionProductStock(key: String, data: StockProductItem): Observable<ResponseBody>
        fun putPromotionAllowanceProductStock(stashKey: String, data: StockProductItem): Observable<ResponseBody>
        fun putSavePromotionStock(key: String): Observable<ResponseBody>
        fun putSavePromotionAllowanceStock(stashKey: String): Observable<ResponseBody>
        fun parchPromotionProductStock(key: String, type: Int, inventory: Int?): Observable<ResponseBody>
        fun parchPromotionAllowanceProductStock(stashKey: String, type: Int, inventory: Int?): Observable<ResponseBody>
    }

    abstract class Presenter(v: StoreActivityView, m: Model) : BasePresenter<StoreActivityView, Model>(v, m) {
        abstract fun getPromotionList(callBack: ((ArrayList<PromotionList>?) -> Unit))
        abstract fun getPromotionHistory(type: Int, callBack: ((ArrayList<PromotionList>?) -> Unit))
        /**
         * The group names the whole promotion group to delete.
         */
        abstract fun deletePromotion(group: String, callback: (() -> Unit))
        abstract fun getPromotionDetail(data: PromotionList, callBack: ((PromotionList?) -> Unit))
        /**
         * Products are found either by a caller-built query map or, in the refresh variant, by the
         * promotion's group alone.
         */
        abstract fun getPromotionProduct(map: HashMap<String, Any?>, callBack: ((List<StockProductItem>?) -> Unit))
        abstract fun getPromotionProductRefresh(group: String, callBack: ((List<StockProductItem>?) -> Unit))
        abstract fun putPromotionProductStock(data: StockProductItem, callback: (() -> Unit))
        abstract fun putSavePromotionStock(callback: ((String?) -> Unit))
        /**
         * type and inventory are passed on as given; the details screen sends a null inventory
         * when the dialog text is not a whole number.
         */
        abstract fun patchProductStock(type: Int, inventory: Int?, callback: (() -> Unit))
        abstract fun setKeyValue(key: String)
        abstract fun getKeyValue(): String
        abstract fun setStashKeyValue(key: String)
        abstract fun getStashKeyValue(): String
        abstract fun getPromotionDiscountProductList(
            hasAllowance: Boolean,
            map: HashMap<String, Any?>,
            callback: ((ArrayList<PromotionProduct>?) -> Unit)
        )
        /**
         * stash_key is nullable because the caller takes it from the first bean of the list, which
         * may lack it.
         */
        abstract fun setHasAllowance(allowance: Boolean, stash_key: String?)
    }
}
