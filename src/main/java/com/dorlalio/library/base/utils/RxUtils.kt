/*
 * Adapts RxLifecycle to the app's BaseView, returning a transformer that ends a stream on a
 * lifecycle event, and moves stream work onto the io scheduler with results delivered on the
 * Android main thread.
 */
package com.dorlalio.library.base.utils

import com.dorlalio.library.base.base.BaseRxLifecycleActivity
import com.dorlalio.library.base.base.BaseRxLifecycleFragment
import com.dorlalio.library.base.mvp.BaseView
import com.trello.rxlifecycle4.LifecycleTransformer
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.android.FragmentEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

object RxUtils {


    /**
     * 监听ActivityEvent
     * @param baseView
     * @param activityEvent
     */
    fun <T> bindUntilEvent(baseView: BaseView, activityEvent: ActivityEvent): LifecycleTransformer<T> {
        // Each overload accepts only its own view kind; a fragment with an ActivityEvent, or the
        // reverse, throws IllegalArgumentException.
        if(baseView is BaseRxLifecycleActivity<*, *>){
            return baseView.bindUntilEvent(activityEvent)
        }else{
            throw  IllegalArgumentException("view is not BaseRxLifecycleActivity")
        }
    }

    /**
     * 监听FragmentEvent
     * @param baseView
     * @param fragmentEvent
     */
    fun <T> bindUntilEvent(baseView: BaseView, fragmentEvent: FragmentEvent): LifecycleTransformer<T> {
        if(baseView is BaseRxLifecycleFragment<*, *>){
            return baseView.bindUntilEvent(fragmentEvent)
        }else{
            throw  IllegalArgumentException("view is not BaseRxLifecycleFragment")
        }
    }

    /**
     * 结束响应式
     * @param baseView
     */
    fun <T> bindEvent(baseView: BaseView): LifecycleTransformer<T> {
        // Picks the teardown event by view kind: DESTROY for an activity and DESTROY_VIEW for a
        // fragment, so a fragment's stream stops when its view goes.
        return when(baseView){
            is BaseRxLifecycleActivity<*, *> -> baseView.bindUntilEvent(ActivityEvent.DESTROY)
            is BaseRxLifecycleFragment<*, *> -> baseView.bindUntilEvent(FragmentEvent.DESTROY_VIEW)
            else -> throw  IllegalArgumentException("view is not BaseRxLifecycleActivity or BaseRxLifecycleFragment")
        }
    }

    fun <T> schedulersThread(observable: Observable<T>): Observable<T>{
       // subscribeOn sets where the upstream work runs wherever it sits in the chain, while
       // observeOn moves only the later emissions onto the main thread.
       return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
