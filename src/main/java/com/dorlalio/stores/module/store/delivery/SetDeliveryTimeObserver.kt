package com.dorlalio.stores.module.store.delivery

import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.http.DorlaLioCommonObserver2

/** Runs the caller's callback once the times are saved. */
class SetDeliveryTimeObserver(private val callback: () -> Unit, view: BaseView) :
    DorlaLioCommonObserver2<Any>(true, true, view) {

    override fun onSuccess(t: Any?) = callback()
}
