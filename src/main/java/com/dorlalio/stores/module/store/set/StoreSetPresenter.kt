/*
 * Presents store-settings data by sending each StoreSetModel request through
 * bindEventAndSchedulersThread with mView and then subscribing an observer whose onSuccess reacts
 * to the result. Read methods pass their result to a caller-supplied callback. Write methods
 * either run a no-argument callback or show a save-success toast. Every method follows the same
 * order: model call, binding to mView, then subscribe.
 */
package com.dorlalio.stores.module.store.set

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.store.AuthorizeInfoBean
import com.dorlalio.stores.bean.store.BankBean
import com.dorlalio.stores.bean.store.QualificationItemBean
import com.dorlalio.stores.bean.store.QualificationList
import com.dorlalio.stores.http.DorlaLioCommonObserver
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.mine.personal.PersonalModel
import com.dorlalio.stores.utils.showToast

/**
 * Each presenter instance creates its own StoreSetModel and passes it with the view to the base
 * presenter, which exposes them as mModel and mView.
 */
class StoreSetPresenter(v: StoreSetContract.StoreSetView) :
    StoreSetContract.Presenter(v, StoreSetModel()) {

    override fun getStoreQualification(type: Int, callback: (QualificationList?) -> Unit) {
        mModel.getStoreQualification(type)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<QualificationList>(true, true, mView) {
                override fun onSuccess(t: QualificationList?) {
                    // The callback runs even when the result is null, unlike getStoreAccount and
                    // getAuthorizeInfo, so callers must handle a null QualificationList
                    // themselves.
                    callback(t)
                }
            })
    }

    override fun getStoreAccount(callback: (BankBean) -> Unit) {
        mModel.getStoreAccount()
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<BankBean>(true, true, mView) {
                override fun onSuccess(t: BankBean?) {
                    // A null body is dropped here, so the callback never runs and the caller gets
                    // no signal for that response.
                    t?.let { callback(t) }
                }
            })
    }

    override fun getStoreInfo(callback: (StoreInfo) -> Unit) {
        // Store info is fetched through PersonalModel rather than mModel, and uses
        // DorlaLioCommonObserver instead of DorlaLioCommonObserver2, so its responses follow that
        // observer's handling.
        PersonalModel().getStoreInfo()
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver<StoreInfo>(true, true, mView) {
                override fun onSuccess(t: StoreInfo?) {
                    // As with getStoreAccount, a null StoreInfo skips the callback entirely.
                    t?.let { callback(it) }
                }
            })
    }

    override fun patchEnvironment(list: ArrayList<String>, callback: () -> Unit) {
        mModel.patchEnvironment(list)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    // The response body is ignored, and reaching onSuccess is the only trigger for
                    // the callback.
                    callback()
                }
            })
    }

    override fun putQualification(data: QualificationItemBean) {
        mModel.putQualification(data)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    // Success is reported only through a toast, and no callback lets the caller
                    // refresh after the save.
                    showToast(this, R.string.save_success)
                }
            })
    }

    /**
     * This follows the same flow as putQualification and differs only in the model call, so both
     * report success with the same toast.
     */
    override fun postQualification(data: QualificationItemBean) {
        mModel.postQualification(data)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    showToast(this, R.string.save_success)
                }
            })
    }

    /**
     * The list is forwarded unchanged to the model, and success again ends in the shared
     * save-success toast.
     */
    override fun patchStoreHead(data: ArrayList<String>) {
        mModel.patchStoreHead(data)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    showToast(this, R.string.save_success)
                }
            })
    }

    override fun getAuthorizeInfo(callback: (AuthorizeInfoBean) -> Unit) {
        mModel.getAuthorizeInfo()
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<AuthorizeInfoBean>(true, true, mView) {
                override fun onSuccess(t: AuthorizeInfoBean?) {
                    // A null AuthorizeInfoBean skips the callback, so the caller's handler only
                    // ever receives a non-null value.
                    t?.let { callback(it) }
                }
            })
    }

    /**
     * The params map is forwarded unchanged to the model, and its keys and values are not checked
     * here.
     */
    override fun saveAuthorizeInfo(params: HashMap<String, Any>) {
        mModel.saveAuthorizeInfo(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<AuthorizeInfoBean>(true, true, mView) {
                override fun onSuccess(t: AuthorizeInfoBean?) {
                }
            })
    }

}
