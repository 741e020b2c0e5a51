/*
 * Presenter for store promotion screens: every method sends a request through StoreActivityModel,
 * binds the Rx stream to the view with bindEventAndSchedulersThread, and hands the parsed result
 * to the caller's callback from an DorlaLioCommonObserver2 onSuccess. Product stock editing keeps its
 * state in key, stash_key and isAllowance, which setHasAllowance, the setters or
 * getPromotionProductRefresh must fill first. The stock, save and patch calls are then sent under
 * whichever of the two keys is set. isAllowance picks the allowance endpoints over the plain ones.
 */
package com.dorlalio.stores.module.store.activity

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.http.HttpResultBuilder
import com.dorlalio.stores.bean.promotion.PromotionBean
import com.dorlalio.stores.bean.promotion.PromotionDiscountList
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.bean.promotion.PromotionProduct
import com.dorlalio.stores.bean.promotion.StockProduct
import com.dorlalio.stores.bean.promotion.StockProductItem
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.ServicesException
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.drivers.utils.schedulersThread

class StoreActivityPresenter(v: StoreActivityContract.StoreActivityView) :
    StoreActivityContract.Presenter(v, StoreActivityModel()) {
    /**
     * Key for the non-allowance product stock requests; while null, the key-based put, save and
     * patch requests are skipped.
     */
    var key: String? = null

    /**
     * Key for the allowance product stock requests; while null, the allowance put, save and patch
     * requests are skipped.
     */
    var stash_key: String? = null

    //是否是返佣
    var isAllowance = false

    /**
     * Fetches the current promotions and passes the list, which may be null, straight to callBack.
     */
    override fun getPromotionList(callBack: ((ArrayList<PromotionList>?) -> Unit)) {
        mModel.getPromotionList()
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<ArrayList<PromotionList>>(
                mView = mView
            ) {
                override fun onSuccess(t: ArrayList<PromotionList>?) {
                    callBack(t)
                }
            })
    }

    /**
     * Same flow as getPromotionList, but the model receives type to choose which history to load.
     */
    override fun getPromotionHistory(type: Int, callBack: ((ArrayList<PromotionList>?) -> Unit)) {
        mModel.getPromotionHistory(type)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<ArrayList<PromotionList>>(
                mView = mView
            ) {
                override fun onSuccess(t: ArrayList<PromotionList>?) {
                    callBack(t)
                }
            })
    }

    /**
     * callback takes no arguments and runs only when the delete succeeds.
     */
    override fun deletePromotion(group: String, callback: (() -> Unit)) {
        mModel.deletePromotion(group)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(
                mView = mView
            ) {
                override fun onSuccess(t: Any?) {
                    callback()
                }
            })
    }

    /**
     * Either branch passes "" in place of a null group. The caller always receives a
     * PromotionList, so discount and allowance details are wrapped to match the plain detail
     * shape.
     */
    override fun getPromotionDetail(data: PromotionList, callBack: ((PromotionList?) -> Unit)) {
        if (data.hasDiscount()) {
            LogUtils.d("限时相关")
            (if (data.type == 5) {
                mModel.getPromotionDiscountDetail(data.group ?: "")
            } else {
                LogUtils.d("返佣")
                mModel.getPromotionAllowanceDetail(data.group ?: "")
            }).bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<PromotionBean>(
                    mView = mView
                ) {
                    override fun onSuccess(t: PromotionBean?) {
                        // Builds a list with one entry from the single PromotionBean. A null
                        // response gives an empty list, a null group and type 0.
                        val list = PromotionList()
                        list.group = t?.group
                        val detail = ArrayList<PromotionBean>()
                        t?.let {
                            detail.add(it)
                        }
                        list.list = detail
                        list.type = t?.type ?: 0
                        callBack(list)
                    }
                }.setChangeUIAfterResult(false))

        } else {
            // Promotions without a discount come back from the model already as a PromotionList,
            // so no wrapping is needed.
            mModel.getPromotionDetail(data.group ?: "").bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<PromotionList>(
                    mView = mView
                ) {
                    override fun onSuccess(t: PromotionList?) {
                        callBack(t)
                    }
                }.setChangeUIAfterResult(false))


        }
    }

    /**
     * Writes stash_key or key into the caller's map, replacing any value already there, so paging
     * maps can be reused between calls.
     */
    override fun getPromotionProduct(
        map: HashMap<String, Any?>,
        callBack: ((List<StockProductItem>?) -> Unit)

    ) {
        (if (isAllowance) {


            map["stash_key"] = stash_key
            mModel.getPromotionAllowanceProductList(map)
        } else {
            map["key"] = key
            mModel.getPromotionProductList(map)
        }).bindEventAndSchedulersThread(mView)
            .subscribe(object :
                DorlaLioCommonObserver2<StockProduct>(true, false, mView = mView) {
                override fun onSuccess(t: StockProduct?) {
                    callBack(t?.list)

                }
            })
    }

    override fun getPromotionProductRefresh(
        group: String,
        callBack: ((List<StockProductItem>?) -> Unit)
    ) {


        // Fetches fresh keys for group, stores both of them, and then loads page 1 of the matching
        // product list.
        mModel.getPromotionKey(group, isAllowance)
            .flatMap { t ->
                this.key = t.key
                this.stash_key = t.stash_key
                val map = hashMapOf<String, Any?>()
                if (isAllowance) {
                    map["stash_key"] = stash_key
                } else {
                    map["key"] = key
                }


                // A refresh always restarts at the first page of 20 items.
                map["page"] = 1
                map["page_size"] = 20
                (if (isAllowance)
                    mModel.getPromotionAllowanceProductList(map) else
                    mModel.getPromotionProductList(map)).schedulersThread()
                    .doAfterNext {
                        // The inner response is parsed by hand here, and a successful, non-null
                        // result goes to callBack. Any other result throws, which ends the stream
                        // with an error for the observer.
                        val result = object : HttpResultBuilder<StockProduct>(it) {}.build()
                        if (result.isSuccess && result.data != null) {
                            callBack(result.data?.list)
                        } else {
                            throw ServicesException(result.errorCode!!, result.errorMessage)
                        }
                    }
            }


            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<PromotionList>(true, false, mView = mView) {
                // Left empty because the product list was already delivered in doAfterNext.
                override fun onSuccess(t: PromotionList?) {
                }
            })

    }

    /**
     * Sends one request per non-null key, so callback runs once for each request that succeeds. If
     * both keys are null, nothing is sent.
     */
    override fun putPromotionProductStock(data: StockProductItem, callback: (() -> Unit)) {
        key?.let {
            mModel.putPromotionProductStock(it, data).bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(
                    mView = mView
                ) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }
                }.setChangeUIAfterResult(false))
        }

        stash_key?.let {
            mModel.putPromotionAllowanceProductStock(it, data).bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(
                    mView = mView
                ) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }
                }.setChangeUIAfterResult(false))
        }
    }

    /**
     * Commits the staged stock. Each non-null key sends its own save, and callback receives that
     * response's cid, which may be null.
     */
    override fun putSavePromotionStock(callback: ((String?) -> Unit)) {
        key?.let {
            mModel.putSavePromotionStock(it).bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<CommonBean>(
                    mView = mView
                ) {
                    override fun onSuccess(t: CommonBean?) {
                        callback(t?.cid)
                    }
                }.setChangeUIAfterResult(false))
        }

        stash_key?.let {
            mModel.putSavePromotionAllowanceStock(it).bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<CommonBean>(
                    mView = mView
                ) {
                    override fun onSuccess(t: CommonBean?) {
                        callback(t?.cid)
                    }
                }.setChangeUIAfterResult(false))
        }
    }

    /**
     * Forwards type and inventory unchanged under each non-null key; callback runs after each
     * successful patch.
     */
    override fun patchProductStock(type: Int, inventory: Int?, callback: (() -> Unit)) {
        key?.let {
            mModel.parchPromotionProductStock(it, type, inventory)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(
                    mView = mView
                ) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }
                }.setChangeUIAfterResult(false))
        }

        stash_key?.let {
            mModel.parchPromotionAllowanceProductStock(it, type, inventory)
                .bindEventAndSchedulersThread(mView)
                .subscribe(object : DorlaLioCommonObserver2<Any>(
                    mView = mView
                ) {
                    override fun onSuccess(t: Any?) {
                        callback()
                    }
                }.setChangeUIAfterResult(false))
        }
    }

    override fun setKeyValue(key: String) {
        this.key = key
    }

    /**
     * A null key is returned as "", so callers never see null.
     */
    override fun getKeyValue(): String {
        return key ?: ""
    }

    override fun setStashKeyValue(key: String) {
        stash_key = key
    }

    override fun getStashKeyValue(): String {
        return stash_key ?: ""
    }

    /**
     * hasAllowance is read from the argument, not the isAllowance field, and map is sent unchanged
     * with no key added.
     */
    override fun getPromotionDiscountProductList(
        hasAllowance: Boolean,
        map: HashMap<String, Any?>,
        callback: ((ArrayList<PromotionProduct>?) -> Unit)
    ) {
        (if (hasAllowance) {
            //返佣
            mModel.getPromotionAllowanceProductList(map)
        } else {
            //限时
            mModel.getPromotionDiscountProductList(map)
        }).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<PromotionDiscountList>(
                true, false, mView
            ) {
                override fun onSuccess(t: PromotionDiscountList?) {
                    callback(t?.list)
                }
            }.setChangeUIAfterResult(false))

    }

    /**
     * Switches the endpoint family and replaces stash_key at once; a null stash_key turns off the
     * allowance put, save and patch requests.
     */
    override fun setHasAllowance(allowance: Boolean, stash_key: String?) {
        isAllowance = allowance
        this.stash_key = stash_key
    }
}
