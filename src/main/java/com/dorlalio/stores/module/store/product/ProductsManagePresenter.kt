/*
 * Forwards store product management requests from the view to ProductsManageModel and hands the
 * results back through callbacks supplied by the caller. Every call binds its request to the view
 * with bindEventAndSchedulersThread. It then subscribes with an observer tied to mView, which
 * receives the error and loading flags. List queries unwrap CommListWrap and pass only its list,
 * and category listing chains two requests into one result. The mutation calls (hot, must, delete,
 * shelf, tag save) pass the raw response or nothing, and their observers have
 * setChangeUIAfterResult(false) applied.
 */
package com.dorlalio.stores.module.store.product

import com.dorlalio.stores.bean.common.CommListWrap
import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.bean.product.ProductTagBean
import com.dorlalio.stores.http.DorlaLioCommonObserver
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread

/**
 *
 *name：ProductsManagePresenter
 *describe： 商品管理
 */
class ProductsManagePresenter(v: ProductsManageContract.View) :
    ProductsManageContract.Presenter(v, ProductsManageModel()) {

    override fun listProducts(
        showLoading: Boolean,
        params: HashMap<String, String?>,
        callback: (List<ProductBean>?) -> Unit
    ) {
        // The callback runs only when a non-null wrapper arrives, so a null success body leaves
        // the caller with no response at all; showLoading is forwarded to the observer's loading
        // flag.
        mModel.listProducts(params).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<CommListWrap<ProductBean>>(true, showLoading, mView) {
                override fun onSuccess(t: CommListWrap<ProductBean>?) {
                    t?.let {
                        callback.invoke(it.list)
                    }
                }
            })
    }

    override fun listProductCategory(
        params: HashMap<String, String>,
        callback: (List<ProductCategoryBean>) -> Unit
    ) {
        // Public categories are collected here first and custom ones are appended later, so the
        // public categories always lead the list handed to the callback.
        val categoryList = arrayListOf<ProductCategoryBean>()
        mModel.listProductProCategory()
            .doOnNext {//获取公有分类
                // Only categories whose show flag is true are kept; for public [A shown, B hidden]
                // and custom [C], the callback receives [A, C].
                it.forEach { productCategory ->
                    if (productCategory.show) {
                        categoryList.add(productCategory)
                    }
                }
            }

            .flatMap {//请求自定义分类
                // Runs only after the public list has been processed, so a failed public request
                // means no custom request is made; it always asks with the fixed parameter
                // show_product_count=1.
                mModel.listProductCategory(
                    params = hashMapOf("show_product_count" to "1")
                )
            }

            .bindEventAndSchedulersThread(mView)

            .subscribe(object : DorlaLioCommonObserver<List<ProductCategoryBean>?>(
                showError = true,
                showLoadingDialog = true,
                mView = mView
            ) {

                override fun onSuccess(t: List<ProductCategoryBean>?) {
                    // A null or empty custom list adds nothing, yet the callback below still fires
                    // with the public categories alone.
                    t?.takeIf {
                        !it.isNullOrEmpty()
                    }?.let { list ->
                        categoryList.addAll(list)
                    }

                    callback.invoke(categoryList)
                }
            })


    }

    override fun setHot(params: HashMap<String, Any>, callback: (() -> Unit)) {
        // setHot and setMust send their params through the same patchProducts call, so only the
        // caller's params tell them apart; the callback takes no data and fires on any success,
        // including a null body.
        mModel.patchProducts(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    callback.invoke()
                }
            }.setChangeUIAfterResult(false))
    }

    override fun setMust(params: HashMap<String, Any>, callback: (() -> Unit)) {
        mModel.patchProducts(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    callback.invoke()
                }
            }.setChangeUIAfterResult(false))
    }
      /**
       * Passes the possibly null CommonBean straight to the callback, so callers must handle a
       * null result.
       */
      override fun deleteProducts(params: HashMap<String, Any>, callback: ((CommonBean?) -> Unit)) {
           mModel.deleteProducts(params)
               .bindEventAndSchedulersThread(mView)
               .subscribe(object : DorlaLioCommonObserver2<CommonBean>(true, true, mView) {
                   override fun onSuccess(t: CommonBean?) {
                       callback.invoke(t)
                   }
               }.setChangeUIAfterResult(false))
       }

    /**
     * Same flow as deleteProducts, but uses shelfProducts on the model.
     */
    override fun shelfProducts(params: HashMap<String, Any?>, callback: ((CommonBean?) -> Unit)) {
        mModel.shelfProducts(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<CommonBean>(true, true, mView) {
                override fun onSuccess(t: CommonBean?) {
                    callback.invoke(t)
                }
            }.setChangeUIAfterResult(false))
    }

    override fun listUnshelveProducts(
        showLoading: Boolean,
        params: HashMap<String, String?>,
        callback: (List<ProductBean>?) -> Unit
    ) {
        // Mirrors listProducts for unshelved products: nothing reaches the callback when the
        // wrapper is null.
        mModel.listUnshelveProducts(params).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<CommListWrap<ProductBean>>(true, showLoading, mView) {
                override fun onSuccess(t: CommListWrap<ProductBean>?) {
                    t?.let {
                        callback.invoke(it.list)
                    }
                }
            })
    }

    //================ 商品标签 ============<开始>==========//

    /**
     * 查询商品标签
     */
    override fun listProductTags(callback: (List<ProductTagBean>?) -> Unit) {
        mModel.listProductTags().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<CommListWrap<ProductTagBean>>(true, true, mView) {
                override fun onSuccess(t: CommListWrap<ProductTagBean>?) {
                    t?.let {
                        callback.invoke(t.list)
                    }
                }

                // Unlike the other methods, a failure also reaches the caller: after the
                // observer's own error handling, the callback gets null, so a null argument
                // signals a failed request.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.invoke(null)
                }
            })
    }

    /**
     * 更新商品标签
     */
    override fun saveProductTags(
        params: HashMap<String, Any>,
        callback: (CommonBean?) -> Unit
    ) {
        // Loading is always shown here, and the CommonBean, possibly null, goes straight to the
        // callback.
        mModel.saveProductTags(HashMap(params)).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<CommonBean>(true, true, mView) {
                override fun onSuccess(t: CommonBean?) {
                    callback.invoke(t)
                }
            }.setChangeUIAfterResult(false))
    }

    //================ 商品标签 ============<结束>==========//

}
