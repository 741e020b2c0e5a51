/*
 * Runs each PersonalContract request through PersonalModel and reports the result through a
 * callback. Every subscriber is an anonymous DorlaLioCommonObserver2 whose type argument selects
 * how a raw reply is parsed. A reply that is already parsed, such as StoreInfo, goes straight to
 * onSuccess. The loading dialog, error message and end of refresh are left to that observer.
 * Callbacks that take a non-null value are skipped when the data is null.
 */
package com.dorlalio.stores.module.mine.personal

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.category.Category
import com.dorlalio.stores.bean.common.GeocodingInfoBean
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.settle.RegionBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.login.LoginModel
import com.dorlalio.stores.module.mine.MineContract
import com.dorlalio.stores.module.mine.MinePresenter
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast

class PersonalPresenter(v: PersonalContract.PersonalBaseView) : PersonalContract.Presenter(v, PersonalModel()) {

    /**
     * The constructor always passes a PersonalModel, so this cast holds. It gives access to
     * methods that the contract's model type does not declare.
     */
    private val model = mModel as PersonalModel

    override fun getStoreInfo(callback: (StoreInfo) -> Unit) {
        model.getStoreInfo().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<StoreInfo>(true, true, mView) {
                override fun onSuccess(t: StoreInfo?) {
                    // The model has already saved this StoreInfo, and it is saved again here
                    // before the callback runs.
                    if (t != null) {
                        DorlaLioUtils.saveStoreInfo(t)
                        callback(t)
                    }
                }
            })
    }

    override fun patchStoreInfo(storeInfo: StoreInfo, callback: () -> Unit) {
        model.patchStoreInfo(storeInfo).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    // The toast comes before the callback and appears only on success; a failed
                    // save ends in onFail with neither the toast nor the callback.
                    showToast(R.string.save_success)
                    callback()
                }
            })
    }

    override fun geocoding(lat: Double, lng: Double, callback: (String?) -> Unit) {
        model.geocoding(lat, lng).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<GeocodingInfoBean>(false, false, mView) {
                override fun onSuccess(t: GeocodingInfoBean?) {
                    // Passes null when the reply has no results, so callers have to handle a
                    // missing address.
                    callback(t?.results?.firstOrNull()?.formatted_address)
                }
            })
    }

    override fun getStoreApply(callback: (StoreApply) -> Unit) {
        model.getStoreApply().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<StoreApply>(true, true, mView) {
                override fun onSuccess(t: StoreApply?) {
                    if (t != null) callback(t)
                }
            })
    }

    override fun postStoreApply(storeApply: StoreApply, callback: () -> Unit) {
        model.postStoreApply(storeApply).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    callback()
                }
            })
    }

    override fun getCategory(callback: (List<Category>) -> Unit) {
        model.getCategory().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<List<Category>>(true, true, mView) {
                override fun onSuccess(t: List<Category>?) {
                    if (t != null) callback(t)
                }
            })
    }

    //地区: the regions under parentId (0: the top level)
    fun getCityList(parentId: Int, callback: (List<RegionBean>) -> Unit) {
        // Regions come from LoginModel's request, which is created on each call, and the reply is
        // parsed as a list of RegionBean.
        LoginModel().getRegion(parentId).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<List<RegionBean>>(true, true, mView) {
                override fun onSuccess(t: List<RegionBean>?) {
                    if (t != null) callback(t)
                }
            })
    }

    /**
     * The same check as the mine screen's: destroy allowed, then the balance confirmed (the screen is a MineBaseView too)
     */
    override fun getCancelledAble(call: () -> Unit) {
        // mView must also implement MineContract.MineBaseView, or this cast throws
        // ClassCastException. A new MinePresenter is created on each call.
        MinePresenter(mView as MineContract.MineBaseView).getCancelledAble(call)
    }
}
