package com.dorlalio.stores.http

import com.dorlalio.library.base.base.IActivityInterface
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.http.HttpResultBuilder
import com.dorlalio.stores.utils.toResString
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException
import java.io.IOException

/**
 * What the common observers share: the view's loading dialog while the request runs (when
 * showLoadingDialog), its refresh finished after the result (unless setChangeUIAfterResult(false)),
 * and failures handed to onFail, which shows them through [ServiceToastHelper] (the message only
 * when showError). A failed reply sent with an HTTP error status is read for its error code too.
 */
abstract class DorlaLioResultObserver<R>(
    private val showLoadingDialog: Boolean,
    private val showError: Boolean,
    mView: BaseView?
) : Observer<R> {

    private val view = mView

    private var changeUIAfterResult = true

    fun setChangeUIAfterResult(change: Boolean) = apply { changeUIAfterResult = change }

    private val uiView get() = view as? IActivityInterface<*, *>

    override fun onSubscribe(d: Disposable) {
        if (showLoadingDialog) uiView?.showLoadingDialog(null)
    }

    override fun onError(e: Throwable) {
        afterResult()
        when (e) {
            is ServicesException -> onFail(e.code, e.message)
            is HttpException -> {
                val result = e.response()?.errorBody()?.string()
                    ?.let { runCatching { HttpResultBuilder<Any>(it, Any::class.java).build() }.getOrNull() }
                if (result?.errorCode != null) onFail(result.errorCode!!, result.errorMessage)
                else onFail(e.code(), e.message())
            }
            is IOException -> onFail(-1, R.string.no_network.toResString())
            else -> onFail(-1, e.message)
        }
    }

    override fun onComplete() {
        afterResult()
    }

    open fun onFail(code: Int, message: String?) {
        ServiceToastHelper.showServiceToast(view?.getActivityOrNull(), code, showError, message)
    }

    private fun afterResult() {
        if (showLoadingDialog) uiView?.hideLoadingDialog()
        if (changeUIAfterResult) uiView?.finishRefresh()
    }
}
