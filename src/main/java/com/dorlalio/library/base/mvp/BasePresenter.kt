package com.dorlalio.library.base.mvp

import java.util.Objects

/**
 * @description  [BasePresenter]
 */
abstract class BasePresenter<V : BaseView, M : BaseModel>(v: V, m: M) {
    var mView: V
    var mModel: M

    init {
        mView = v
        mModel = m
        // Only the view is checked; a null v passed from Java throws NullPointerException with
        // this message.
        Objects.requireNonNull(v, "BaseView is null")
        mView = v
        mModel = m
    }

    /**
     * The method is called after the [setContentView].
     */
    open fun afterSetContentView() {}

    /**
     *  Optional processing of view data when the view is destroyed.
     */
    open fun detachView() {}
}
