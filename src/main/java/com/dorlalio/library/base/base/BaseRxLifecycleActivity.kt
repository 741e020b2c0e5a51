/*
 * Feeds each activity lifecycle callback into a BehaviorSubject, which RxLifecycle reads to end
 * streams at a chosen or paired event. CREATE goes out before the superclass call, START and
 * RESUME after it, and teardown events before it, so streams stop before the superclass tears
 * down.
 */
package com.dorlalio.library.base.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.trello.rxlifecycle4.LifecycleProvider
import com.trello.rxlifecycle4.LifecycleTransformer
import com.trello.rxlifecycle4.RxLifecycle
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.android.RxLifecycleAndroid
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * [BaseActivity] whose streams can be bound to its lifecycle events (see RxUtils.bindEvent).
 */
abstract class BaseRxLifecycleActivity<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> :
    BaseActivity<P, VB>(), LifecycleProvider<ActivityEvent> {

    /**
     * Keeps the latest event, so a stream bound late can still pair against it.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()

    /**
     * hide keeps callers from pushing events into the subject.
     */
    override fun lifecycle(): Observable<ActivityEvent> = lifecycleSubject.hide()

    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * Ends the stream at the event paired with the latest one: DESTROY after CREATE, PAUSE after
     * RESUME, STOP after START.
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindActivity(lifecycleSubject)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sent before super.onCreate, so a stream bound during the superclass's onCreate already
        // has CREATE to pair with.
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
    }
}
