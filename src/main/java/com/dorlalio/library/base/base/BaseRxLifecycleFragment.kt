/*
 * Feeds each fragment lifecycle callback into a BehaviorSubject, which RxLifecycle reads to end
 * streams at a chosen or paired event. ATTACH, CREATE, START and RESUME go out after the
 * superclass call. CREATE_VIEW and every teardown event go out before it, so bound streams end
 * while the superclass still holds its views and state.
 */
package com.dorlalio.library.base.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.trello.rxlifecycle4.LifecycleProvider
import com.trello.rxlifecycle4.LifecycleTransformer
import com.trello.rxlifecycle4.RxLifecycle
import com.trello.rxlifecycle4.android.FragmentEvent
import com.trello.rxlifecycle4.android.RxLifecycleAndroid
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * [BaseFragment] whose streams can be bound to its lifecycle events (see RxUtils.bindEvent).
 */
abstract class BaseRxLifecycleFragment<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> :
    BaseFragment<P, VB>(), LifecycleProvider<FragmentEvent> {

    /**
     * Keeps the latest event, so late subscribers can pair against it.
     */
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * Pairs the latest event with its end: for example CREATE_VIEW with DESTROY_VIEW, RESUME with
     * PAUSE, STOP with DESTROY_VIEW and DESTROY with DETACH.
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindFragment(lifecycleSubject)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sent before super.onViewCreated, so streams bound to the view while the superclass sets
        // it up end at DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        // Sent before the view is torn down, so streams bound to the view stop while its views
        // still exist.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        // DETACH is the last event, and it ends streams that were bound after ATTACH or DESTROY.
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }
}
