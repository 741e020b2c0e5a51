package com.dorlalio.takeaway.libs.rx

import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.http.DorlaLioResultObserver

/**
 * Observes a stream without parsing it: each item goes to onSuccess; loading and failures are
 * handled as in the common observers.
 */
abstract class BaseObserver<T>(mView: BaseView?) : DorlaLioResultObserver<T>(true, true, mView) {

    override fun onNext(t: T) {
        onSuccess(t)
    }

    abstract fun onSuccess(result: T)
}
