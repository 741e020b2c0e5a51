/*
 * Loads and saves the store's price-adjustment strategy for the operation screen by subscribing to
 * the matching OperationModel calls and handing results to the caller's callback. Each stream is
 * bound to mView through bindEventAndSchedulersThread before subscribing. Only onNext calls the
 * callback, so a failed request ends without calling it.
 */
package com.dorlalio.stores.module.store.operation

import com.dorlalio.stores.bean.store.AdjustPriceBean
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @see OperationContract.Model
 */
class OperationPresenter(v: OperationContract.View) :
    OperationContract.Presenter(v, OperationModel()) {


    /**
     * 获取调价策略
     */
    override fun getAdjustPriceInfo(callback: (AdjustPriceBean) -> Unit) {
        // The callback runs once for each AdjustPriceBean the model emits. The caller gets no
        // value if the stream errors or completes empty.
        mModel.getAdjustPriceInfo()
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : Observer<AdjustPriceBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: AdjustPriceBean) {
                    callback(t)
                }

                // Errors end here without reaching the callback, so callers must not wait on it to
                // clear state.
                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * 保存调价策略
     */
    override fun saveAdjustPriceInfo(params: HashMap<String, Any>, callback: () -> Unit) {
        mModel.saveAdjustPriceInfo(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: Any) {
                    // The emitted value is ignored. Saving counts as successful for the caller as
                    // soon as any item arrives.
                    callback()
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }
}
