/*
 * Connects the product-category screen to its model for both top-level and secondary categories.
 * Each method takes the request Observable from the model, binds it to the view's lifecycle and to
 * threads, subscribes an DorlaLioCommonObserver2, and passes the result to the caller's callback.
 * mModel is cast to ProductsCategoryContract.Model on every call, so the constructor must pass a
 * model that implements that interface. Callbacks are invoked only from onSuccess. Add and edit
 * failures also go through dealErrorCode.
 */
package com.dorlalio.stores.module.store.product.category

import com.dorlalio.library.base.utils.RxUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.utils.showToast
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The view goes to the base Presenter together with a new ProductsCategoryModel, so each presenter
 * gets its own model instance.
 */
class ProductsCategoryPresenter(v: ProductsCategoryContract.View) : ProductsCategoryContract.Presenter(v, ProductsCategoryModel()) {

    /**
     * Lists top-level categories. This chain sets its lifecycle and threading step by step: the
     * subscription is tied to the activity's DESTROY event, the request runs on the io scheduler,
     * and results are delivered on the Android main thread. showLoading is passed as the
     * observer's second flag, so callers choose it per call, while every other method here fixes
     * it to true.
     */
    override fun listProductCategory(showLoading: Boolean, params: HashMap<String, String>, callback: (List<ProductCategoryBean>?) -> Unit) {
        mModel.listProductCategory(params)
                .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DorlaLioCommonObserver2<List<ProductCategoryBean>>(true, showLoading, mView) {
                    override fun onSuccess(t: List<ProductCategoryBean>?) {
                        // The list is passed through unchanged, so the callback must handle null
                        // as well as an empty list.
                        callback(t)
                    }
                })
    }

    override fun getProductCategory(cateId: Int, callback: (ProductCategoryBean) -> Unit) {
        mModel.getProductCategory(cateId)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<ProductCategoryBean>(true, true, mView) {
                    override fun onSuccess(t: ProductCategoryBean?) {
                        // A null body is dropped because the callback takes a non-null
                        // ProductCategoryBean, so in that case the caller receives nothing.
                        if (t != null) {
                            callback(t)
                        }
                    }
                })
    }

    /**
     * The response body is ignored, and the no-argument callback tells the caller only that the
     * add succeeded.
     */
    override fun addProductCategory(params: Map<String, Any>, callback: () -> Unit) {
        mModel.addProductCategory(params)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }

                    override fun onFail(code: Int, message: String?) {
                        // super.onFail runs first, so the observer's normal failure handling still
                        // happens. dealErrorCode then adds a specific toast, but only for the
                        // codes it maps.
                        super.onFail(code, message)
                        dealErrorCode(code)
                    }
                }.setChangeUIAfterResult(false))
    }

    override fun editProductCategory(params: Map<String, Any>, callback: () -> Unit) {
        mModel.editProductCategory(params)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }

                    override fun onFail(code: Int, message: String?) {
                        super.onFail(code, message)
                        dealErrorCode(code)
                    }
                }.setChangeUIAfterResult(false))
    }

    /**
     * Unlike add and edit, delete does not override onFail, so a failure gets only the observer's
     * base handling and no sensitive-word toast.
     */
    override fun deleteProductCategory(params: HashMap<String, Any>, callback: () -> Unit) {
        mModel.deleteProductCategory(params)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }
                }.setChangeUIAfterResult(false))
    }

    /**
     * Uses the same explicit lifecycle, io and main-thread pipeline as listProductCategory, but
     * for the secondary-category request.
     */
    override fun listSecondaryCategory(showLoading: Boolean, params: HashMap<String, String>, callback: (List<ProductCategoryBean>?) -> Unit) {
        mModel.listSecondaryCategory(params)
                .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DorlaLioCommonObserver2<List<ProductCategoryBean>>(true, showLoading, mView) {
                    override fun onSuccess(t: List<ProductCategoryBean>?) {
                        callback(t)
                    }
                })
    }

    override fun getSecondaryCategory(cateId: Int, callback: (ProductCategoryBean) -> Unit) {
        mModel.getSecondaryCategory(cateId)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<ProductCategoryBean>(true, true, mView) {
                    override fun onSuccess(t: ProductCategoryBean?) {
                        // A null body is dropped here as well, matching getProductCategory.
                        if (t != null) {
                            callback(t)
                        }
                    }
                })
    }

    /**
     * Mirrors addProductCategory for secondary categories, including the sensitive-word handling
     * on failure.
     */
    override fun addSecondaryCategory(params: Map<String, Any>, callback: () -> Unit) {
        mModel.addSecondaryCategory(params)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }

                    override fun onFail(code: Int, message: String?) {
                        super.onFail(code, message)
                        dealErrorCode(code)
                    }
                }.setChangeUIAfterResult(false))
    }

    /**
     * Mirrors editProductCategory. The callback fires only on success, and failures are routed to
     * dealErrorCode.
     */
    override fun editSecondaryCategory(params: Map<String, Any>, callback: () -> Unit) {
        mModel.editSecondaryCategory(params)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }

                    override fun onFail(code: Int, message: String?) {
                        super.onFail(code, message)
                        dealErrorCode(code)
                    }
                }.setChangeUIAfterResult(false))
    }

    /**
     * Like deleteProductCategory, this has no onFail override, so failures get no mapped toast.
     */
    override fun deleteSecondaryCategory(params: HashMap<String, Any>, callback: () -> Unit) {
        mModel.deleteSecondaryCategory(params)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }
                }.setChangeUIAfterResult(false))
    }

    // Shows a toast for the server's sensitive-word error codes
    private fun dealErrorCode(code: Int) {
        // resId stays 0 for any code not listed below. For example, a code of 404 matches no
        // branch, and the check further down then skips the toast.
        var resId = 0
        when (code) {
            400106 -> resId = R.string.tips_has_sensitive_words_product_name
            400107 -> resId = R.string.tips_has_sensitive_words_product_des
            400108 -> resId = R.string.tips_has_sensitive_words_category_name
            400109 -> resId = R.string.tips_has_sensitive_words_product_attr
            400110 -> resId = R.string.tips_has_sensitive_words_product_addition
        }
        // Zero means no match, and Android resource ids are positive, so this shows a toast only
        // for the five mapped codes.
        if (resId > 0) {
            showToast(resId)
        }
    }
}
