package com.dorlalio.stores.http

import com.dorlalio.library.base.mvp.BaseView

/**
 * Observes a stream of data already parsed (models turn a failed reply into [ServicesException]).
 */
abstract class DorlaLioCommonObserver<T>(
    showLoadingDialog: Boolean = true,
    showError: Boolean = true,
    mView: BaseView? = null
) : DorlaLioResultObserver<T>(showLoadingDialog, showError, mView) {

    override fun onNext(t: T) {
        onSuccess(t)
    }

    abstract fun onSuccess(t: T?)
}
