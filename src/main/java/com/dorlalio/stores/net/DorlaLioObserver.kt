package com.dorlalio.stores.net

import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.http.DorlaLioCommonObserver2

/**
 * A [DorlaLioCommonObserver2] that shows loading and errors and hands on only a non-null result.
 */
abstract class DorlaLioObserver<T>(mView: BaseView?) : DorlaLioCommonObserver2<T>(true, true, mView) {

    override fun onSuccess(t: T?) {
        t?.let { onResultSuccess(it) }
    }

    abstract fun onResultSuccess(result: T)
}
