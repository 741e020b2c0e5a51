/*
 * Extension functions on RxJava 3 Observable that delegate scheduling and view binding to RxUtils.
 */
package com.dorlalio.drivers.utils

import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.library.base.utils.RxUtils

import io.reactivex.rxjava3.core.Observable

fun <T> Observable<T>.schedulersThread():Observable<T> {
    return RxUtils.schedulersThread(this)
}

fun <T> Observable<T>.bindEvent(baseView: BaseView): Observable<T> {
    return compose(RxUtils.bindEvent<T?>(baseView))
}

fun <T> Observable<T>.bindEventAndSchedulersThread(baseView: BaseView): Observable<T> {
    // Applies the view binding first, then the thread scheduling.
    return this.bindEvent(baseView).schedulersThread()
}
