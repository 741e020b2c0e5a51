package com.dorlalio.stores.module.common.rx

import com.dorlalio.library.base.base.IActivityInterface
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed stream: the view's loading dialog is hidden and, when showErrorMsg, the error's message
 * shown.
 */
open class DefaultErrorConsumer(private val view: BaseView?, private val showErrorMsg: Boolean = true) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        (view as? IActivityInterface<*, *>)?.hideLoadingDialog()
        if (showErrorMsg) it.message?.let { message -> view?.showToast(message) }
    }
}
