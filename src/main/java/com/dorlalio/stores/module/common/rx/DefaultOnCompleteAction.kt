package com.dorlalio.stores.module.common.rx

import com.dorlalio.library.base.base.IActivityInterface
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.functions.Action

/**
 * The end of a stream: hides the view's loading dialog unless hideLoading is false (a dialog
 * shown elsewhere, hidden by its owner).
 */
class DefaultOnCompleteAction(private val view: BaseView?, private val hideLoading: Boolean = true) : Action {

    override fun run() {
        if (hideLoading) (view as? IActivityInterface<*, *>)?.hideLoadingDialog()
    }
}
